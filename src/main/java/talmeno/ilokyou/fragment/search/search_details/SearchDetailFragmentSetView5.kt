/*
 * Click handler that behaves by privacy. On a private search it opens search creation, prefilled
 * from this search, as a new activity. On a public search it replaces the current screen with the
 * neighbor trend list for the search's category. Each branch logs its own analytics event first.
 */
package talmeno.ilokyou.fragment.search.search_details

import android.view.View
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.entity.searches.SearchDetail
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendDestination
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.string

internal class SearchDetailFragmentSetView5(
    private val search: SearchDetail,
    private val detailFragment: SearchDetailFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (search.isPrivate) {
            detailFragment.matomoTracker.trackEvent("Search details", "Convert to public", "Private")
            // With a single contacted user, the text after the first comma is kept behind a public greeting
            val description = if (search.contactedUsers.size == 1) {
                // split with limit 2 keeps any later commas in the kept text. For example, with a
                // greeting "Hi " and the description "Hi Anna, need a drill, today", the result is
                // "Hi " + " need a drill, today". With no comma, getOrElse instead strips a
                // leading greeting from the description, so the greeting is not doubled.
                string(R.string.search_publication_public_search_hello) + search.description.split(",", limit = 2).getOrElse(1) { search.description.removePrefix(string(R.string.search_publication_public_search_hello)) }
            } else {
                search.description
            }
            // Object, duration type and length, search type and price are copied unchanged. Only
            // the description may be rewritten.
            val destination = CreateSearchActiDestination(
                objectId = search.objectId,
                durationType = search.durationType,
                durationTime = search.duration,
                searchType = search.searchType,
                description = description,
                price = search.price,
            )
            detailFragment.startActivity(CreateSearchActivity.newIntent(detailFragment.requireContext(), destination))
        } else {
            detailFragment.matomoTracker.trackEvent("Search details", "New offerers", "Public")
            // The trend entry is built from the category id and slug, with an empty name and an
            // Unknown start context.
            detailFragment.parentFragmentManager.replace(
                newFragment = NeighborTrendDestination(
                    cat = NeighborTrendFragment.Companion.TrendInfo(
                        categoryId = search.categoryId,
                        slug = search.categorySlug,
                        name = "",
                        startContext = CreateSearchActivity.Companion.StartContext.Unknown,
                    ),
                ).toFragment(),
            )
        }
    }
}
