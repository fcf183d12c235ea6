/*
 * Builds the URLs for the news feed, the home banner and poll answers.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

class NewsFeedEP(private val baseUrl: String) {
    /**
     * force_refresh is always the first parameter, so pagination_data follows with "&". A null or
     * blank page is left out, so the first call gives just "?force_refresh=false".
     */
    fun newsfeedElementsWithMeta(page: String?, forceRefresh: Boolean = false): String {
        var request = "${baseUrl}api/newsfeed/newsfeed?force_refresh=$forceRefresh"
        if (!page.isNullOrBlank())
            request += "&pagination_data=$page"
        return request
    }

    fun newsFeedBanner(): String = baseUrl + "api/events/home_banner"
    fun answer(): String = baseUrl + "api/polls/poll"
}
