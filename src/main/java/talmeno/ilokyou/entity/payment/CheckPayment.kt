/*
 * Holds the outcome of checking a payment, built from one JSON node and made Parcelable so it can
 * be passed between Android components.
 */
package talmeno.ilokyou.entity.payment

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

@Parcelize
data class CheckPayment(
    val id: Long,
    val status: PaymentStatus,
    val requestPaymentItem: RequestPaymentItem,
    val errorMessage: String?
) : Parcelable {
    companion object {
        fun create(
            node: JsonNode
        ): CheckPayment {
            // The whole node, not a sub-node, goes to RequestPaymentItem.create, so its fields sit
            // beside id and payment_status; id is required, error_message may be null.
            return CheckPayment(
                id = node.requireLong("id"),
                status = PaymentStatus.fromApi(node.tryString("payment_status")),
                requestPaymentItem = RequestPaymentItem.create(node),
                errorMessage = node.tryStringOrNull("error_message")
            )
        }
    }
}
