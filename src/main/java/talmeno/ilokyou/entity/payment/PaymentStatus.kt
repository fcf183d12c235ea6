/*
 * Maps API payment status strings to enum values, treating any unrecognized string as Failed.
 */
package talmeno.ilokyou.entity.payment

/**
 * Список возможных статусов платежа.
 */
enum class PaymentStatus(val apiValue: String) {
    Succeeded("succeeded"),
    Failed("failed");

    companion object {
        fun fromApi(apiValue: String): PaymentStatus {
            // Matching is case-sensitive, so "Succeeded" or an empty string falls through to
            // Failed.
            return entries
                .firstOrNull { it.apiValue == apiValue }
                ?: Failed
        }
    }
}
