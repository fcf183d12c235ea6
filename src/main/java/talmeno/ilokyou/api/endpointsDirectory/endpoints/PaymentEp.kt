/*
 * Builds the URLs for the payments, payment request and saved card endpoints. One of them, the
 * post-transaction action, sits under the messaging channel path instead.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

class PaymentEp(private val baseUrl: String) {

    fun postPayment(): String = baseUrl + "api/payments/payment"

    fun postPaymentRequest(): String = baseUrl + "api/payments/payment_request"

    /**
     * ref_type_id and ref_id are put in as plain numbers, and getPaymentRequest below takes the
     * same pair.
     */
    fun getPayment(refType: Int, refId: Long): String =
        baseUrl + "api/payments/initiate_payment?ref_type_id=$refType&ref_id=$refId"

    fun getPaymentRequest(refType: Int, refId: Long): String =
        baseUrl + "api/payments/initiate_payment_request?ref_type_id=$refType&ref_id=$refId"

    fun getCards(): String = baseUrl + "api/payments/cards"

    fun addCard(): String = baseUrl + "api/payments/card"

    fun checkPayment(uid: String) = baseUrl + "api/payments/payment/$uid"

    /**
     * Uses the messaging channel path, not the payments path.
     */
    fun finishPayment(channelId: Long) =
        "${baseUrl}api/messaging/channel/$channelId/actions_after_transaction_made"

    fun setDefaultCard(cardId: Long): String =
        baseUrl + "api/payments/card/$cardId/set_as_default"

    /**
     * Gives the same card path as setDefaultCard but without its suffix. The caller's HTTP method
     * sets the action.
     */
    fun deleteCard(cardId: Long): String =
        baseUrl + "api/payments/card/$cardId"
}
