/*
 * Shows a horizontal row of favorite users, each with an avatar, a first name and capitalized
 * secondary text. updateItem replaces the whole list and triggers a full redraw. onBindViewHolder
 * then fills each row from finalItems by position. Tapping either the avatar or the row root opens
 * that user's profile through NavigatorActivity, tagged with the source "favorite" and the user
 * id. The root listener is set once per holder and looks up its item at tap time, while the avatar
 * callback is reassigned on every bind.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.my_network.my_favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.MyNetworkFavoriteItemBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.setMargin
import talmeno.ilokyou.view.avatar_view.AvatarComposeItem

class MyFavoriteAdapter : RecyclerView.Adapter<DataBindingViewHolder<MyNetworkFavoriteItemBinding>>() {

    override fun getItemCount(): Int = finalItems.size

    /**
     * Backs both the item count and binding, and updateItem always sets it and items to the same
     * list.
     */
    private var finalItems: List<NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem> = emptyList()

    var items: List<NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem> = ArrayList()

    /**
     * Calls notifyDataSetChanged, so every visible row rebinds even when only one entry differs.
     */
    fun updateItem(items: List<NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem>) {
        this.items = items
        this.finalItems = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<MyNetworkFavoriteItemBinding>, position: Int) {
        val binding = holder.binding
        val item = finalItems[position]
        // The last item also gets an end margin
        if (position == finalItems.size - 1) binding.rootLayout.setMargin(32, 0, 32, 0)
        else binding.rootLayout.setMargin(32, 0, 0, 0)

        // Disposes the avatar's previous composition before a recycled view receives the new
        // user's avatar values.
        binding.imgAvatar.disposeComposition()
        binding.imgAvatar.avatarItem.value = AvatarComposeItem(
            item.userId, item.avatar, item.isNewUser, item.isPro.isPro, item.lastConnexion
        )

        // Reassigned on each bind so the callback captures this position's item instead of the
        // user the recycled view showed before.
        binding.imgAvatar.onClick.value = {
            val context: Context? = binding.root.context
            if (context != null) {
                context.startActivity(
                    NavigatorActivity.newIntent(
                        context,
                        ProfileDestination(
                            item.userId.toString(),
                            ProfileData(sourceContext = Pair("favorite", item.userId.toString()))
                        )
                    )
                )
            }
        }

        binding.tvName.text = item.firstName
        binding.tvJob.text = item.secondaryText.capitalize()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<MyNetworkFavoriteItemBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MyNetworkFavoriteItemBinding.inflate(inflater, parent, false)
        val holder = DataBindingViewHolder(binding)

        holder.binding.root.setOnDebouncedClickListener {
            // Resolves the item when the tap happens, not at creation; getOrNull ignores the tap
            // when bindingAdapterPosition is NO_POSITION (-1) or past the end of the list, for
            // example while an update is pending.
            val userFavorite = finalItems.getOrNull(holder.bindingAdapterPosition) ?: return@setOnDebouncedClickListener
            val context: Context? = binding.root.context
            if (context != null) {
                context.startActivity(
                    NavigatorActivity.newIntent(
                        context,
                        ProfileDestination(
                            userFavorite.userId.toString(),
                            ProfileData(sourceContext = Pair("favorite", userFavorite.userId.toString()))
                        )
                    )
                )
            }
        }

        return holder
    }
}
