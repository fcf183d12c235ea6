/*
 * A Parcelable total line built from JSON, holding a display type along with value and name
 * strings.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class OrderTotal(val type: OrderTotalType, val value: String, val name: String) : Parcelable {
    companion object {
        /**
         * Reads type, value and name through tryString, and a type string that matches no entry
         * becomes OrderTotalType.Unknown.
         */
        fun create(jsonNode: JsonNode): OrderTotal {
            val type: OrderTotalType = OrderTotalType.fromApi(jsonNode.tryString("type"))
            val value = jsonNode.tryString("value")
            val name = jsonNode.tryString("name")
            return OrderTotal(type, value, name)
        }
    }
}
