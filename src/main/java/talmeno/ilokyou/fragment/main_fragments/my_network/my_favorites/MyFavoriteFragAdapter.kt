/*
 * Shows a filterable list of favorite users and keeps it in step with favorite changes sent as
 * local broadcasts. It holds two lists: items is the full set and finalItems is the subset on
 * screen. updateItem seeds both, filterContact rebuilds finalItems from items, and the receiver
 * registered at construction adds or removes entries in both. Rows call back for contact and
 * profile taps and start a share chooser for the share button.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.my_favorites

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.MyNetworkFavoriteItemListBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems.MyNetworkFavoriteList
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.removeAccents
import talmeno.ilokyou.view.social_bar.broadcasters.SocialShareReceiver

class MyFavoriteFragAdapter(val onContact : (MyNetworkFavoriteList.MyNetworkFavoriteItem) -> Unit,
                            val onUser : (Long) -> Unit,
                            context: Context):
RecyclerView.Adapter<DataBindingViewHolder<MyNetworkFavoriteItemListBinding>>() {

    /**
     * Full list, used as the source when filtering and only changed by updateItem and the
     * receiver.
     */
    private var items : MutableList<MyNetworkFavoriteList.MyNetworkFavoriteItem> = mutableListOf()

    /**
     * Displayed list: the item count, binding and click lookups all read this one, never items.
     */
    private var finalItems : MutableList<MyNetworkFavoriteList.MyNetworkFavoriteItem> = mutableListOf()

    private var localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    val listener = MyBroadcastReceiver()

    /**
     * Registering in the constructor means "CHANGED_FAV" broadcasts are handled from the moment
     * the adapter exists, even before updateItem is called.
     */
    init {
        val filter = IntentFilter()
        filter.addAction("CHANGED_FAV")
        localBroadcastManager.registerReceiver(listener, filter)
    }

    /**
     * Only firstName, passed through removeAccents, is matched; the filter text is used as given
     * with case ignored. An empty filter matches every item, because contains("") is always true.
     */
    fun filterContact(filter: String) {
        val filteredItems = items.filter {
            it.firstName.removeAccents().contains(filter, ignoreCase = true)
        }.toMutableList()
        finalItems = filteredItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return finalItems.size
    }

    /**
     * Both lists get their own copies, so later adds and removes on one do not touch the other or
     * the caller's list; any active filter is dropped.
     */
    fun updateItem(items : List<MyNetworkFavoriteList.MyNetworkFavoriteItem>) {
        this.items =  items.toMutableList()
        this.finalItems = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<MyNetworkFavoriteItemListBinding>,
        position: Int
    ) {
        with(holder.binding) {
            finalItems[position].apply {
                tvName.text = firstName
                imgAvatar.loadAvatar(avatar, isNewUser, isPro.isPro)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<MyNetworkFavoriteItemListBinding> {
        val binding = MyNetworkFavoriteItemListBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        val vh = DataBindingViewHolder(binding)

        // Listeners are set once per holder, so the item is looked up at click time; getOrNull
        // ignores clicks while the position is NO_POSITION (-1) or outside the current list.
        vh.binding.btnContact.setOnDebouncedClickListener {
            finalItems.getOrNull(vh.bindingAdapterPosition)?.let { onContact(it) }
        }

        vh.binding.btnShare.setOnDebouncedClickListener {
            val item = finalItems.getOrNull(vh.bindingAdapterPosition) ?: return@setOnDebouncedClickListener
            shareItem(item, vh.binding.root.context)
        }

        vh.binding.root.setOnDebouncedClickListener {
            finalItems.getOrNull(vh.bindingAdapterPosition)?.let { onUser(it.userId) }
        }

        return vh
    }

    /**
     * Opens a chooser with the share link as plain text, then fires a broadcast to
     * SocialShareReceiver carrying "share", the user id and the USER ref type.
     */
    private fun shareItem(item: MyNetworkFavoriteList.MyNetworkFavoriteItem,
                          context: Context) {

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, item.shareLink)
        }

        //Create a PendingIntent for broadcasting the action...
        val i = Intent(context, SocialShareReceiver::class.java)
        i.putExtra("action", "share")
        i.putExtra("itemId", item.userId)
        i.putExtra(
            "refType",
            RefTypesAllobjets.USER.toString()
        )
        // From Android S on, a PendingIntent must declare its mutability. With request code 1 and
        // FLAG_UPDATE_CURRENT, every share reuses one PendingIntent whose extras are replaced by
        // the latest item.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        val sentIntent =
            PendingIntent.getBroadcast(context, 1, i, flags)

        val shareIntent = Intent.createChooser(sendIntent, context.resources.getText(R.string.share))
        context.startActivity(shareIntent, null)
        // The broadcast is sent right after the chooser starts, whether or not a target is picked.
        sentIntent.send()
    }

    inner class MyBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "CHANGED_FAV" -> {
                    // On API 33 and above the typed getter is used; older versions fall back to
                    // the deprecated one.
                    val toChange = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                            intent.getParcelableExtra("toChange", ToChangeItem::class.java)
                        }
                        else -> @Suppress("DEPRECATION") intent.getParcelableExtra<ToChangeItem>("toChange")
                    }

                    // A missing extra or a null user leaves both lists untouched.
                    if(toChange != null) {
                        when(toChange.isFav) {
                            true -> {
                                toChange.user?.apply {
                                       // Builds a list item from the broadcast user, with "" and
                                       // the zero values filling the fields the broadcast does not
                                       // carry.
                                       val user = MyNetworkFavoriteItem(userId, firstName, "", avatar, isNewUser,
                                            shareLink, 0.0, 0, isPro)
                                    // Inserted at the top of both lists whatever the current
                                    // filter is, so it appears even if its name does not match.
                                    items.add(0, user)
                                    finalItems.add(0, user)
                                    notifyDataSetChanged()
                                }
                            }

                            false -> {
                                 toChange.user?.apply {
                                // Removes the last entry with the same userId. The displayed copy
                                // is removed only when a match was also found in the full list.
                                val item = items.findLast {
                                    it.userId == this.userId
                                }
                                item?.let { items.remove(it) }
                                     val finalItem = finalItems.findLast {
                                         it.userId == this.userId
                                     }
                                     if(item != null && finalItem != null )
                                     finalItems.remove(finalItem)
                                notifyDataSetChanged()
                                }
                            }

                            else -> {}
                        }
                    }
                }

                else -> {}
            }
        }

    }
}
