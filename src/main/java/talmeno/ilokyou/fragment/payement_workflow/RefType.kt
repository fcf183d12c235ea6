/*
 * Maps referenced entity kinds to their integer API codes.
 */
package talmeno.ilokyou.fragment.payement_workflow

enum class RefType(val apiValue: Int) {

    User(102),
    Order(112),
    PaymentReq(113),

    MessagingChannel(301);

    companion object {
        /**
         * Returns null when the code is null or matches no entry.
         */
        fun fromApi(apiValue: Int?): RefType? =
            entries.firstOrNull { it.apiValue == apiValue }
    }
}
