/*
 * Scrolls the detail screen to the respondents title; does nothing when the search has no
 * answering users.
 */
package talmeno.ilokyou.fragment.search.search_details

import talmeno.ilokyou.entity.searches.SearchDetail

internal class ScrollToRespondAction(
    private val search: SearchDetail,
    private val fragment: SearchDetailFragment
) : () -> Unit {
    override fun invoke() {
        if (search.answerersUsers.isEmpty()) return
        fragment.bind.scrollView.smoothScrollTo(0, fragment.bind.tvTitleUserRespond.top)
    }
}
