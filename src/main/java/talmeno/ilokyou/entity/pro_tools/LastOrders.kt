/*
 * Immutable parcelable summary of a recent order, filled from one JSON node by create; every field
 * is read through the try helpers, with no validation here.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
@StabilityInferred(parameters = 1)
data class LastOrders(
    val type: String,
    val orderId: Long,
    val orderNumberFormatted: String,
    val displayName: String,
    val avatarUrl: String,
    val dateFormatted: String,
    val total: Double
) : Parcelable {
    companion object {
        fun create(jsonNode: JsonNode): LastOrders {
            // total reads "amount" and passes the "price_total_te" reading as its second argument,
            // so both keys are looked up on every call even when "amount" is present.
            return LastOrders(
                jsonNode.tryString(arrayOf("type")),
                jsonNode.tryLong(arrayOf("order_id")),
                jsonNode.tryString(arrayOf("order_number_formatted")),
                jsonNode.tryString(arrayOf("display_name")),
                jsonNode.tryString(arrayOf("avatar_url")),
                jsonNode.tryString(arrayOf("date_formatted")),
                jsonNode.tryDouble(arrayOf("amount"), jsonNode.tryDouble(arrayOf("price_total_te")))
            )
        }
    }
}
