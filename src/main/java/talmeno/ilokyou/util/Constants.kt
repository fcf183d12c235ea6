/*
 * Groups three distinct integer codes, 1550 to 1552, for the approved, refused and cancelled
 * payment outcomes.
 */
package talmeno.ilokyou.util

object Constants {
    const val RESULT_PAYMENT_APPROVED = 1550
    const val RESULT_PAYMENT_REFUSED = 1551
    const val RESULT_PAYMENT_CANCELLED = 1552
}
