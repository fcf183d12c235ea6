/*
 * Click handler for the search's second answer action. It logs an event labelled Private or
 * Public, then passes the search to the detail fragment's goToAskQuestion.
 */
package talmeno.ilokyou.fragment.search.search_details

import android.view.View
import talmeno.ilokyou.entity.searches.SearchDetail

internal class SearchDetailFragmentSetView19(
    private val search: SearchDetail,
    private val detailFragment: SearchDetailFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (search.isPrivate) {
            detailFragment.matomoTracker.trackEvent("Search details", "Answer 2", "Private")
        } else {
            detailFragment.matomoTracker.trackEvent("Search details", "Answer 2", "Public")
        }

        detailFragment.goToAskQuestion(search)
    }
}
