package talmeno.ilokyou.api.endpointsDirectory.endpoints

/**
 * Exposes the single profile "available now" URL, rebuilt from the base on each read.
 */
class AvailableNowEP(private val baseUrl: String) {

    val profileAvailableNow: String
        get() = "${baseUrl}api/profile/available_now"

}
