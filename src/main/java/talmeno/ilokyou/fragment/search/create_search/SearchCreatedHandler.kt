/*
 * Reacts to a created public search. It logs the generic and public creation events to Firebase,
 * sends an Airship event and one Matomo event, then replaces the screen through the parent
 * fragment manager. The new screen is a PublishingSearchFragment built from the model's related
 * moments and related favorites.
 */
package talmeno.ilokyou.fragment.search.create_search

import talmeno.ilokyou.activity.create_search.CreatedSearchModel
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.fragment.search.publishing_search.PublishingSearchFragment
import talmeno.ilokyou.navigation.replace

internal class SearchCreatedHandler(private val fragment: CreateSearchFragment) : (CreatedSearchModel) -> Unit {
    override fun invoke(searchCreated: CreatedSearchModel) {
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.SearchCreated)
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.PublicSearchCreated)
        AirShipTracker().event("search_post")
        fragment.matomoTracker.trackEvent("Search post", "Post public", "Post")
        // This is the same manager as the private flow's flag-off path; its flag-on path goes
        // through the activity's supportFragmentManager instead.
        val parentFragmentManager = fragment.parentFragmentManager
        parentFragmentManager.replace(
            PublishingSearchFragment.create(
                searchCreated.relatedMoments,
                searchCreated.relatedFavorites
            ),
            addToBackStack = true
        )
    }
}
