/*
 * Handles a successfully created private search. It first logs analytics, then picks a destination
 * from the fragment's A/B flag and the start context held in its params. The pair's string goes to
 * CreatedPrivateSearchFragment, while its ThematicCard list feeds PublishingSearchFragment as
 * recommended moments.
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
import talmeno.ilokyou.util.GenericPopUpDialog

class PrivateSearchCreatedCallback(
    private val dialog: GenericPopUpDialog,
    private val createSearchFragment: CreateSearchFragment
) : (Pair<String, List<ThematicCard>>) -> Unit {

    override fun invoke(dataPrivateSearch: Pair<String, List<ThematicCard>>) {
        // Logs the generic SearchCreated event and the private-specific one, followed by the
        // search_post tracker event.
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.SearchCreated)
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.PrivateSearchCreated)
        AirShipTracker().event("search_post")
        // Navigation happens only while the form is added (the dialog has gone once the answer
        // comes). The analytics above are logged either way.
        if (createSearchFragment.isAdded) {
            // With the flag set, the pair's card list is not used; only its string and
            // params.availableNow travel onward.
            if (createSearchFragment.abTestPrivateToPublicConversion) {
                val firstContext = createSearchFragment.params.startContext
                // Searches started from RecommendedProfile leave this flow for MainActivity with
                // the Messenger tab selected, instead of pushing a fragment.
                if (firstContext == CreateSearchActivity.Companion.StartContext.RecommendedProfile) {
                    createSearchFragment.startActivity(
                        MainActivity.goBack(
                            createSearchFragment.requireContext(),
                            MainActivity.Companion.TabSelected.Messenger
                        )
                    )
                } else {
                    // This path uses the activity's supportFragmentManager, not
                    // parentFragmentManager; if activity is null, the safe calls skip navigation.
                    val fragmentManager = createSearchFragment.activity?.supportFragmentManager
                    fragmentManager?.replace(
                        CreatedPrivateSearchFragment.create(
                            dataPrivateSearch.first,
                            createSearchFragment.params.availableNow
                        ),
                        addToBackStack = true
                    )
                }
            } else {
                // Without the flag, it shows the same publishing screen as the public flow, fed
                // with the pair's cards and an empty favorites list.
                createSearchFragment.parentFragmentManager.replace(
                    PublishingSearchFragment.create(
                        recommendedMoments = dataPrivateSearch.second,
                        relatedFavorites = emptyList()
                    ),
                    addToBackStack = true
                )
            }
        }
    }
}
