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
            // Example: price_te 100 with tax_rate 20 gives a fallback price_ti of 120.
            val priceTe = tryDouble(node, arrayOf("price_te"))
            // Fallback TTC price computed from the HT price and the tax rate
            val priceTi = priceTe + tryDouble(node, arrayOf("tax_rate")) * priceTe / 100
            // "id" is preferred and "item_id" is read only as its default; recyclerId is always 0
            // here.
            return Article(tryLong(node, arrayOf("id"), tryLong(node, arrayOf("item_id"))),
                    tryString(node, arrayOf("name")),
                    tryDouble(node, arrayOf("price_te")),
                    tryDouble(node, arrayOf("tax_rate")),
                    tryDouble(node, arrayOf("price_ti"), priceTi),
                    DevisListType.WithPrice,  0)
        }

        fun createFromDevis(node: JsonNode): Article {
            // A discount amount means a fixed-value discount, otherwise a percentage
            val remiseType = if(tryIntOrNull(node,"discount_amount") == null) "%" else "€"
            // The catalogue id comes from item_id, while the node's own id becomes both recyclerId
            // and orderItemId.
            return Article(tryLong(node, arrayOf("item_id")),
                    tryString(node, arrayOf("name")),
                    tryDouble(node, arrayOf("price_te")),
                    tryDouble(node, arrayOf("tax_rate")),
                    tryDouble(node, arrayOf("price_ti")),
                    DevisListType.WithPrice,  tryLong(node, arrayOf("id")), quantity = tryDouble(node, arrayOf("quantity"), 1.0),
                    commment = tryStringOrNull(node, arrayOf("comment")),
                    remise = (tryDoubleOrNull(node, arrayOf("discount_rate"), tryDoubleOrNull(node, arrayOf("discount_amount")))),
                    remiseType = remiseType,
                    orderItemId = tryLong(node, arrayOf("id")))
        }
    }
    /**
     * Only the order item id is serialized, so an article with no orderItemId is written as "id" :
     * null.
     */
    override fun toJsonString(): String {
        return """{"type" : "order_item","id" : $orderItemId}"""
    }
}
