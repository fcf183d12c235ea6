/*
 * Builds String URLs for moment endpoints by appending fixed paths and integer ids to baseUrl.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

class ThematicsEP(private val baseUrl: String) {
    fun thematicPostSearch(id:  Int) = "${baseUrl}api/searches/moment/$id"
    fun getAllThematics() = "${baseUrl}api/moments/moments"
    fun momentMoment(id: Int) = "${baseUrl}api/moments/moment/$id"


}
