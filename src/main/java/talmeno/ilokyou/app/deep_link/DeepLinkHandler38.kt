/*
 * Maps a neighbor-trend deep link either to the neighbor tab or to a trend destination. Filters
 * come from the query string, and optional search text comes from the second path segment. A
 * category_id selects a trend by category; otherwise the text names the trend.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.main_activity.NeighborTab
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendDestination
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendFragment
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendSortByBts.SortOfferByEnum
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.util.extensions.tryGetOrNull

internal object DeepLinkHandler38 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, path: String): Destination? {
        // A category_id that is present but not an integer makes toInt throw
        // NumberFormatException, which the catch turns into a null result for the whole link.
        return try {
            var id: Int? = uri.getQueryParameter("category_id")?.toInt()
            // pro_filter is checked before filter. Either one yields true only for "particulier",
            // and isPart stays null when neither is given.
            var isPart = uri.getQueryParameter("pro_filter")?.let {
                //particulier
                it == "particulier"

            } ?: uri.getQueryParameter("filter")?.let {
                //particulier
                it == "particulier"
            }
            val mode = uri.getQueryParameter("mode")?.let {
                it == "dispo"
            } ?: false
            // A missing sort_by and one that getFromApi cannot map both fall back to Date.
            val sortByParameter = uri.getQueryParameter("sort_by")?.let {
                SortOfferByEnum.getFromApi(it) ?: SortOfferByEnum.Date
            } ?: SortOfferByEnum.Date
            val text = uri.pathSegments?.tryGetOrNull(1)
            if (id == null) {
                // Without a category, missing or empty text, or the "search_redirect" segment,
                // opens NeighborTab. Any other text, such as "/x/plumber", becomes a trend named
                // "plumber" with categoryId -1.
                if (text.isNullOrEmpty() || text == "search_redirect") {
                    NeighborTab
                } else {
                    NeighborTrendDestination(
                        NeighborTrendFragment.Companion.TrendInfo(
                            categoryId = -1,
                            name = text,
                            isPart = isPart,
                            isAvailableNow = mode,
                            sortBy = sortByParameter,
                            startContext = CreateSearchActivity.Companion.StartContext.Unknown
                        )

                    )

                }

            } else {
                NeighborTrendDestination(
                    NeighborTrendFragment.Companion.TrendInfo(
                        categoryId = id,
                        name = "",
                        isPart = isPart,
                        isAvailableNow = mode,
                        sortBy = sortByParameter,
                        startContext = CreateSearchActivity.Companion.StartContext.Unknown
                    )

                )
            }
        } catch (e: NumberFormatException) {
            null
        }
    }
}
