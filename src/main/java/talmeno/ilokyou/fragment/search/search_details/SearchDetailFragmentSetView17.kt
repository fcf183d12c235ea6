/*
 * Handles a tap on a user shown in a search's details. It logs an analytics event labelled by the
 * search's privacy, picks a multi-profile screen that lets the viewer page through a list of users
 * starting at the tapped one, and swaps that screen in through the detail fragment's parent
 * fragment manager.
 */
package talmeno.ilokyou.fragment.search.search_details

import talmeno.ilokyou.entity.searches.SearchDetail
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.multiple_profile.MultipleProfileForPostSearchDestination
import talmeno.ilokyou.fragment.profile.view_profile.multiple_profile.MultipleProfileFragment
import talmeno.ilokyou.fragment.profile.view_profile.multiple_profile.MultipleProfileFromMessagingDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.extensions.isThisMe

internal class SearchDetailFragmentSetView17(
    private val search: SearchDetail,
    private val detailFragment: SearchDetailFragment,
) : (Long) -> Unit {

    /**
     * The event action differs by privacy: public searches log "Recommanded profile" and private
     * ones log "Offerer profile".
     */
    override fun invoke(userId: Long) {
        if (!search.isPrivate) {
            detailFragment.matomoTracker.trackEvent("Search details", "Recommanded profile", "Public")
        } else {
            detailFragment.matomoTracker.trackEvent("Search details", "Offerer profile", "Private")
        }

        // Three cases. If search.userInfo.id.isThisMe holds on a private search, the messaging
        // destination gets the contacted users. Any other private search uses the post-search
        // destination with the contacted users. A public search uses the post-search destination
        // with the recommended users and also passes its category id. Every branch tags the same
        // source context, paired with the search id.
        val fragment: MultipleProfileFragment = if (search.userInfo.id.isThisMe && search.isPrivate) {
            val data = ProfileData(
                sourceContext = "newsfeed_public_search_recommended_user" to search.id.toString()
            )
            MultipleProfileFromMessagingDestination(userId, data, search.contactedUsers).toFragment()
        } else if (search.isPrivate) {
            val data = ProfileData(
                sourceContext = "newsfeed_public_search_recommended_user" to search.id.toString()
            )
            MultipleProfileForPostSearchDestination(userId, data, search.contactedUsers).toFragment()
        } else {
            val data = ProfileData(
                categoryId = search.categoryId,
                sourceContext = "newsfeed_public_search_recommended_user" to search.id.toString()
            )
            MultipleProfileForPostSearchDestination(userId, data, search.recommendedUsers).toFragment()
        }

        // The chosen fragment is handed to the replace extension on the detail fragment's parent
        // manager, not its child manager.
        detailFragment.parentFragmentManager.replace(
            newFragment = fragment
        )
    }
}
