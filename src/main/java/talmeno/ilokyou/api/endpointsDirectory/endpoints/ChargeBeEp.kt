package talmeno.ilokyou.api.endpointsDirectory.endpoints

/**
 * The first two functions build API URLs from the base, and the other three decorate a URL the
 * caller already holds.
 */
class ChargeBeEp(private val baseUrl: String) {

    fun chargeBeUrl() = "${baseUrl}api/subscriptions/create_portal_session"

    fun getRegulariseUrl() = "${baseUrl}api/subscriptions/open_collect_now_page_url"

    /**
     * These three ignore baseUrl and append a parameter starting with "&". The given url must
     * therefore already carry a query string. The bracketed parameter name is added as is, with no
     * encoding.
     */
    fun changePayement(url: String) = "$url&fwt[name]=portal_edit_payment_method"

    fun changeAddress(url: String) = "$url&fwt[name]=portal_address"

    fun getReceipt(url: String) = "$url&fwt[name]=portal_billing_history"

}
