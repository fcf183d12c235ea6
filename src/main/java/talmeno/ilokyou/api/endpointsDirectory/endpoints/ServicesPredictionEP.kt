/*
 * Returns fixed URL strings, built from baseUrl, for category prediction, search initiation and
 * the argus resource.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

class ServicesPredictionEP(private val baseUrl: String){

    fun postArgus(): String = baseUrl + "api/resources/argus"
    fun predictCategory(): String = baseUrl + "api/service_prediction/categories"

    fun initiateSearch(): String = baseUrl + "api/searches/initiate_search"

}
