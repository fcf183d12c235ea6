package talmeno.ilokyou.entity.subscription

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryMap

/**
 * The booster offers the user can take, for the Premier subscription that meta names.
 */
data class BoosterInfo(
    val options: List<BoosterInitOption>,
    val subscriptionPremierId: Int?
) {
    companion object {
        fun create(data: JsonNode, meta: JsonNode) = BoosterInfo(
            data.tryMap("options") { BoosterInitOption.create(it) },
            meta.tryIntOrNull("subscription_premier_id")
        )
    }
}
