package talmeno.ilokyou.api.endpointsDirectory.endpoints

/**
 * Holds the one URL under "api/payments/" for starting a card registration.
 */
class MangoPayEp(private val baseUrl: String) {

    val initCardReg: String get() = "${baseUrl}api/payments/initiate_card_registration"

}
