/*
 * Turns one subscription JSON object from the API into a PayedSubData through the tryX extension
 * readers. Missing trial and free-month flags count as false, a missing trial end stays null, and
 * billing_period is mapped by PaymentType.getFromApi.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.payed_subscription

import com.fasterxml.jackson.databind.JsonNode
import org.joda.time.DateTime
import talmeno.ilokyou.activity.subscritions.PaymentType
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDateTime
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

data class PayedSubData(
    val id: Long,
    val subTyp: String,
    val createdAt: DateTime,
    val trialPeriod: Boolean,
    val trialEnd: DateTime?,
    val price: Double,
    val billingPeriod: PaymentType,
    val isOneFreeMonth: Boolean,
) {

    companion object {

        /**
         * Field names are snake_case API keys; subTyp keeps the raw subscription_type string,
         * while billing_period is converted into the PaymentType enum.
         */
        fun create(json: JsonNode): PayedSubData {
            return PayedSubData(
                id = json.tryLong("id"),
                subTyp = json.tryString("subscription_type"),
                createdAt = json.tryDateTime("created_at"),
                trialPeriod = json.tryBoolean("trial_period", default = false),
                trialEnd = json.tryDateTimeOrNull("trial_end"),
                price = json.tryDouble("price"),
                billingPeriod = PaymentType.getFromApi(json.tryString("billing_period")),
                isOneFreeMonth = json.tryBoolean("is_created_with_one_free_month", default = false)
            )
        }
    }
}
