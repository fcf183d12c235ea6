/*
 * Binds a news feed search card into a recycled row and wires its taps to navigation, tracking and
 * contact flows. The click handlers in init are registered once and read the searchCardResult
 * field only when tapped, so each configure call just stores the new card and reruns setUpBody to
 * retarget them. setUpBody fills the content layout and social bar from that card. It then either
 * switches the bar to its self mode or installs the answer action, depending on whether isThisMe
 * matches the author id. Every tracking or contact callback goes to the optional delegate and is
 * silently skipped when the delegate is null.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.search

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.databinding.NewsfeedSearchItemBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFragment
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom
import talmeno.ilokyou.fragment.social.recommend.RecommendBottomSheet
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.generateSpannableString
import talmeno.ilokyou.util.extensions.getFragmentManager
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.openCustomTab

@StabilityInferred(parameters = 0)
class SearchViewHolder(
    root: View,
    val bind: NewsfeedSearchItemBinding,
    val sourceType: SearchDetailFrom,
    var delegate: NewsFeedAdaptersDelegate? = null
) : RecyclerView.ViewHolder(root) {

    /**
     * Card currently shown. It stays null until the first configure call; until then the handlers
     * fall back to id -1L and never take the favourite branch.
     */
    private var searchCardResult: NewsfeedItems.SearchCard? = null

    init {
        // A top bar tap logs a tracking event whose label depends on whether the author is a
        // favourite, then opens the search detail screen through NavigatorActivity.
        bind.socialBarView.setTopBarAction {
            val context = bind.root.context
            if (searchCardResult?.userInfo?.isFav == true) {
                delegate?.onMatomo(
                    "Newsfeed",
                    "Public search from fav - $bindingAdapterPosition",
                    "Public search"
                )
            } else {
                delegate?.onMatomo(
                    "Newsfeed",
                    "Public search - $bindingAdapterPosition",
                    "Public search"
                )
            }
            // The id is read at tap time, not when the listener was created, so a recycled holder
            // opens the card it currently shows.
            context.startActivity(
                NavigatorActivity.newIntent(
                    context,
                    SearchDetailFragment.destination(searchCardResult?.id ?: -1L, sourceType)
                )
            )
        }
        bind.socialBarView.setMidAction {
            val context = bind.root.context
            // The recommend sheet opens only when getFragmentManager finds a manager for the
            // context; otherwise the tap does nothing, not even the tracking event.
            context.getFragmentManager()?.let { fm ->
                delegate?.onMatomo("Newsfeed", "Recommend", "Click")
                RecommendBottomSheet.create(
                    searchId = searchCardResult?.id ?: -1L,
                    askName = searchCardResult?.userInfo?.displayName ?: "ce voisins"
                ).show(fm, null)
            }
        }
        // Taps on the card body get the same tracking and navigation as the top bar action.
        bind.layoutContent.setOnClick {
            val context = bind.root.context
            if (searchCardResult?.userInfo?.isFav == true) {
                delegate?.onMatomo(
                    "Newsfeed",
                    "Public search from fav - $bindingAdapterPosition",
                    "Public search"
                )
            } else {
                delegate?.onMatomo(
                    "Newsfeed",
                    "Public search - $bindingAdapterPosition",
                    "Public search"
                )
            }
            context.startActivity(
                NavigatorActivity.newIntent(
                    context,
                    SearchDetailFragment.destination(searchCardResult?.id ?: -1L, sourceType)
                )
            )
        }
    }

    private fun setUpBody() {
        // The outer let passes the field through unchanged. The inner safe let skips the whole
        // bind when no card is set and shadows the field with a non-null local.
        searchCardResult.let {
            it?.let { searchCardResult ->
                bind.tvCreatedAt.text = searchCardResult.publishedAt
                bind.layoutContent.setAvatarInfo(searchCardResult.userInfo)
                bind.layoutContent.setDisplayName(searchCardResult.userInfo.displayName)
                bind.layoutContent.setAdditionalInfo(null)
                bind.layoutContent.setSearchContent(searchCardResult.description.orEmpty())
                bind.layoutContent.setSearchPicture(searchCardResult.searchPictureUrl)
                bind.layoutContent.setNumberPicture(searchCardResult.searchPictureCount)
                // A null or empty distance gives no suffix, any value containing proche gives " -
                // proche", and a value such as "2 km" gives " - à 2 km".
                val distanceStr = if (searchCardResult.distance.isNullOrEmpty()) ""
                else {
                    if (searchCardResult.distance.contains("proche"))
                        " - proche"
                    else
                        " - à ${searchCardResult.distance}"
                }
                bind.layoutContent.setLocalisation("${searchCardResult.location}${distanceStr}")
                // Only the budget's digit characters are kept before parsing, so "1 200 €" becomes
                // 1200. A null budget, one with no digits, or a digit run too large for Int all
                // yield -1, which is passed on as the string "-1".
                bind.layoutContent.setPrice("${searchCardResult.budget?.filter { it.isDigit() }?.toIntOrNull() ?: -1}")
                bind.layoutContent.setDate(searchCardResult.duration)
                bind.layoutContent.setOnlyPro(searchCardResult.onlyPro)

                bind.socialBarView.initView(searchCardResult.socialFooterItem)

                // The author's own cards get share tracking and the self layout of the social bar;
                // other users' cards get an answer action instead.
                if (isThisMe(searchCardResult.userInfo.id)) {
                    bind.socialBarView.setShareTrackingMatomo {
                        delegate?.onMatomo("Newsfeed", "Share", "My public search")
                    }
                    bind.socialBarView.initViewForSelf()
                } else {
                    // The answer handler is replaced on every bind, and it re-reads the field when
                    // tapped.
                    bind.socialBarView.setRightAction {
                        delegate?.onMatomo("Newsfeed", "Public search - ${bindingAdapterPosition}", "Answer")
                        // Regulated categories: category 150 opens the legal framework, others show a warning first
                        if (this@SearchViewHolder.searchCardResult?.isCategoryRegulated == true) {
                            if (this@SearchViewHolder.searchCardResult?.categoryId == 150) {
                                delegate?.onOpenLegalFramework(this@SearchViewHolder.searchCardResult?.id ?: -1L)
                            } else {
                                val context = bind.root.context
                                // The warning dialog appears only when a fragment manager is
                                // found. Its continue button then calls onContactClick, so contact
                                // for regulated cards outside category 150 goes through this
                                // confirmation.
                                context.getFragmentManager()?.let { fm ->
                                    GenericPopUpDialog().apply {
                                        setTitle(bind.root.context.getString(R.string.this_job_may_be_regulated))
                                        setMessage(
                                            generateSpannableString(
                                                text = bind.root.context.getString(R.string.this_job_may_be_regulated_body),
                                                linkText = "FAQ"
                                            ) {
                                                // The FAQ link inside the dialog body opens the FAQ
                                                // address from Global in a custom tab, using the
                                                // dialog's own context.
                                                requireContext().openCustomTab(Global.faqMyByRegulatedSearch())
                                            }
                                        )

                                        addTextViewButton(
                                            text = bind.root.context.getString(R.string.continuee),
                                            color = R.color.pink_60
                                        ) {
                                            this@SearchViewHolder.delegate?.onContactClick(
                                                this@SearchViewHolder.searchCardResult?.id ?: -1L
                                            )
                                        }
                                    }.show(fm, null)
                                }
                            }
                        } else {
                            // Unregulated cards, and cards whose regulated flag is null, go
                            // straight to contact.
                            delegate?.onContactClick(this@SearchViewHolder.searchCardResult?.id ?: -1L)
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter calls this entry point. The card must be stored before setUpBody runs, because
     * setUpBody and all click handlers read the field rather than a parameter.
     */
    fun configure(searchCardResult: NewsfeedItems.SearchCard) {
        this.searchCardResult = searchCardResult
        setUpBody()
    }
}
