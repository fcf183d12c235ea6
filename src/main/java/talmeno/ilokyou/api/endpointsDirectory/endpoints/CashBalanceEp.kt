package talmeno.ilokyou.api.endpointsDirectory.endpoints

/**
 * Groups balance, contact, payout, SMS verification and bank account URLs. The two properties are
 * getters, so they reflect the base URL at every read.
 */
class CashBalanceEp(private val baseUrl: String) {

    val balance: String get() = "${baseUrl}api/profile/balance"
    val contacts: String get() = "${baseUrl}api/profile/contacts"

    /**
     * The user id is placed between "contacts/" and "/relationships".
     */
    fun getContactRelationShips(userId: Long) = "${baseUrl}api/profile/contacts/$userId/relationships"

    fun postAskForPayout() = "${baseUrl}api/payments/ask_for_payout"

    fun postSmsVerif() = "${baseUrl}api/profile/send_sms_verification_code"

    fun bankAccount() = "${baseUrl}api/payments/bank_account"

}
