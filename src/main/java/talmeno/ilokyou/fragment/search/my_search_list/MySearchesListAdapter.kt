/*
 * Binds each card of a paged list of searches into a data-bound row, turning its status into a
 * label, colour, enabled state and click behaviour. The PagingDataAdapter receives pages from a
 * PagingData stream and uses the companion diff callback to decide which rows to rebind.
 * onBindViewHolder fills a row from the card at its position. Row taps go to the publishSearch
 * callback that the host sets, while refused searches open an explanatory bottom sheet from the
 * status label or the info icon.
 */
package talmeno.ilokyou.fragment.search.my_search_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.MySearchItemBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.searches.SearchStatus
import talmeno.ilokyou.util.color
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureInvisible
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.fragmentManager
import talmeno.ilokyou.util.extensions.setStartDrawable

class MySearchesListAdapter : PagingDataAdapter<NewsfeedItems.SearchCard, DataBindingViewHolder<MySearchItemBinding>>(callBack) {
    companion object {
        @JvmStatic
        val callBack = object : DiffUtil.ItemCallback<NewsfeedItems.SearchCard>() {
            override fun areItemsTheSame(
                oldItem: NewsfeedItems.SearchCard,
                newItem: NewsfeedItems.SearchCard
            ): Boolean {
                // Identity depends on cardType alone, so cards of equal type count as the same row
                // and DiffUtil relies on areContentsTheSame to decide whether to rebind.
                return oldItem.cardType == newItem.cardType
            }

            override fun areContentsTheSame(
                oldItem: NewsfeedItems.SearchCard,
                newItem: NewsfeedItems.SearchCard
            ): Boolean {
                return oldItem.isSameThan(newItem)
            }
        }
    }

    /**
     * Set by the host; while it is null, row taps do nothing. It receives the bound card for every
     * status except REFUSED.
     */
    var publishSearch: ((NewsfeedItems.SearchCard) -> Unit)? = null

    override fun onBindViewHolder(holder: DataBindingViewHolder<MySearchItemBinding>, position: Int) {
        holder.binding.apply {
            // getItem returns a nullable card, so every access below uses safe calls, and a null
            // card gets an empty status label.
            val searchCard = getItem(position)
            tvCreatedAt.text =  when (searchCard?.status) {
                null -> ""
                SearchStatus.ACCEPTED -> root.context.getString(R.string.my_request_search_statuses_online)
                SearchStatus.IN_VALIDATION -> root.context.getString(R.string.my_request_search_statuses_on_moderation)
                // Both COMPLETED and DISPUBLISH share the unpublished label.
                SearchStatus.COMPLETED, SearchStatus.DISPUBLISH -> root.context.getString(R.string.my_request_search_statuses_unpublished)
                SearchStatus.REFUSED -> root.context.getString(R.string.my_request_search_statuses_refused)
            }

            // Both branches are assigned on every bind because recycled rows would otherwise keep
            // the icon and red colour of an earlier refused card.
            imgRefusedInfo.visibility = if (searchCard?.status == SearchStatus.REFUSED) View.VISIBLE else View.GONE
            tvCreatedAt.setTextColor(if(searchCard?.status == SearchStatus.REFUSED) color(R.color.negative)  else color(R.color.neutral_100) )
            // The sheet opens only if the context yields a fragment manager; otherwise the click
            // does nothing.
            imgRefusedInfo.setOnDebouncedClickListener {
                val bottomSheet = MySearchRefusedBottomSheet.create()
                bottomSheet.show(root.context.fragmentManager ?: return@setOnDebouncedClickListener, null)
            }

            // The label opens the same sheet, but only while the bound card is REFUSED.
            tvCreatedAt.setOnDebouncedClickListener {
                if (searchCard?.status == SearchStatus.REFUSED) {
                    val bottomSheet = MySearchRefusedBottomSheet.create()
                    bottomSheet.show(root.context.fragmentManager ?: return@setOnDebouncedClickListener, null)
                }
            }

            // The bar shows for ACCEPTED and DISPUBLISH, but a private search hides it again just
            // below.
            socialBarView.visibility = if (searchCard?.status == SearchStatus.ACCEPTED || searchCard?.status == SearchStatus.DISPUBLISH)  View.VISIBLE else View. GONE

            if (searchCard?.isPrivate == true) {
                // For private searches the label becomes the contacted count and is shown only
                // above one. For example, 3 gives "3 offreurs contactés", while 1 or null hides
                // it.
                tvCreatedAt.visibility = if ((searchCard.offeresContacted?.toInt() ?: 0) > 1) View.VISIBLE else View.GONE
                searchCard.offeresContacted?.let {
                    tvCreatedAt.text = "$it offreurs contactés"
                }
                socialBarView.ensureGone()
                tvTitle.text = root.context.getString(R.string.my_request_private_search)
                tvTitle.setStartDrawable(R.drawable.ic_lock_keyhole_dp16_regular)
            } else {
                // Public rows always show the label, undoing any GONE left by a recycled private
                // row.
                tvCreatedAt.ensureVisible()
                tvTitle.text = root.context.getString(R.string.my_request_public_search)
                tvTitle.setStartDrawable(R.drawable.ic_earth_americas_dp16_regular)
            }

            layoutContent.setAvatarInfo(searchCard?.userInfo)
            // A search still in validation shows no year.
            layoutContent.setAdditionalInfo( if (searchCard?.status != SearchStatus.IN_VALIDATION) searchCard?.publishedAtYear else "")
            layoutContent.setDisplayName(searchCard?.userInfo?.displayName ?: "")
            layoutContent.setSearchContent(searchCard?.description ?: "")
            layoutContent.setSearchPicture(searchCard?.searchPictureUrl)
            layoutContent.setNumberPicture(searchCard?.searchPictureCount ?: 0)
            // Location is followed by nothing when distance is empty or null, by " - proche" when
            // it contains "proche", and otherwise by " - à " plus the distance. For example,
            // "Lyon" with "5 km" gives "Lyon - à 5 km".
            layoutContent.setLocalisation("${searchCard?.location}${if ((searchCard?.distance?.length ?: 0) == 0) "" else if (searchCard?.distance?.contains("proche") == true) " - proche" else " - à ${searchCard?.distance}"}")
            // Only the digits of the budget are kept; -1 when there is no number
            layoutContent.setPrice((searchCard?.budget?.filter { it.isDigit() }?.toIntOrNull() ?: -1).toString())
            layoutContent.setDate(searchCard?.duration)
            layoutContent.setOnlyPro(searchCard?.onlyPro ?: false)

            searchCard?.socialFooterItem?.let {
                socialBarView.initView( it )
            }

            // Content and social bar are enabled only for IN_VALIDATION or ACCEPTED.
            layoutContent.enableContent(
                searchCard?.status == SearchStatus.IN_VALIDATION || searchCard?.status == SearchStatus.ACCEPTED
            )

            socialBarView.enableContent(
                searchCard?.status == SearchStatus.IN_VALIDATION || searchCard?.status == SearchStatus.ACCEPTED
            )

            // Refused rows ignore taps, and every other row hands its card to publishSearch.
            root.setOnDebouncedClickListener {
                if (searchCard?.status == SearchStatus.REFUSED)
                    return@setOnDebouncedClickListener

                publishSearch?.invoke(searchCard!!)
            }

            // Only the row currently last in the list hides its divider; it uses INVISIBLE, so the
            // row keeps its height.
            if (position == itemCount -1) dividerEnd.ensureInvisible() else dividerEnd.ensureVisible()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<MySearchItemBinding> {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return DataBindingViewHolder(MySearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
