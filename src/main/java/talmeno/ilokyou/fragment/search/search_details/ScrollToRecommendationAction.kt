/*
 * Scrolls the detail screen to the recommended-users title; does nothing when the search has no
 * recommended users.
 */
package talmeno.ilokyou.fragment.search.search_details

import talmeno.ilokyou.entity.searches.SearchDetail

internal class ScrollToRecommendationAction(
    private val search: SearchDetail,
    private val fragment: SearchDetailFragment
) : () -> Unit {
    override fun invoke() {
        if (search.recommendedUsers.isEmpty()) return
        fragment.bind.scrollView.smoothScrollTo(0, fragment.bind.tvTitleUsersRecommendation.top)
    }
}
