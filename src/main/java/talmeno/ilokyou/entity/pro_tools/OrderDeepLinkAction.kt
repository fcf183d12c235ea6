/*
 * Enumerates order deep-link actions, each tied to the string the API sends.
 */
package talmeno.ilokyou.entity.pro_tools

enum class OrderDeepLinkAction(val apiValue: String) {
    ReviveCustomer("revive_customer"),
    Invoice("invoice"),
    Send("send"),
    Pay("order_payment");

    companion object {
        /**
         * The match is exact and case-sensitive, and null or an unknown string returns null.
         */
        fun fromApi(apiValue: String?): OrderDeepLinkAction? = OrderDeepLinkAction.entries.firstOrNull { it.apiValue == apiValue }
    }

}
