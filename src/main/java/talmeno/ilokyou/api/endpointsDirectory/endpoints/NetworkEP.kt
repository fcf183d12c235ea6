/*
 * Builds the URLs for the neighbors feed, favorites, global search and contact-book endpoints from
 * the given base URL. The feed and category builders add optional query parameters one at a time,
 * and each builder tracks whether a "?" is already present. Only the search text in
 * getSearchAutoCompletion is URL-encoded.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

import java.net.URLEncoder
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.SearchNeighborModel

class NetworkEP(private val baseUrl: String) {
    /**
     * pagination_data, when given, opens the query. The coordinates are added only when both are
     * non-null, joined with "&" if a "?" is already there and with "?" otherwise. For example, no
     * page with latitude 1.0 and longitude 2.0 gives "feed?latitude=1.0&longitude=2.0".
     */
    fun myNetworkElements(page: String?, latitude: Double?, longitude: Double?): String {
        var request = "${baseUrl}api/neighbors/feed"
        page?.let {
            request += "?pagination_data=$page"
        }
        return if (latitude != null && longitude != null) request + "${if (request.contains("?")) "&" else "?"}latitude=$latitude&longitude=$longitude"
        else request
    }

    /**
     * Ends with a bare "?", while addMultipleFavorite uses the same path without it.
     */
    fun favoritesElements(): String = baseUrl + "api/profile/favorites?"
    fun addMultipleFavorite(): String = baseUrl + "api/profile/favorites"
    fun deleteFavoriteElement(userId: Long? = null): String = baseUrl + "api/profile/favorites/$userId"
    /**
     * The query string is encoded as UTF-8 form data, and queryType goes in as it stands.
     */
    fun getSearchAutoCompletion(queryType: String, queryString: String): String =
        baseUrl + "api/resources/global_finder?query_type=$queryType&query_str=${URLEncoder.encode(queryString, "UTF-8")}"

    /**
     * Category and sort always come first and page always last. When onlyFavorite is true,
     * proStatus is ignored. For example, favorites only with page 1 gives
     * "...&sort_by=X&only_favorites=1&page=1".
     */
    fun getSearchResult(searchNeighborModel: SearchNeighborModel): String {
        var request = baseUrl + "api/neighbors/category?category_id_or_slug=${searchNeighborModel.categoriesIdOrSlug}&sort_by=${searchNeighborModel.sortBy}"
        if(searchNeighborModel.onlyAvailableNow)
            request += "&only_available_now=1"
        if(searchNeighborModel.onlyFavorite)
            request += "&only_favorites=1"
        else if(searchNeighborModel.proStatus){
            request += "&part_pro_statuses=1,2"
        }
        if(searchNeighborModel.latitude != null && searchNeighborModel.longitude != null) {
            request += "&latitude=${searchNeighborModel.latitude}&longitude=${searchNeighborModel.longitude}"
        }
        if (!searchNeighborModel.searchValue.isNullOrEmpty()) {
            request += "&query_str=${searchNeighborModel.searchValue}"
        }
        request += "&page=${searchNeighborModel.page}"
        return request
    }
    /**
     * "$baseUrl" yields the same text as baseUrl.
     */
    fun matchContactsApi() = "$baseUrl" + "api/profile/phone_contact_book"

    fun sendedSmsNumbers() = "$baseUrl" + "api/profile/store_user_invitation"

    fun getNeighborsServiceTrends() =
        "${baseUrl}api/neighbors/services_trends"
}
