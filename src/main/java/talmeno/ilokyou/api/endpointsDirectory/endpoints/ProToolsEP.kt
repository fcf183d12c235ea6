/*
 * Builds absolute URL strings for the order, quote, invoice, customer and item endpoints from a
 * base URL; no request is sent here. Each method appends a fixed path to baseUrl, so baseUrl must
 * end with a slash. Optional ids switch between a collection path and a single-resource path.
 * orderSearch puts together the paged order-list query from a SearchObject filter.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.pro_tools.order.list.SearchObject
import talmeno.ilokyou.util.toStringApi

/**
 * Holds only the immutable base URL, so one instance can be shared and its methods called in any
 * order.
 */
class ProToolsEP (private val baseUrl: String){

    /**
     * Both filter values are placed into the query exactly as passed.
     */
    fun getDashboard(filterType: String, filterValue: String): String = "${baseUrl}api/orders/dashboard?filter_type=$filterType&filter_value=$filterValue"


    /**
     * Limits the list to sent, signed or invoiced orders that are not archived and still have an
     * amount due; a null customerName leaves out search_text entirely.
     */
    fun ordersForPayments(customerName: String?): String =
        baseUrl + "api/orders/orders" + "?order_statuses=sent,signed,invoiced&only_archived=false&only_due_amount=true" + if (customerName == null) "" else "&search_text=$customerName"


    fun getInsurancesList(): String = baseUrl + "api/profile/pro_insurances_files"

    fun getTutorials(): String = baseUrl + "api/orders/tutorial"
    fun getMissingInfo(id: Long): String = baseUrl + "api/orders/order/$id/missing_information"

    /**
     * A null itemId gives the order's item collection path, and a non-null one appends "/itemId",
     * e.g. orderId 4, itemId 9 gives "api/orders/order/4/order_item/9".
     */
    fun orderItem(orderId: Long, itemId: Long? = null): String = baseUrl + "api/orders/order/$orderId/order_item" + if (itemId == null) "" else "/$itemId"
    fun getOrdersByUser(id: Long): String =   baseUrl + "api/orders/orders" + "?customer_user_id=$id&only_due_amount=true"

    /**
     * Same pattern as orderItem: a null fileId targets the attached-file collection, otherwise the
     * single file.
     */
    fun orderFile(orderId: Long, fileId: Long? = null): String = baseUrl + "api/orders/order/$orderId/attached_file" + if (fileId == null) "" else "/$fileId"

    fun changeUser(id: Long): String = baseUrl + "api/orders/order/$id/change_customer"
    fun orderEditUser(id: Long): String = baseUrl + "api/orders/order/$id/edit_customer"


    fun orderLite(id: Long): String = baseUrl + "api/orders/order/$id/light_information"

    fun getPricingConditions(): String = baseUrl + "api/orders/pricing_conditions"

    fun payments(): String = baseUrl + "api/orders/order_payments"
    fun itemsGet(): String = baseUrl + "api/orders/items"
    fun archive(id: Long): String = baseUrl + "api/orders/order/$id/archive"
    fun activate(id: Long): String = baseUrl + "api/orders/order/$id/reactivate"

    fun getOrdersPreferencePreview(): String = baseUrl + "api/orders/settings_preview"


    fun ordersPreference(): String = baseUrl + "api/orders/settings"
    fun ordersPreferenceHeaderLogo(): String = baseUrl + "api/orders/settings_header_logo"
    fun postOrderPayment(id: Long): String = baseUrl + "api/orders/order/$id/order_payment"

    fun customersGet(): String = baseUrl + "api/orders/customers"
    fun searchNewCustomer(phone: String): String = baseUrl + "api/orders/find_by_phone" + "?mobile_phone=$phone"
    fun relatedSearches(id: Long): String = baseUrl + "api/orders/customer/$id/related_searches"


    /**
     * With a null id these three methods give the collection path, used without an id; with an id
     * they give "/id", e.g. devisCrud(12) gives "api/orders/order/12".
     */
    fun customersCrud(id: Long? = null): String =  baseUrl + "api/orders/customer"+ if (id == null) "" else "/$id"
    fun itemsCrud(id: Long? = null): String =   baseUrl + "api/orders/item"+ if (id == null) "" else "/$id"

