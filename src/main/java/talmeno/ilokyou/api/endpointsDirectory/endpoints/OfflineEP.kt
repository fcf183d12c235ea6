/*
 * Builds the sign-in and sign-up URLs for the users API.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

class OfflineEP(private val baseUrl: String) {

    fun login(): String = baseUrl + "api/users/signin"

    fun signUp(): String = baseUrl + "api/users/user"
}
