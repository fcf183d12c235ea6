/*
 * Parcelable proposal whose secondary constructor fills it from a JSON object.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.requireInt

@Parcelize
class Proposal(
    val propositionId: Int,
    val name: String?,
    val waitingResiliation: Boolean
) : Parcelable {
    /**
     * The id is read with requireInt. A missing name gives null. waitingResiliation is true only
     * when the field's int value is 1, so a missing field or 0 gives false.
     */
    constructor(node: JsonNode): this(
        propositionId = node.requireInt("id"),
        name = node["name"]?.asText(),
        waitingResiliation = node["waiting_resiliation"]?.asInt() == 1,
    )
}
