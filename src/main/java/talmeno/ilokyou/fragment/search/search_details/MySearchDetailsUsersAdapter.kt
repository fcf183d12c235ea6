/*
 * Shows search relations as user cards in a RecyclerView, filling each card's status text, header,
 * last-answer line and booster badge from one SearchRelation. The host sets the callbacks and
 * showButtonMessage, then passes data through updateItem, which swaps the list and redraws every
 * row. Tapping a card or its header sends the header's user id to onOpenProfile when that id is
 * not null. Tapping the booster badge opens a booster screen, which one depending on whether the
 * current user is a booster.
 */
package talmeno.ilokyou.fragment.search.search_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.MySearchDetailsUsersItemBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.searches.SearchRelation
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoFragment
import talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option.OptionBoosterFragment
import talmeno.ilokyou.fragment.info_fragments.booster_info.fromWhichAction
import talmeno.ilokyou.fragment.profile.offeror_card.setUpHeader
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.fragmentManager

class MySearchDetailsUsersAdapter : RecyclerView.Adapter<DataBindingViewHolder<MySearchDetailsUsersItemBinding>>() {

    var onOpenMessaging: (offerId: Long) -> Unit = { }
    var onOpenProfile: (userId: Long) -> Unit = { }

    /**
     * Read only during binding, so a change shows only on rows bound later, for example after the
     * next updateItem.
     */
    var showButtonMessage = false
    private var items = emptyList<SearchRelation>()

    override fun getItemCount(): Int = items.size

    /**
     * Stores the new list reference without diffing, and notifyDataSetChanged rebinds every row;
     * an empty list clears the view.
     */
    fun updateItem(items: List<SearchRelation>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<MySearchDetailsUsersItemBinding>, position: Int) {
        val binding = holder.binding
        val relation = items[position]

        binding.tvAdditionnalInfo.apply {
            // Answered-at text wins over recommended-by text; when both are null the view shows an
            // empty string.
            text = relation.answeredAtFormatted ?: relation.recommendedByFormatted ?: ""
            // This view and the declined-messaging view exclude each other: a non-null
            // doNotContinueAt hides this one and shows the other.
            visibility = if (relation.doNotContinueAt == null) View.VISIBLE else View.GONE
        }

        binding.tvOfferorDeclinedMessagingAction.apply {
            visibility = if (relation.doNotContinueAt == null) View.GONE else View.VISIBLE
        }

        // Header
        binding.layoutUserInformation.setUpHeader(relation.headerItem, relation.galleryPicture) {
            // A null userId makes the lambda return early, so onOpenProfile is not called.
            onOpenProfile(relation.headerItem.userId ?: return@setUpHeader)
        }
        binding.layoutUserInformation.tvUserLastOnline.apply {
            visibility = if (relation.headerItem.lastAnswer.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // When isDdl, fixed text replaces lastAnswer, but visibility still depends on lastAnswer,
        // so an empty lastAnswer keeps even that text hidden.
        binding.layoutUserInformation.tvUserLastOnline.text = if (relation.headerItem.isDdl) "Dispo dans l'heure" else relation.headerItem.lastAnswer
        // Reset on every bind because holders are recycled; only the showButtonMessage branch
        // shows it again.
        binding.layoutUserInformation.layoutButton.ensureGone()

        binding.root.setOnDebouncedClickListener {
            onOpenProfile(relation.headerItem.userId ?: return@setOnDebouncedClickListener)
        }
        binding.layoutUserInformation.tvBoosterTitle.apply {
            isVisible = relation.headerItem.isBoosterToday
            setOnDebouncedClickListener {
                // When no fragment manager is found, the tap does nothing.
                binding.root.context.fragmentManager?.replace(
                    if (dataHolder().currentUser.isBooster) {
                        OptionBoosterFragment.create(null)
                    } else {
                        BoosterInfoFragment.create(fromWhichAction.BASIC_SUBSCRIBE)
                    }
                )
            }
        }

        if (showButtonMessage) {
            // Overrides the doNotContinueAt rule above: the info view shows whenever either
            // formatted text exists, even if doNotContinueAt is set.
            binding.tvAdditionnalInfo.isGone = (relation.answeredAtFormatted == null && relation.recommendedByFormatted == null)
            binding.layoutUserInformation.layoutButton.ensureVisible()
            binding.layoutUserInformation.btnAction.ensureGone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<MySearchDetailsUsersItemBinding> {
        // attachToParent is false because RecyclerView attaches item views itself.
        return DataBindingViewHolder(
                MySearchDetailsUsersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
