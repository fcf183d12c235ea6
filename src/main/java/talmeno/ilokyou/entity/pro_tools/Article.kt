/*
 * Models a priced quote line that can be built from JSON in two ways and written back as a JSON
 * reference. create reads a plain item and gives it recyclerId 0, with no order item, quantity 1.0
 * and no discount. createFromDevis reads a line already in a quote: it takes recyclerId and
 * orderItemId from the same "id" field and also reads quantity, comment and discount. toJsonString
 * writes only orderItemId, so an Article from create serializes with a null id.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryDoubleOrNull
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

@Parcelize
data class Article(var id: Long, var title: String, var priceHt: Double, var vat: Double, var priceTtc: Double,
                   override var type: DevisListType, override var recyclerId: Long,
                   var open: Boolean = false, var quantity: Double = 1.0, var commment: String? = null, var remise: Double? = null, var remiseType: String ="%",
                   var orderItemId: Long? = null) : DevisListTyped(), Parcelable {
    companion object {
        const val NewFromList: Long = -2L
        fun create(node: JsonNode): Article {
            // For example, price_te 100 with tax_rate 20 gives priceTi 120, which is used only
            // when price_ti is absent.
            val priceTe = node.tryDouble(arrayOf("price_te"))
            // Fallback TTC price computed from the HT price and the tax rate
            val priceTi = priceTe + node.tryDouble(arrayOf("tax_rate")) * priceTe / 100
            // The id is read from "id", and "item_id" is the fallback when it is absent.
            return Article(node.tryLong(arrayOf("id"), node.tryLong(arrayOf("item_id"))),
                    node.tryString(arrayOf("name")),
                    node.tryDouble(arrayOf("price_te")),
                    node.tryDouble(arrayOf("tax_rate")),
                    node.tryDouble(arrayOf("price_ti"), priceTi),
                    DevisListType.WithPrice,  0)
        }

        fun createFromDevis(node: JsonNode): Article {
            // A discount amount means a fixed-value discount, otherwise a percentage
            val remiseType = if(node.tryIntOrNull("discount_amount") == null) "%" else "€"
            return Article(node.tryLong(arrayOf("item_id")),
                    node.tryString(arrayOf("name")),
                    node.tryDouble(arrayOf("price_te")),
                    node.tryDouble(arrayOf("tax_rate")),
                    node.tryDouble(arrayOf("price_ti")),
                    DevisListType.WithPrice,  node.tryLong(arrayOf("id")), quantity = node.tryDouble(arrayOf("quantity"), 1.0),
                    commment = node.tryStringOrNull(arrayOf("comment")),
                    remise = (node.tryDoubleOrNull("discount_rate", default = node.tryDoubleOrNull("discount_amount"))),
                    remiseType = remiseType,
                    orderItemId = node.tryLong(arrayOf("id")))
        }
    }
    /**
     * Title, prices, quantity and discount are left out, so the line is referenced only through
     * its order item id.
     */
    override fun toJsonString(): String {
        return """{"type" : "order_item","id" : $orderItemId}"""
    }
}
