package talmeno.ilokyou.entity.subscription

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryFloatOrNull
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

/**
 * One booster offer: its type ("1_day", "3_days" or "7_days"), its length in days, its price and
 * whether the user already has it.
 */
data class BoosterInitOption(
    val boosterType: String,
    val days: Int,
    val price: Float?,
    val current: Boolean
) {
    companion object {
        fun create(jsonNode: JsonNode) = BoosterInitOption(
            jsonNode.tryString("booster_type"),
            jsonNode.tryInt("days"),
            jsonNode.tryFloatOrNull("price"),
            jsonNode.tryBoolean("current")
        )
    }
}
