/*
 * Binds each search relation to an offeror card row with a header, booster badges shown or hidden,
 * and a "Sélectionner" button. The button reports the relation's messaging channel id, or -1 when
 * it has none, through onSelectUser. updateItem replaces the whole list and redraws every row.
 * When the list holds exactly one relation, binding it calls onSelectUser without a click, once
 * per channel id, which autoSelectedId tracks.
 */
package talmeno.ilokyou.fragment.search.depublished_search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.OfferorViewItemBinding
import talmeno.ilokyou.entity.searches.SearchRelation
import talmeno.ilokyou.fragment.profile.offeror_card.setUpHeader
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

@StabilityInferred(parameters = 0)
class UserToReviewAdapter : RecyclerView.Adapter<DataBindingViewHolder<OfferorViewItemBinding>>() {

    private var items = listOf<SearchRelation>()
    /**
     * The default does nothing, so selections made before the owner assigns a callback have no
     * effect.
     */
    var onSelectUser: (id: Long) -> Unit = {}
    /**
     * Null until the first auto-selection, so the first lone relation always fires.
     */
    private var autoSelectedId: Long? = null

    override fun getItemCount() = items.size

    fun updateItem(items: List<SearchRelation>) {
        this.items = items
        // Rebinds every row, and this is what can start auto-selection when the new list has one
        // item.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<OfferorViewItemBinding>, position: Int) {
        val binding = holder.binding
        val relation = items[position]
        // With a single relation, the row selects itself as soon as it is bound, without a click,
        // and only once for a given relation.
        val autoId = relation.messagingChannelId ?: -1L
        if (itemCount == 1 && autoSelectedId != autoId) {
            autoSelectedId = autoId
            onSelectUser(autoId)
        }
        binding.setUpHeader(relation.headerItem, relation.galleryPicture)
        // Both branches set both views because a recycled holder may still show the previous row's
        // visibility.
        if (relation.headerItem.isBoosterToday) {
            binding.tvBoosterTitle.ensureVisible()
            binding.boosterSticker.ensureVisible()
        } else {
            binding.tvBoosterTitle.ensureGone()
            binding.boosterSticker.ensureGone()
        }
        binding.layoutButton.ensureVisible()
        binding.btnAction.text = "Sélectionner"
        // Set on every bind so the listener captures this row's relation and replaces the one left
        // by a recycled holder.
        binding.btnAction.setOnDebouncedClickListener {
            onSelectUser(relation.messagingChannelId ?: -1L)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<OfferorViewItemBinding> {
        val binding = OfferorViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Done once per holder; onBindViewHolder additionally shows layoutButton on every bind.
        binding.btnAction.ensureVisible()
        binding.btnAction.setIconDrw(null)
        return DataBindingViewHolder(binding)
    }
}