    fun devisCrud(id: Long? = null): String =   baseUrl + "api/orders/order" + if (id == null) "" else "/$id"
    fun orderHistoryPdf(orderId: Long, historyId: Long): String =  baseUrl + "api/orders/order/$orderId/order_history/$historyId/download"
    fun orderInvoice(orderId: Long): String =  baseUrl + "api/orders/order/$orderId/invoice"
    fun orderPdf(orderId: Long): String =  baseUrl + "api/orders/order/$orderId/preview"
    fun orderPrintPdf(orderId: Long): String =  baseUrl + "api/orders/order/$orderId/print"

    fun orderEmit(orderId: Long): String =  baseUrl + "api/orders/order/$orderId/emit"
    fun signOrderCustomer(orderId: Long): String =  baseUrl + "api/orders/order/$orderId/sign"
    fun refuseOrderCustomer(orderId: Long): String =  baseUrl + "api/orders/order/$orderId/refuse"

    fun orderSend(orderId: Long): String =  baseUrl + "api/orders/order/$orderId/send"
    fun orderBackToDraft(orderId: Long): String =  baseUrl + "api/orders/order/$orderId/edit_quote"
    fun orderDuplicate(orderId: Long): String =  baseUrl + "api/orders/order/$orderId/duplicate"
    fun orderRefuse(orderId: Long): String =  baseUrl + "api/orders/order/$orderId/mark_as_refused"
    fun orderRevive(orderId: Long): String =  baseUrl + "api/orders/order/$orderId/revive_customer"
    fun orderSigned(orderId: Long): String =  baseUrl + "api/orders/order/$orderId/mark_as_signed"

    fun orderDownFile(orderId: Long, fileId: Long): String =  baseUrl + "api/orders/order/$orderId/attached_file/$fileId/download"

    /**
     * Builds the paged order-list URL by putting together one optional query fragment per filter.
     * Example: page 2, OrderType.Invoice, blank search, no statuses, null onlyArchived, no
     * categories and customerId 7 give
     * "api/orders/orders?page=2&order_statuses=to_emit,invoiced,paid&customer_id=7".
     */
    fun orderSearch(page: Int, orderType: OrderType, searchObject: SearchObject, customerId: Long?): String {
        val startUrl = baseUrl+"api/orders/orders"+"?page=$page"
        // search_text is added only when the search string is neither null nor blank.
        val search = if (searchObject.searchString != null && !searchObject.searchString.isNullOrBlank())"&search_text=${searchObject.searchString}" else ""
        val orderStatus = if (searchObject.orderStatus.isEmpty()) {
            // With no statuses chosen, the default status set depends on the order type: invoice
            // statuses for Invoice, quote statuses for every other type.
            if (orderType == OrderType.Invoice) "&order_statuses=to_emit,invoiced,paid" else "&order_statuses=draft,sent,signed,refused"
        } else "&order_statuses=${searchObject.orderStatus.map { it.apiValue }.toStringApi()}"
        // A null onlyArchived leaves the parameter out; otherwise it is written as true or false.
        val archivedOnly =  if (searchObject.onlyArchived == null) "" else "&only_archived=${searchObject.onlyArchived}"
        // A category id of -1 stands for "orders without category"
        val catIds =
            if (searchObject.catIds.contains(-1L)) "&without_categories=true" else ""
        // Every id, including -1, goes into the categories_ids list, but -1 is turned into an
        // empty entry before toStringApi formats the list. For example, [-1, 5] produces both
        // without_categories=true and a categories_ids built from ["", "5"].
        val catIdList = if (searchObject.catIds.isEmpty()) "" else "&categories_ids=${searchObject.catIds.map { if (it == -1L) "" else it.toString() }.toStringApi()}"
        val customer = if (customerId != null) "&customer_id=$customerId" else ""

        // The fragments are joined in a fixed order, and page always comes first, so only the
        // first parameter uses "?".
        return  "$startUrl$search$orderStatus$archivedOnly$catIds$catIdList$customer"
    }

}
