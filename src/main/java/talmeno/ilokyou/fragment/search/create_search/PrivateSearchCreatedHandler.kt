/*
 * Reacts to a created private search, which arrives as a pair of a string and thematic cards. It
 * logs the generic and private creation events to Firebase, sends an Airship event and sends
 * Matomo events, then navigates according to fragment.abTestPrivateToPublicConversion. When the
 * flag is set, it either opens the main activity on the Messenger tab (for a RecommendedProfile
 * start) or shows CreatedPrivateSearchFragment with the string. When the flag is clear, it shows
 * PublishingSearchFragment with the cards.
 */
package talmeno.ilokyou.fragment.search.create_search

import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.entity.ThematicCard
import talmeno.ilokyou.fragment.search.publishing_search.PublishingSearchFragment
import talmeno.ilokyou.navigation.replace

internal class PrivateSearchCreatedHandler(
    private val fragment: CreateSearchFragment
) : (Pair<String, List<ThematicCard>>) -> Unit {

    override fun invoke(dataPrivateSearch: Pair<String, List<ThematicCard>>) {
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.SearchCreated)
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.PrivateSearchCreated)
        AirShipTracker().event("search_post")
        val size = fragment.params.userInfo.size
        // Sends one identical Matomo event per userInfo entry: three entries send three events,
        // and an empty userInfo sends none.
        for (option in 0 until size) {
            fragment.matomoTracker.trackEvent("Search post", "Post private", "Post")
        }

        if (fragment.abTestPrivateToPublicConversion) {
            val startContext = fragment.params.startContext
            if (startContext == CreateSearchActivity.Companion.StartContext.RecommendedProfile) {
                // Lancé depuis un profil recommandé => retour à l'onglet Messenger
                val context = fragment.requireContext()
                // goBack builds an Intent aimed at the Messenger tab, and the fragment starts that
                // Intent itself.
                val intent = MainActivity.goBack(context, MainActivity.Companion.TabSelected.Messenger)
                fragment.startActivity(intent)
            } else {
                // If the fragment has no activity, activity is null and no navigation happens on
                // this path.
                val activity = fragment.activity
                if (activity != null) {
                    val supportFragmentManager = activity.supportFragmentManager
                    if (supportFragmentManager != null) {
                        // Sinon => afficher CreatedPrivateSearchFragment
                        // Only the pair's first value is used here. The cards in second are used
                        // only when the flag is off.
                        val first = dataPrivateSearch.first
                        val availableNow = fragment.params.availableNow
                        val searchCreatedFragment = CreatedPrivateSearchFragment.create(first, availableNow)
                        supportFragmentManager.replace(
                            searchCreatedFragment,
                            addToBackStack = true
                        )
                    }
                }
            }
        } else {
            val parentFragmentManager = fragment.parentFragmentManager
            // Uses the parent fragment manager and passes the cards with an empty second list.
            parentFragmentManager.replace(
                PublishingSearchFragment.create(dataPrivateSearch.second, emptyList()),
                addToBackStack = true
            )
        }
    }
}
