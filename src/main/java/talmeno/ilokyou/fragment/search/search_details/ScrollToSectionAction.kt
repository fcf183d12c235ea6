/*
 * Marks the fragment as opened from the newsfeed, then scrolls to the recommendations title for
 * private searches and to the respondents title otherwise.
 */
package talmeno.ilokyou.fragment.search.search_details

import talmeno.ilokyou.entity.searches.SearchDetail

internal class ScrollToSectionAction(
    private val fragment: SearchDetailFragment,
    private val detail: SearchDetail
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            navigation = SearchDetailFrom.Newsfeed
            // The origin is set even when the view binding is gone; only the scroll is skipped.
            if (_bind == null) return@invoke
            if (detail.isPrivate) bind.scrollView.smoothScrollTo(
                0,
                bind.tvTitleUsersRecommendation.top
            ) else bind.scrollView.smoothScrollTo(
                0,
                bind.tvTitleUserRespond.top
            )
        }
    }
}
