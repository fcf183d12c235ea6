/*
 * Holds a parcelable result read from a JSON node: title, content text, a type picked by the
 * numeric code, and proposals built from meta.selections_premier.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class SV3BResult(
    val title: String,
    val description: String,
    val type: SV3BType,
    val selections: List<Proposal>,
): Parcelable {
    companion object {
        /**
         * A code matching no SV3BType entry makes fromApiErrorCode throw, so no result is built.
         */
        fun create(json: JsonNode) = SV3BResult(
            json.tryString(arrayOf("title")),
            json.tryString(arrayOf("content")),
            SV3BType.fromApiErrorCode(json.tryInt(arrayOf("code"))),
            json.tryMap(arrayOf("meta", "selections_premier")) { Proposal(it) },
        )
    }
}
