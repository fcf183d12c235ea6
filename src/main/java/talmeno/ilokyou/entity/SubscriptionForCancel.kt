/*
 * Describes a parcelable subscription record that create builds from a possibly null JsonNode,
 * reading each key through tolerant helpers and falling back to a default when a value is absent.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class SubscriptionForCancel (
        val id: Int,
        val type: String,
        val subscriptionType: String,
        val trialEnd: DateTime?,
        val contractTerms: ContractTerms?,
        val isTrialPeriodExtended: Boolean
) : Parcelable {
    companion object {
        /**
         * With a null node, every field takes its fallback: id 0, empty strings, null trialEnd and
         * contractTerms, and false.
         */
        fun create(jsonNode: JsonNode?): SubscriptionForCancel {
            val id = jsonNode?.tryInt("id") ?: 0
            val type: String = jsonNode?.tryString("type") ?: ""
            val subscriptionType: String = jsonNode?.tryString("subscription_type") ?: ""
            val trialEnd: DateTime? = jsonNode?.tryDateTimeOrNull("trial_end")
            // ContractTerms.create runs only when the contract_terms node is found; otherwise the
            // field stays null.
            val contractTerms: ContractTerms? = jsonNode?.tryGet("contract_terms")?.let { ContractTerms.create(it) }
            val isTrialPeriodExtended: Boolean = jsonNode?.tryBoolean("is_trial_period_extended") ?: false
            return SubscriptionForCancel(id, type, subscriptionType, trialEnd, contractTerms, isTrialPeriodExtended)
        }
    }
}
