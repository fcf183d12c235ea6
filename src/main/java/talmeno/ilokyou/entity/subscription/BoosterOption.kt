/*
 * Builds the user's booster subscription from a data node and a meta node, turning the server's
 * booster_type string into a BoosterSubscriptionSelected.
 */
package talmeno.ilokyou.entity.subscription

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoFragment.BoosterSubscriptionSelected
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryString

/**
 * The user's booster subscription, the Premier one it is attached to (from meta), its type and
 * whether the profile is boosted today.
 */
data class BoosterOption(
    val subscriptionBoosterId: Int?,
    val subscriptionPremierId: Int?,
    val boosterType: BoosterSubscriptionSelected?,
    val isBoosted: Boolean,
    private val isAppleBoosterSubscription: Boolean
) {
    /**
     * The flag is private and reachable only through this method.
     */
    fun is_apple_booster_subscription() = isAppleBoosterSubscription

    companion object {
        /**
         * Only three booster_type strings map to a value, with "7_days" giving EVERY_DAY; any
         * other string gives a null boosterType. The Premier id comes from meta, not data.
         */
        fun create(data: JsonNode, meta: JsonNode) = BoosterOption(
            data.tryIntOrNull("subscription_booster_id"),
            meta.tryIntOrNull("subscription_premier_id"),
            when (data.tryString("booster_type")) {
                "1_day" -> BoosterSubscriptionSelected.ONE_DAY
                "3_days" -> BoosterSubscriptionSelected.THREE_DAY
                "7_days" -> BoosterSubscriptionSelected.EVERY_DAY
                else -> null
            },
            data.tryBoolean("is_boosted"),
            data.tryBoolean("is_apple_booster_subscription")
        )
    }
}
