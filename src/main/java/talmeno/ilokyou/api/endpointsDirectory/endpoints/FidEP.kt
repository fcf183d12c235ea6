package talmeno.ilokyou.api.endpointsDirectory.endpoints

/**
 * Two getter properties return URLs under "api/fid/", rebuilt on each access.
 */
class FidEP(private val baseUrl: String) {

    val fidCurrentPrice: String get() = "${baseUrl}api/fid/current_prize"

    val fidUserTicket: String get() = "${baseUrl}api/fid/user_tickets"

}
