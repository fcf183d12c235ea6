package talmeno.ilokyou.entity.subscription

import com.fasterxml.jackson.databind.JsonNode
import org.joda.time.DateTime
import talmeno.ilokyou.util.extensions.requireDateTime
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

/**
 * A pause the subscription can take: its type, the months skipped, its dates and the server's
 * wording of its length (e.g. "2 mois").
 */
data class PauseSubscription(
    val type: PauseType,
    val skipValue: Int,
    val pauseStart: DateTime,
    val pauseEnd: DateTime,
    private val pauseFormatted: String
) {
    fun getPauseFormatted() = pauseFormatted

    companion object {
        fun create(jsonNode: JsonNode) = PauseSubscription(
            PauseType.fromApi(jsonNode.tryString("pause_type")),
            jsonNode.tryInt("skip_months"),
            jsonNode.requireDateTime("pause_start"),
            jsonNode.requireDateTime("pause_end"),
            jsonNode.tryString("pause_formatted")
        )
    }
}
