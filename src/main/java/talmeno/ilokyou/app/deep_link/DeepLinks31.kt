/*
 * Opens a search-related screen for the numeric id in the link's second path segment, choosing the
 * screen from the "push_name" and "action" query parameters. A malformed link is logged with its
 * URI and yields null instead of a destination.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.available_now.tinder_like.TinderSearchDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuForceOpenSearchDestination
import talmeno.ilokyou.fragment.review.leave_review.unreviewed_users.UnreviewedUserDestination
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFragment
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom
import talmeno.ilokyou.navigation.Destination
import timber.log.Timber

internal object DeepLinks31 : (Uri, String) -> Destination? {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    override fun invoke(uri: Uri, unusedPath: String): Destination? =
        try {
            // For a path such as "/search/123" the id is 123; fewer than two segments throws
            // IndexOutOfBoundsException and a non-numeric segment throws NumberFormatException,
            // both caught below.
            val searchId = uri
                .pathSegments[1]
                .toLong()
            val openAvailable = uri.getQueryParameter("action") == "open_available_now_search"
            val leaveReview = uri.getQueryParameter("action") == "leave_review"
            val leavePostSearchReview =
                uri.getQueryParameter("action") == "leave_review_for_search_id"
            // The branches are tested in order, so push_name "new_search" wins over any action;
            // the three action flags exclude each other because "action" has a single value.
            when {
                uri.getQueryParameter("push_name") == "new_search" -> {
                    MembershipMenuForceOpenSearchDestination(searchId)
                }
                leavePostSearchReview -> UnreviewedUserDestination(searchId, false, true)
                openAvailable -> TinderSearchDestination(searchId)
                // leave_review opens the details as MySearch with fromMail set, while any other or
                // missing action falls to the Newsfeed branch.
                leaveReview -> SearchDetailFragment.destination(
                    searchId,
                    SearchDetailFrom.MySearch,
                    fromMail = true,
                )
                else -> SearchDetailFragment.destination(searchId, SearchDetailFrom.Newsfeed)
            }
        }
        catch (e: NumberFormatException) {
            Timber.e(Error("Invalid search link: $uri", e))
            null
        }
        catch (e: IndexOutOfBoundsException) {
            Timber.e(Error("Invalid search link: $uri", e))
            null
        }
        catch (e: NullPointerException) {
            Timber.e(Error("Invalid search link: $uri", e))
            null
        }
}
