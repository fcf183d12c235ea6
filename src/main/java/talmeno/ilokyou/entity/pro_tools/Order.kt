/*
 * Turns an order JSON response into a Parcelable Order that Android components can pass around.
 * Order.create reads the "data" node and merges its layout templates and order items into one
 * display list, in template order. It also folds the quote and invoice numbers into one label.
 * TinyOrder is a lighter summary, built either from a full Order or from a list-entry JSON. The
 * MetaFilter extension at the end syncs a filter tree's checked flags with a list of selected ids.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryDoubleOrNull
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryLongOrNull
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

@Parcelize
data class Order(
    val id: Long,
    val customer: Customer,
    val devisNumber: String,
    val hasBoth: Boolean,
    val createDate: String,
    val searchId: Long?,
    val orderStatus: OrderStatus,
    var archived: Boolean,
    var description: String,
    var categoryId: Int?,
    var categoryTitle: String?,
    var discountType: String,
    var discountAmount: Double?,
    var depositType: String,
    var depositAmount: Double?,
    var templates: List<Companion.Template>,
    var articles: MutableList<DevisListTyped>,
    var attachedFiles: List<FileItem>,
    val history: List<HistoryItem>,
    val total: List<OrderTotal>,
    val totalTi: Double,
    val depositRemainingToPay: Double,
    val dueAmount: Double?,
    val insuranceList: List<Account.InsuranceItem>,
    var open: Boolean = false
) : Parcelable {

    /**
     * In Draft or ToSend status the customer can be changed only while history is empty. Every
     * other status returns true.
     */
    fun customerCanBeChanged(): Boolean = if ((orderStatus == OrderStatus.Draft || orderStatus == OrderStatus.ToSend)) {
        history.isEmpty()
    } else {
        true
    }

    /**
     * dateFormatted is passed as an empty string rather than createDate. userId takes the
     * customer's id, and a null categoryTitle becomes "".
     */
    fun toTinyOrder(): Companion.TinyOrder = Companion.TinyOrder(
        id,
        orderStatus,
        customer.id,
        searchId,
        "",
        categoryTitle ?: "",
        customer,
        devisNumber,
        hasBoth,
        dueAmount,
        depositRemainingToPay,
        archived
    )

    companion object {

        fun create(jsonNode: JsonNode): Order {

            // Plain get is used here, so the root must contain "data".
            val data = jsonNode.get("data")

            // A missing "meta" node gives an empty insurance list.
            val insuranceList = jsonNode.tryGet("meta")?.map { Account.InsuranceItem.create(it) } ?: emptyList()

            // A readable integer discount_rate means a percent discount, e.g. discount_rate 10
            // gives "%". If tryIntOrNull returns null, the discount is a fixed "€" amount.
            val discountType = if (data.tryIntOrNull("discount_rate") == null) "€" else "%"

            // This runs the opposite way from the discount: an integer deposit_amount gives "€",
            // and its absence gives "%".
            val depositType = if (data.tryIntOrNull("deposit_amount") == null) {
                "%"
            } else {
                "€"
            }

            // Templates fix the display order, and order_item entries point at articles by id.
            val templates = data.tryGet("template")?.map { Template.create(it) } ?: ArrayList()

            val articles = data.tryGet("order_items")?.map { Article.createFromDevis(it) }?.toMutableList()
                ?: ArrayList()

            // Dividers get synthetic ids counting up from 10000, one per divider. For example, a
            // title followed by a line break gets 10000, then 10001.
            var divId = 10000L
            // Articles that no template references are left out of the list.
            val devisList = templates.mapTo(ArrayList<DevisListTyped>()) {
                if (it.type == "order_item") {
                    // Every order_item template needs an article whose recyclerId equals the
                    // template id. Otherwise first throws NoSuchElementException.
                    articles.first { article -> article.recyclerId == it.id }
                } else {
                    when (it.type) {
                        "title" -> {
                            ArticleDivider(divId++, it.title, DevisListType.Title)
                        }
                        else -> {
                            // Any type other than order_item or title becomes a divider with the
                            // fixed "Saut de ligne" label, and its template title is ignored.
                            ArticleDivider(divId++, "Saut de ligne", DevisListType.Divider)
                        }
                    }
                }
            }

            // If neither number is present the label is "". If only one is present, that number is
            // used. If both are present, the label is quote then invoice, e.g. "Q12/F34", and
            // hasBoth is true.
            val (devisNumber, hasBoth) = when {
                (data.tryStringOrNull("invoice_number") == null && data.tryStringOrNull("quote_number") == null) -> {
                    Pair("", false)
                }
                (data.tryStringOrNull("invoice_number") != null && data.tryStringOrNull("quote_number") == null) -> {
                    Pair(data.tryString("invoice_number"), false)
                }
                (data.tryStringOrNull("invoice_number") == null && data.tryStringOrNull("quote_number") != null) -> {
                    Pair(data.tryString("quote_number"), false)
                }
                else -> {
                    Pair(
                        data.tryString("quote_number") + "/" + data.tryString("invoice_number"),
                        true
                    )
                }
            }

            val id = data.tryLong("id")

            // Plain get calls mean both "relationships" and "order_customer" must be present.
            val customer = Customer.create(data.get("relationships").get("order_customer"))

            val createDate = data.tryString("date_formatted")

            val searchId = data.tryLongOrNull("search_id")

            val orderStatus = OrderStatus.fromApi(data.tryString("order_status"))

            // Any archived_at value marks the order archived, and the date itself is not parsed.
            val archived = data.tryStringOrNull("archived_at") != null

            val description = data.tryString("search_description")

            val categoryId = data.tryIntOrNull("search_category_id")
            val categoryTitle = data.tryStringOrNull("category_name")

            // discount_amount is preferred, and discount_rate is used when it is missing.
            val discountAmount = data
                .tryDoubleOrNull("discount_amount", default = data.tryDoubleOrNull("discount_rate"))

            // For the deposit the preference is reversed: deposit_rate first, then deposit_amount.
            val depositAmount = data
                .tryDoubleOrNull("deposit_rate", default = data.tryDoubleOrNull("deposit_amount"))

            val files = data.tryGet("attached_files")?.map { FileItem.create(it) } ?: emptyList()

            val history = data.tryGet("history")?.map { HistoryItem.create(it) } ?: emptyList()

            val total = data.tryGet("order_summary")?.map { OrderTotal.create(it) } ?: emptyList()

            val totalTi = data.tryDouble("price_total_ti")

            val depositRemainingToPay = data.tryDouble("deposit_remaining_to_pay")

            val dueAmount = data.tryDoubleOrNull("due_amount")

            // devisList goes into the articles slot, so it holds both items and dividers, and open
            // keeps its default of false.
            return Order(
                id,
                customer,
                devisNumber,
                hasBoth,
                createDate,
                searchId,
                orderStatus,
                archived,
                description,
                categoryId,
                categoryTitle,
                discountType,
                discountAmount,
                depositType,
                depositAmount,
                templates,
                devisList,
                files,
                history,
                total,
                totalTi,
                depositRemainingToPay,
                dueAmount,
                insuranceList
            )
        }

        // A single layout entry from the "template" array, with its id, entry type and displayed
        // text.
        @Parcelize
        data class Template(
            val id: Long,
            val type: String,
            val title: String
        ) : Parcelable {

            companion object {

                /**
                 * A missing "value" defaults to "Saut de ligne", the same label used for
                 * line-break dividers.
                 */
                fun create(json: JsonNode) = Template(
                    json.tryLong("id"),
                    json.tryString("type"),
                    json.tryString("value", default = "Saut de ligne")
                )
            }
        }

        // Summary of an order for list display. Only isArchived and the UI expand flag open can
        // change after construction.
        @Parcelize
        data class TinyOrder(
            val id: Long,
            val orderStatus: OrderStatus,
            val userId: Long,
            val searchId: Long?,
            val dateFormatted: String,
            val catName: String,
            val customer: Customer,
            val devisNumber: String?,
            val hasBoth: Boolean,
            val dueAmount: Double?,
            val depositRemainingToPay: Double?,
            var isArchived: Boolean,
            var open: Boolean = false
        ) : Parcelable {

            companion object {

                fun create(json: JsonNode): TinyOrder {
                    // The number logic matches Order.create: "", a single number, or
                    // "quote/invoice" with hasBoth true.
                    val (devisNumber, hasBoth) = when {
                        (json.tryStringOrNull("invoice_number") == null && json.tryStringOrNull("quote_number") == null) -> {
                            Pair("", false)
                        }
                        (json.tryStringOrNull("invoice_number") != null && json.tryStringOrNull("quote_number") == null) -> {
                            Pair(json.tryString("invoice_number"), false)
                        }
                        (json.tryStringOrNull("invoice_number") == null && json.tryStringOrNull("quote_number") != null) -> {
                            Pair(json.tryString("quote_number"), false)
                        }
                        else -> {
                            Pair(
                                json.tryString("quote_number") + "/" + json.tryString("invoice_number"),
                                true
                            )
                        }
                    }

                    val id = json.tryLong("id")
                    val orderStatus = OrderStatus.fromApi(json.tryString("order_status"))

                    val userId = json.tryLong("user_id")
                    val searchId = json.tryLongOrNull("search_id")

                    val dateFormatted = json.tryString("date_formatted")

                    // Unlike Order.create, category_name is read with the non-null tryString here.
                    val catName = json.tryString("category_name")
                    // As in Order.create, relationships.order_customer must be present.
                    val customer = Customer.create(json.get("relationships").get("order_customer"))

                    val dueAmount = json.tryDoubleOrNull("due_amount")
                    // The value is read as a non-null double even though the field type allows
                    // null.
                    val depositRemainingToPay = json.tryDouble("deposit_remaining_to_pay")

                    val isArchived = json.tryStringOrNull("archived_at") != null

                    return TinyOrder(
                        id,
                        orderStatus,
                        userId,
                        searchId,
                        dateFormatted,
                        catName,
                        customer,
                        devisNumber,
                        hasBoth,
                        dueAmount,
                        depositRemainingToPay,
                        isArchived
                    )
                }
            }
        }
    }
}

/**
 * Sets checked flags on the filter's parents and children from the list of selected ids.
 */
fun MetaFilter.setCheckIds(childs: List<Long>){
    this.parentList.forEach {
        // A parent with id -1 stands on its own: it is checked only if -1 is in childs, and its
        // children are not touched.
        if (it.id == -1L){
            it.checked = childs.contains(-1L)
            return@forEach
        }
        // Each child is checked exactly when its id is in childs.
        it.children.forEach { c->
            c.checked = childs.contains(c.id)
        }
        // A parent is checked only when all its children are selected. For example, children 3 and
        // 4 with childs [3] leave the parent unchecked. A parent with no children is always
        // checked, since containsAll of an empty list is true.
        it.checked = childs.containsAll(it.children.map { c-> c.id })
    }
}
