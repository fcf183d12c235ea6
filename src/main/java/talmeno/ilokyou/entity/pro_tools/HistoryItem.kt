/*
 * Immutable parcelable history entry whose create factory reads id, history type and preformatted
 * date from a JSON node.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
@StabilityInferred(parameters = 1)
data class HistoryItem(val id: Long, val status: HistoryStatus, val dateFormatted: String) :
    Parcelable {
    companion object {
        fun create(json: JsonNode): HistoryItem {
            // The raw "history_type" string is handed to HistoryStatus.fromApi, so the mapping to
            // a status lives there; the date stays as preformatted text.
            return HistoryItem(
                json.tryLong(arrayOf("id")),
                HistoryStatus.fromApi(json.tryString(arrayOf("history_type"))),
                json.tryString(arrayOf("date_formatted"))
            )
        }
    }
}
