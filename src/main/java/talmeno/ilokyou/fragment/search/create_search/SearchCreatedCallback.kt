/*
 * Reacts to a created public search by logging SearchCreated, PublicSearchCreated and a
 * search_post event. It then replaces the current screen with PublishingSearchFragment, added to
 * the back stack.
 */
package talmeno.ilokyou.fragment.search.create_search

import talmeno.ilokyou.activity.create_search.CreatedSearchModel
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.fragment.search.publishing_search.PublishingSearchFragment
import talmeno.ilokyou.navigation.replace

class SearchCreatedCallback(
    private val createSearchFragment: CreateSearchFragment
) : (CreatedSearchModel) -> Unit {

    override fun invoke(searchCreated: CreatedSearchModel) {
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.SearchCreated)
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.PublicSearchCreated)
        AirShipTracker().event("search_post")
        // No isAdded check is made, so the fragment must still be attached, since
        // parentFragmentManager throws otherwise.
        createSearchFragment.parentFragmentManager.replace(
            PublishingSearchFragment.create(
                recommendedMoments = searchCreated.relatedMoments,
                relatedFavorites = searchCreated.relatedFavorites
            ),
            addToBackStack = true
        )
    }
}
