package talmeno.ilokyou.entity.payment

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * Основная информация для отправки запроса на оплату.
 *
 * [type] тип платежа
 * [amount] сумма
 * [comment] комментарий платежа
 * [balance] остаток баланса
 * [hasCard] есть платежные карты
 * [objectId] ID объекта платежа
 * [objectName] название объекта платежа
 * [card] платежная карта
 */
@Parcelize
data class RequestPaymentItem(
    val type: String,
    var amount: Double,
    var comment: String?,
    val balance: Double,
    var hasCard: Boolean,
    var objectId: Int?,
    var objectName: String?,
    var card: NewCreditCard?
) : Parcelable {
    companion object {
        /**
         * Reads the JSON key has_cards, not hasCard, and passes false as its default. The card
         * stays null when the relationships/default_card lookup yields null; otherwise
         * NewCreditCard.create parses that node. Only objectId and objectName use the OrNull
         * readers.
         */
        fun create(node: JsonNode) = RequestPaymentItem(
            type = node.tryString("type"),
            amount = node.tryDouble("amount"),
            comment = node.tryString("comment"),
            balance = node.tryDouble("balance"),
            hasCard = node.tryBoolean("has_cards", default = false),
            objectId = node.tryIntOrNull("object_id"),
            objectName = node.tryStringOrNull("object_name"),
            card = node.tryGet("relationships", "default_card")?.let { NewCreditCard.create(it) }
        )
    }
}
