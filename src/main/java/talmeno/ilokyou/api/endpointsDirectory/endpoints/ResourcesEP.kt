/*
 * Builds URL strings for shared resource endpoints such as address lookup, categories, flag
 * reasons and content, each appended to baseUrl.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

import java.net.URLEncoder

class ResourcesEP(private val baseUrl: String){

    fun checkVersionMobile(): String = baseUrl + "api/resources/mobile_apps_information"

    /**
     * The free-text query is form-encoded as UTF-8, so spaces become "+" and reserved characters
     * are percent-escaped; isPrecise is written as true or false.
     */
    fun addressSearch(query: String, isPrecise: Boolean): String =  baseUrl + "api/resources/address_search"  + "?query_str=${URLEncoder.encode(query, "UTF-8")}&is_precise=$isPrecise"

    fun addressReverse(longitude: Double, latitude: Double): String =  baseUrl + "api/resources/address_reverse"  + "?longitude=$longitude&latitude=$latitude"

    fun formAnswer(): String =  baseUrl + "api/profile/form_answers"
    /**
     * The path ends with a slash before the query string, and the filter text is form-encoded the
     * same way as in addressSearch.
     */
    fun serviceSearchCategories(search: String): String =  baseUrl + "api/resources/objects_or_services/" +"?filter=${URLEncoder.encode(search, "UTF-8")}"
    fun resourcesCategories(): String = baseUrl + "api/resources/categories"
    fun resourcesFlagReasons(): String   = baseUrl + "api/resources/flag_reasons"
    fun usersFlagFlagRequest(): String   = baseUrl + "api/flag/flag_request"

    fun getStats(): String =   baseUrl + "api/resources/content"

}
