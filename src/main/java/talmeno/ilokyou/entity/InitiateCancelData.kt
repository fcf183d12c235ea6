/*
 * Parses the response that starts a cancellation into a parcelable bundle: the cancellation
 * process, whether pausing is allowed, the subscription to cancel and any promotional offers. The
 * tryGet, tryString and tryBoolean extensions read each field before the nested objects are built
 * through their own create factories.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class InitiateCancelData(
    val cancellationProcess: String,
    val canPauseSubscription: Boolean,
    val subscription: SubscriptionForCancel,
    val promotionals: List<Promotional>
) : Parcelable {

    companion object {
        fun create(jsonNode: JsonNode): InitiateCancelData {
            val subscription = jsonNode.tryGet("subscription")
            val promotionals = jsonNode.tryGet("promotionals")
            val cancellationProcess = jsonNode.tryString("cancellation_process")
            val canPauseSubscription = jsonNode.tryBoolean("can_pause_subscription")

            val subscriptionN = SubscriptionForCancel.create(subscription)
            // A missing promotionals node gives an empty list rather than null, while the
            // subscription node is passed to SubscriptionForCancel.create exactly as tryGet
            // returned it.
            val promotionalsN = promotionals?.map { myNode ->
                Promotional.create(myNode)
            } ?: emptyList()

            return InitiateCancelData(
                cancellationProcess, canPauseSubscription, subscriptionN, promotionalsN
            )
        }
    }
}
