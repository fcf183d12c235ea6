/*
 * Picks a review screen from the action and tab query parameters. A link with action
 * ask_for_review and tab external or internal opens one of two get-review screens, and anything
 * else opens the manage reviews screen.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.review.manage_review.ManageReviewDestination
import talmeno.ilokyou.fragment.review.manage_review.get_review.GetReviewFragmentDestination
import talmeno.ilokyou.fragment.review.manage_review.get_review.GetReviewFragmentDestinationSegmentedOnAV
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks52 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? {
        val action = uri.getQueryParameter("action")
        val tab = uri.getQueryParameter("tab")

        if (action == "ask_for_review" && tab == "external") {
            return GetReviewFragmentDestination
        } else if (action == "ask_for_review" && tab == "internal") {
            return GetReviewFragmentDestinationSegmentedOnAV
        }
        // Also reached when action is ask_for_review but tab is missing or holds another value.
        return ManageReviewDestination
    }
}
