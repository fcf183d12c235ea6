/*
 * Holds one payment record built from an API JSON node, and it can be passed between Android
 * components as a Parcelable. The factory reads each field through the try-helpers, builds the
 * nested Customer and maps the payment method code to a PaymentsType.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull
import talmeno.ilokyou.util.extensions.tryGet

@Parcelize
data class Payment(
    val id: Long,
    val customer: Customer,
    val createdAt: DateTime,
    val paymentType: PaymentsType,
    val comment: String?,
    val price: Double,
    val orderId: Long,
    val orderFormatted: String
) : Parcelable {
    companion object {
        /**
         * When "date" is null, createdAt falls back to DateTime.now(). The customer comes from
         * relationships.customer, or from the payment node itself if that path gives null. The
         * order id and formatted number are both read under relationships.order.
         */
        fun create(jsonNode: JsonNode) = Payment(
            createdAt = jsonNode.tryStringOrNull("date")?.let { Formatter.api_yyyyMMdd.parseDateTime(it) }
                ?: DateTime.now(),
            id = jsonNode.tryLong("id"),
            customer = Customer.create(jsonNode.tryGet("relationships", "customer") ?: jsonNode),
            paymentType = PaymentsType.fromApi(jsonNode.tryString("payment_method")),
            comment = jsonNode.tryStringOrNull("comment"),
            price = jsonNode.tryDouble("amount"),
            orderId = jsonNode.tryLong("relationships", "order", "id"),
            orderFormatted = jsonNode.tryString("relationships", "order", "order_number_formatted")
        )
    }
}
