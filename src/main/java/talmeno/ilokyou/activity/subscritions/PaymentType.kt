/*
 * Maps billing periods to their API strings; getFromApi needs an exact match and returns Yearly
 * for any unknown value.
 */
package talmeno.ilokyou.activity.subscritions

enum class PaymentType(
    val apiValue: String,
) {
    Monthly(apiValue = "month"),
    Yearly(apiValue = "year");

    companion object {

        fun getFromApi(
            apiValue: String
        ): PaymentType =
            entries.firstOrNull { it.apiValue == apiValue }
                ?:Yearly
    }
}
