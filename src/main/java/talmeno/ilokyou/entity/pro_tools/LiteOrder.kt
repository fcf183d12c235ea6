/*
 * Turns order JSON from the API into an immutable order summary. The only mutable field is the
 * attached file list. `create` unwraps a response whose order sits under "data", with optional
 * extras under "meta". It also builds the nested files, history, totals and insurances through
 * each item type's own `create`. `createForHistory` reads a flat order object instead and leaves
 * the phone null and every list empty. Both factories derive the same combined quote/invoice
 * number and `hasBoth` flag.
 */
package talmeno.ilokyou.entity.pro_tools

import com.fasterxml.jackson.databind.JsonNode

import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * attachedFiles is a var, so callers can replace the file list after parsing. Every other property
 * is fixed at construction.
 */
data class LiteOrder(
    val id: Long,
    val orderStatus: OrderStatus,
    val devisNumber: String,
    val hasBoth: Boolean,
    val createDate: String,
    val proName: String,
    val userPhone: String?,
    var attachedFiles: List<FileItem>,
    val history: List<HistoryItem>,
    val total: List<OrderTotal>,
    val insuranceList: List<Account.InsuranceItem>
) {
    companion object {
        fun create(jsonNode: JsonNode): LiteOrder {
            // The "data" field is required: the `!!` throws when it is absent. "meta" may be
            // missing, and then the insurance list below ends up empty.
            val data = jsonNode.get("data")!!
            val meta = jsonNode.tryGet("meta")

            val devisNumber: String
            // The number and the flag are set together across four cases. With quote "Q1" and
            // invoice "I2", the number is "Q1/I2" and hasBoth is true. With only the invoice it is
            // "I2", and with only the quote it is "Q1", both with hasBoth false. With neither, it
            // is "" and false.
            val hasBoth: Boolean = if ( data.tryStringOrNull("invoice_number") == null &&
                data.tryStringOrNull("quote_number") == null
            ) {
                devisNumber = ""
                false
            } else if (data.tryStringOrNull("invoice_number") != null &&
                data.tryStringOrNull("quote_number") == null
            ) {
                devisNumber = data.tryString("invoice_number")
                false
            } else if (data.tryStringOrNull("invoice_number") == null &&
                data.tryStringOrNull("quote_number") != null
            ) {
                devisNumber = data.tryString("quote_number")
                false
            } else {
                devisNumber = "${data.tryString("quote_number")}/${data.tryString("invoice_number")}"
                true
            }

            return LiteOrder(
                id = data.tryLong("id"),
                orderStatus = OrderStatus.fromApi(data.tryString("order_status")),
                createDate = data.tryString("date_formatted"),
                proName = data.tryString("user_display_name"),
                userPhone = data.tryStringOrNull("relationships", "order_customer", "mobile_phone"),
                devisNumber = devisNumber,
                hasBoth = hasBoth,
                attachedFiles = data.tryGet("attached_files")?.map { FileItem.create(it) } ?: emptyList(),
                history = data.tryGet("history")?.map { HistoryItem.create(it) } ?: emptyList(),
                total = data.tryGet("order_summary")?.map { OrderTotal.create(it) } ?: emptyList(),
                insuranceList = meta?.tryGet("user_pro_insurances")?.map { Account.InsuranceItem.create(it) } ?: emptyList()
            )
        }

        /**
         * The node is read directly, with no "data" wrapper. Only scalar fields and the derived
         * number are filled in, so history rows carry no phone, files, totals or insurances.
         */
        fun createForHistory(json: JsonNode): LiteOrder {
            val devisNumber: String
            val hasBoth: Boolean = if ( json.tryStringOrNull("invoice_number") == null &&
                json.tryStringOrNull("quote_number") == null
            ) {
                devisNumber = ""
                false
            } else if (json.tryStringOrNull("invoice_number") != null &&
                json.tryStringOrNull("quote_number") == null
            ) {
                devisNumber = json.tryString("invoice_number")
                false
            } else if (json.tryStringOrNull("invoice_number") == null &&
                json.tryStringOrNull("quote_number") != null
            ) {
                devisNumber = json.tryString("quote_number")
                false
            } else {
                devisNumber = "${json.tryString("quote_number")}/${json.tryString("invoice_number")}"
                true
            }

            return LiteOrder(
                id = json.tryLong("id"),
                orderStatus = OrderStatus.fromApi(json.tryString("order_status")),
                createDate = json.tryString("date_formatted"),
                proName = json.tryString("user_display_name"),
                userPhone = null,
                devisNumber = devisNumber,
                hasBoth = hasBoth,
                attachedFiles = emptyList(),
                history = emptyList(),
                total = emptyList(),
                insuranceList = emptyList()
            )
        }
    }
}
