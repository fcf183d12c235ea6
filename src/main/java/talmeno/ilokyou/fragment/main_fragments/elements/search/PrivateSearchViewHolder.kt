/*
 * Binds a private search card in a news feed list, showing the author, the needed object, the
 * location and distance, and a horizontal list of contacted offerors, and it forwards clicks to an
 * optional delegate. The init block wires the nested list and the answer button once per holder.
 * configure must then run for each card. It stores the card in a field that the click handlers
 * read later, so clicks act on the most recently bound card.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.search

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.NewsfeedPrivateSearchItemBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.util.setOnDebouncedClickListener

class PrivateSearchViewHolder(root: View, val bind: NewsfeedPrivateSearchItemBinding, var delegate: NewsFeedAdaptersDelegate? = null, showContact: Boolean) : RecyclerView.ViewHolder(root) {
    private var privateSearchResultCard: NewsfeedItems.PrivateSearchCard? = null
    private val adapter by lazy {
        OfferorContactedAdapter().apply {
        }
    }
    init {
        bind.apply {
            rvOfferor.layoutManager = LinearLayoutManager(bind.root.context,LinearLayoutManager.HORIZONTAL,false)
            // Tapping an offeror logs an event that carries the current adapter position. It then
            // passes the card's category id and card id, each falling back to -1 when no card is
            // bound yet, plus the user ids of all offerers.
            adapter.onItemClick = {
                delegate?.onMatomo("Newsfeed","Private search - $bindingAdapterPosition","Offerer")
                delegate?.onOfferorClick(it,privateSearchResultCard?.categoryId ?: -1,privateSearchResultCard?.id ?: -1L, privateSearchResultCard?.offerers?.map { it.userId } ?: emptyList())
            }
            rvOfferor.adapter = adapter
            layoutAnswerPrivate.visibility = if (showContact) View.VISIBLE else View.GONE
            btnAnswerPrivate.setOnDebouncedClickListener {
                // The answer button does nothing until a bound card has a channel id.
                privateSearchResultCard?.channelId?.let {
                    delegate?.onAnswer(it.toLong())
                }
            }
        }
    }

    private fun setUpBody() {
        privateSearchResultCard?.let {privateSearchResultCard ->
            bind.apply {
                tvCreatedAt.text = privateSearchResultCard.publishedAtFormatted
                imgProfile.loadAvatar(privateSearchResultCard.user.avatar,privateSearchResultCard.user.isNewUser,privateSearchResultCard.user.isPro)
                tvDisplayName.text = privateSearchResultCard.user.displayName
                tvSearchInfo.text = "Besoin : ${privateSearchResultCard.objectName}"
                tvSearchLocalisation.text = privateSearchResultCard.locationFormatted  + " - " + privateSearchResultCard.distanceFormatted
                // The singular label is used only for exactly one offerer, so an empty list reads
                // "0 offreurs contactés :".
                tvOfferorContacted.text = if (privateSearchResultCard.offerers.size == 1) "1 offreur contacté :" else "${privateSearchResultCard.offerers.size} offreurs contactés :"
                adapter.submitList(privateSearchResultCard.offerers)
            }
        }
    }

    fun configure(privateSearchResultCard: NewsfeedItems.PrivateSearchCard) {
        this.privateSearchResultCard = privateSearchResultCard
        setUpBody()
    }
}
