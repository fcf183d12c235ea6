/*
 * Holds the availability-option state parsed from one JSON node, and is Parcelable so it can be
 * passed between Android components. The companion's create builds every field from its own key in
 * that node.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
class AvailableNowObject (
    var isAvailableOptionLocked: Boolean,
    var canActivateAvailableOption: Boolean,
    val availableEndAtListValue: List<String>,
    val availableEndAtListName: List<String>,
    val availableEndAtSelected: String,
    val availableEndAtTimeleftFormatted: String?
) : Parcelable {

    companion object {
        /**
         * The lock flag is read with true as its second argument and the activation flag with
         * false, so a missing lock key is not taken as unlocked.
         */
        fun create(node: JsonNode) = AvailableNowObject(
            node.tryBoolean(arrayOf("is_available_option_locked"), true),
            node.tryBoolean(arrayOf("can_activate_available_option"), false),
            node.tryMap(arrayOf("available_end_at_list")) {
                // Both lists walk the same available_end_at_list: this one keeps each element's
                // value and the next keeps its name. They pair up by position if tryMap keeps
                // element order.
                it.tryString(arrayOf("value"))
            },
            node.tryMap(arrayOf("available_end_at_list")) {
                it.tryString(arrayOf("name"))
            },
            node.tryString(arrayOf("available_end_at_selected")),
            node.tryString(arrayOf("available_end_at_timeleft_formatted"))
        )
    }
}
