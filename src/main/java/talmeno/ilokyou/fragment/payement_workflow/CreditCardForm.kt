/*
 * Holds card details from a payment form and computes validity flags on every read from the
 * current mutable values. The regexes are excluded from parceling and rebuilt on construction, so
 * only the six constructor fields are parceled.
 */
package talmeno.ilokyou.fragment.payement_workflow

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

@Parcelize
data class CreditCardForm(
    var userCardName: String,
    var cardNumber: String,
    var expireDate: String,
    var csv: String,
    var name: String?,
    var isDefault: Boolean
) : Parcelable {
    @IgnoredOnParcel
    private val cardNumberRegex =
        Regex("^(?:4[0-9]{12}(?:[0-9]{3})?|5[1-5][0-9]{14}|6(?:011|5[0-9][0-9])[0-9]{12}|3[47][0-9]{13}|3(?:0[0-5]|[68][0-9])[0-9]{11}|(?:2131|1800|35\\d{3})\\d{11})$")
    /**
     * Needs exactly four digits, MM then YY, with a nonzero first year digit: 0527 passes, 0507
     * fails.
     */
    @IgnoredOnParcel
    private val cardExpRegex = Regex("^(0[1-9]|1[0-2])[1-9][0-9]$")
    @IgnoredOnParcel
    private val cardCvvRegex = Regex("^[0-9]{3,4}$")
    /**
     * Whole-string match, so card numbers containing spaces or dashes fail.
     */
    val isCardNumberValid: Boolean
        get() = cardNumber.isNotEmpty() && cardNumberRegex.matches(cardNumber)
    val isCvvValid: Boolean
        get() = csv.isNotEmpty() && cardCvvRegex.matches(csv)
    val isExpireDateValid: Boolean
        get() {
            if (expireDate.isEmpty() || !cardExpRegex.matches(expireDate)) {
                return false
            }
            // expireDate is MMYY
            val month = expireDate.take(2).toInt()
            // Example: 0527 gives month 5 and year 2027, then the 28th of that month.
            val year = ("20" + expireDate.takeLast(2)).toInt()
            // Valid if not yet expired and at most ten years ahead
            val date = DateTime(year, month, 28, 1, 1, 1)
            val maxDate = DateTime().plusYears(10)
            return if (date.isBeforeNow) {
                false
            } else {
                !date.isAfter(maxDate)
            }
        }
}
