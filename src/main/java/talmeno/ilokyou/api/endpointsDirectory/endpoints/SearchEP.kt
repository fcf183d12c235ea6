/*
 * Builds URL strings for search details, publishing state, recommendations and tracking by
 * appending paths to baseUrl. The paths use both the "api/searches" and "api/search" prefixes, so
 * each method's prefix must stay as written.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

class SearchEP(private val baseUrl: String){

    fun getSearchDetail(searchId: Long): String = baseUrl + "api/searches/search/$searchId"
    fun searchUnpublished(searchId: Long): String = baseUrl + "api/searches/search/$searchId/depublish"
    fun searchUnpublishedReason(searchId: Long): String = baseUrl + "api/searches/search/$searchId/depublish_reason"
    /**
     * This endpoint takes its page as page_number, not page.
     */
    fun searchMySearches(page: Int): String =  baseUrl + "api/profile/searches"+"?page_number=$page"


    fun postSearch(): String = baseUrl + "api/search/search"

    fun postPrivateSearch(): String = baseUrl + "api/searches/private_search"
    fun postRecommendation(searchId: Long): String = baseUrl + "api/search/$searchId/recommend_profile"
    fun getRecommendations(searchId: Long): String = baseUrl + "api/search/$searchId/profiles_recommendations"

    fun searchTinder(searchId: Long): String = baseUrl + "api/search/private_search/$searchId/available_now"

    /**
     * Takes the search as a string uuid in the path, unlike the numeric ids used by the other
     * methods.
     */
    fun scheduleToPublic(uuid: String): String = baseUrl + "api/search/private_search/$uuid/schedule_to_public"

    fun abandonedSearch(): String =  baseUrl + "api/searches/track_abandoned_search"

}
