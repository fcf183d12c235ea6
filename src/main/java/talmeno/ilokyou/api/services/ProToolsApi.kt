/*
 * Wraps the pro tools HTTP endpoints for quotes and orders, customers, catalogue articles,
 * payments, order preferences and pricing conditions as suspending calls on one injected
 * OkHttpClient. Each method gets its URL from EndpointsDirectory, builds a form, multipart or
 * empty body, and hands the Call to executeAsync with a parser block that turns the Response into
 * a domain type, or to downloadAsync when the result is a file. Some methods skip parsing and
 * return the Response itself, and addFileToOrder returns a Call that has not been run. The class
 * holds no state beyond its two injected dependencies, so no call depends on an earlier one having
 * run.
 */
package talmeno.ilokyou.api.services

import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import javax.inject.Inject
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel
import okhttp3.Response
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.Payment
import talmeno.ilokyou.entity.pro_tools.Dashboard
import talmeno.ilokyou.entity.pro_tools.LiteOrder
import talmeno.ilokyou.entity.pro_tools.OrderMissingInfo
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.entity.pro_tools.OrdersPreference
import talmeno.ilokyou.entity.pro_tools.PricingConditionsModel
import talmeno.ilokyou.entity.pro_tools.DevisListTyped
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.CategoryNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.DepositNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.DescriptionNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.DiscountNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ItemsNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.NetworkAwait
import talmeno.ilokyou.fragment.pro_tools.payement.PaymentsViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import android.net.Uri
import androidx.core.net.toFile
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.util.extensions.trimSpace
import kotlinx.coroutines.coroutineScope
import talmeno.ilokyou.api.executeAsync
import talmeno.ilokyou.entity.pro_tools.MetaFilter
import talmeno.ilokyou.fragment.pro_tools.order.list.SearchObject

class ProToolsApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient,
) {

    /**
     * Posts order_type to the activate endpoint for the given id. parseActivateDevis builds the
     * nullable TinyOrder from the response.
     */
    suspend fun activateDevis(id: Long, orderType: OrderType): Order.Companion.TinyOrder? {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().activate(id))
                .post(
                    FormBody.Builder()
                        .add("order_type", orderType.apiValue)
                        .build()
                )
                .build()
        ).executeAsync {
            parseActivateDevis(it)
        }
    }

    /**
     * Same request shape as activateDevis, only against the archive URL, with
     * archiveDevisExecuteAsync parsing the result.
     */
    suspend fun archiveDevis(id: Long, orderType: OrderType): Order.Companion.TinyOrder? {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().archive(id))
                .post(
                    FormBody.Builder()
                        .add("order_type", orderType.apiValue)
                        .build()
                )
                .build()
        ).executeAsync {
            archiveDevisExecuteAsync(it)
        }
    }

    /**
     * Every optional RegisterForm field is added only when it is non-null, so absent values are
     * left out of the form rather than sent empty. source_type is the one field that is always
     * present.
     */
    suspend fun addCustomer(regForm: ProCustomerViewModel.Companion.RegisterForm) =
        client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().customersCrud())
                .post(
                    FormBody.Builder().apply {
                        // avUserId goes through toLong() before being written, so user_id always
                        // carries a whole-number string.
                        regForm.avUserId?.let { add("user_id", it.toLong().toString()) }
                        regForm.tokenAdd?.let { add("token_add", it) }
                        add("source_type", regForm.sourcesTypes.apiValue)
                        regForm.firstName?.let { add("first_name", it) }
                        regForm.lastName?.let { add("last_name", it) }
                        regForm.commercialName?.let { add("commercial_name", it) }
                        regForm.phoneNumber?.let { add("mobile_phone", it) }
                        regForm.email?.let { add("email_address", it) }
                        regForm.address?.let { add("address_name", it) }
                    }.build()
                )
                .build()
        ).executeAsync {
            parseAddCustomer(it)
        }

    /**
     * Not suspending and not executed. The returned Call must still be executed or enqueued by the
     * caller. The file goes as one multipart part named attached_file, keeps its own name, and
     * uses HttpClients.Media.textPlain as its media type whatever its content.
     */
    fun addFileToOrder(orderId: Long, file: File) = client.newCall(
        Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderFile(orderId))
            .post(
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(
                        MultipartBody.Part.createFormData(
                            "attached_file",
                            file.name,
                            file.asRequestBody(HttpClients.Media.textPlain)
                        )
                    )
                    .build()
            )
            .build()
    )

    /**
     * Creates a catalogue article. The tax_rate field is always present.
     */
    suspend fun addArticle(article: Article, allowVat: Boolean) =
        client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().itemsCrud())
                .post(
                    FormBody.Builder().apply {
                        add("name", article.title)
                        add("price_te", article.priceHt.toString())
                        // When VAT is not allowed, the literal text "null" is sent. For example,
                        // allowVat false with vat 20.0 sends tax_rate=null, and allowVat true
                        // sends tax_rate=20.0.
                        add("tax_rate", if (allowVat) article.vat.toString() else "null")
                    }.build()
                )
                .build()
        ).executeAsync {
            parseAddArticle(it)
        }

    /**
     * Adds a line to an order and parses the resulting Order with addItemToOrderExecuteAsync.
     * Optional fields such as item_id, discount and comment are only added when they apply.
     */
    suspend fun addItemToOrder(article: Article, allowVat: Boolean, orderId: Long) =
        client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().orderItem(orderId))
                .post(
                    FormBody.Builder().apply {
                        // -2 marks an article that is not in the catalogue
                        if (article.id != -2L) {
                            add("item_id", article.id.toString())
                        }
                        add("name", article.title)
                        add("quantity", article.quantity.toString())
                        add("price_te", article.priceHt.toString())
                        add("tax_rate", if (allowVat) article.vat.toString() else "null")
                        // remise is converted to Double first, so an integer 5 is written as
                        // "5.0".
                        article.remise?.toDouble()?.let {
                            // The euro sign selects an absolute discount, and any other
                            // remiseType, including null, selects a rate. For example, remise 5
                            // with "€" sends discount_amount=5.0, while "%" sends
                            // discount_rate=5.0.
                            if (article.remiseType == "\u20ac") {
                                add("discount_amount", it.toString())
                            } else {
                                add("discount_rate", it.toString())
                            }
                        }
                        // Blank or null comments are left out entirely, so whitespace-only text is
                        // never posted.
                        article.commment?.also { comment ->
                            if (comment.isNotBlank()) {
                                add("comment", comment)
                            }
                        }
                    }.build()
                )
                .build()
        ).executeAsync {
            addItemToOrderExecuteAsync(it)
        }

    /**
     * Reassigns the order's customer. search_id is only sent when searchId is non-null.
     */
    suspend fun changeUser(orderId : Long, customerId: Long, searchId: Long?): Order {
        val formBody = FormBody.Builder()
        formBody.add("customer_id", customerId.toString())
        searchId?.let { formBody.add("search_id", it.toString()) }
        // order_type is always "quote" here, whatever kind of order orderId refers to.
        formBody.add("order_type", "quote")

        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().changeUser(orderId))
            .post(formBody.build())
            .build()

        return client.newCall(request).executeAsync { it.changeUserResponse() }
    }

    /**
     * Uses the messaging endpoint set rather than proToolsEp, keyed by channelId. The parser
     * returns the new order's id as a Long.
     */
    suspend fun createMessagingOrder(channelId: Long, orderStatus: OrderStatus): Long {
        val formBody = FormBody.Builder()
        formBody.add("order_status", orderStatus.apiValue)

        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().createNewOrder(channelId))
            .post(formBody.build())
            .build()

        return client.newCall(request).executeAsync { it.createMessagingOrderResponse() }
    }

    suspend fun backToDraftOrder(orderId: Long): Order {

        // OkHttp refuses a POST without a request body, so an empty FormBody stands in. The same
        // pattern is used by emitOrder, invoiceOrder, markSignedOrder, refuseOrder, reviveOrder
        // and sendOrder.
        val formBody = FormBody.Builder()

        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderBackToDraft(orderId))
            .post(formBody.build())
            .build()

        return client.newCall(request).executeAsync { backToDraftOrderExecuteAsync(it) }
    }

    /**
     * throwOnFailureCode = false hands back the Response itself, whatever its code, instead of a
     * parsed body, so callers read the status.
     */
    suspend fun deleteArticle(id: Long): Response? =
        client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().itemsCrud(id))
                .delete()
                .build()
        ).executeAsync(throwOnFailureCode = false)

    /**
     * Like deleteArticle, this returns the Response whatever its status code, leaving status
     * checks to the caller.
     */
    suspend fun deleteCustomer(id: Long): Response? =
        client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().customersCrud(id))
                .delete()
                .build()
        ).executeAsync(throwOnFailureCode = false)

    /**
     * Deletes one attached file, addressed by both the order id and the file id. The parser yields
     * a nullable Order.
     */
    suspend fun deleteFileFromOrder(orderId: Long, fileId: Long): Order? {

        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderFile(orderId, fileId))
            .delete()
            .build()

        return client.newCall(request).executeAsync { it.deleteFileFromOrderResponse() }
    }

    /**
     * The URL uses article.recyclerId, which addresses the order line, not article.id, which is
     * the catalogue item.
     */
    suspend fun deleteItemToOrder(article: Article, orderId: Long): Order {

        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderItem(orderId, article.recyclerId))
            .delete()
            .build()

        return client.newCall(request).executeAsync { parseDeleteItemToOrder(it) }
    }

    /**
     * The positional false is the same throwOnFailureCode = false that deleteArticle passes by
     * name, so the Response comes back for any status code.
     */
    suspend fun deleteOrdersPreferenceHeaderLogo(): Response? =
        client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().ordersPreferenceHeaderLogo())
                .delete()
                .build()
        ).executeAsync(false)


    /**
     * Fetches an attached file and writes it locally under a name built from the file id.
     */
    suspend fun downloadFile(orderId: Long, fileId: Long): File {
        val request = Request.Builder()
            .get()
            .url(endpointsDirectory.proToolsEp().orderDownFile(orderId, fileId))
            .build()
        val call = client.newCall(request)
        // For example, fileId 42 gives "file_42.pdf". The .pdf suffix is added whatever the file's
        // real type is.
        val fileName = "file_$fileId.pdf"
        // The raw response body is needed to write the file
        return call.executeAsync(true).downloadAsync(fileName)
    }

    /**
     * Copies an order, giving the copy the requested status through order_status.
     */
    suspend fun duplicateOrder(orderId: Long, status: OrderStatus): Order {
        val form = FormBody.Builder()
            .add("order_status",status.apiValue)
            .build()
        val request = Request.Builder()
            .post(form)
            .url(endpointsDirectory.proToolsEp().orderDuplicate(orderId))
            .build()
        val call = client.newCall(request)
        return call.executeAsync { parseDuplicateOrder(it) }
    }

    /**
     * Sends a PATCH that holds only the customer fields that are set.
     */
    suspend fun editUser(
        orderId: Long,
        customer: Customer
    ): Order {
        val form = FormBody.Builder()
        // firstName, phone, email and address are left out when blank. lastName and commercialName
        // are left out only when null, so an empty lastName is still sent.
        if(customer.firstName.isNotBlank()) form.add("first_name", customer.firstName)
        if(customer.lastName != null) form.add("last_name", customer.lastName!!)
        if(customer.commercialName != null) form.add("commercial_name", customer.commercialName!!)
        if(customer.phone.isNotBlank()) form.add("mobile_phone", customer.phone)
        if(customer.email.isNotBlank()) form.add("email_address", customer.email)
        if(customer.address.isNotBlank()) form.add("address_name", customer.address)

        val request = Request.Builder()
            .patch(form.build())
            .url(endpointsDirectory.proToolsEp().orderEditUser(orderId))
            .build()
        val call = client.newCall(request)
        return call.executeAsync { parseEditUser(it) }
    }

    /**
     * Emits the order through an empty POST and parses the returned Order with emitOrderResult.
     */
    suspend fun emitOrder(orderId: Long): Order{
        val form = FormBody.Builder()
        val request = Request.Builder()
            .post(form.build())
            .url(endpointsDirectory.proToolsEp().orderEmit(orderId))
            .build()
        val call = client.newCall(request)
        return call.executeAsync { emitOrderResult(it) }
    }

    suspend fun getAllPayments(): List<Payment>{
        val request = Request.Builder()
            .get()
            .url(endpointsDirectory.proToolsEp().payments())
            .build()
        val call = client.newCall(request)
        return call.executeAsync { getAllPaymentsResult(it) }
    }

    /**
     * Returns the article list together with the optional pricing meta, wrapped in ArticlesResult.
     */
    suspend fun getArticles(): ArticlesResult{
        val request = Request.Builder()
            .get()
            .url(endpointsDirectory.proToolsEp().itemsGet())
            .build()
        val call = client.newCall(request)
        return call.executeAsync { getArticlesResult(it) }
    }


    /**
     * Each response is handed to its own parser, which builds the function's declared return
     * type.
     */
    suspend fun getCustomer(id: Long): Customer {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().customersCrud(id))
            .get().build()
        val call = client.newCall(request)
        // Enqueues the call and parses the response body on the default dispatcher
        return call.executeAsync { getCustomerFromResponse(it) }
    }

    /**
     * Unlike getCustomer, this takes no id and reads the collection URL from customersGet().
     */
    suspend fun getCustomers(): List<Customer> {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().customersGet())
            .get().build()
        val call = client.newCall(request)
        return call.executeAsync { getCustomersFromResponse(it) }
    }

    /**
     * filterType and filterValue are passed straight to the endpoint builder, which places them in
     * the URL. No validation happens here.
     */
    suspend fun getDashboard(filterType: String, filterValue: String): Dashboard {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().getDashboard(filterType, filterValue))
            .get().build()
        val call = client.newCall(request)
        return call.executeAsync { getDashboardFromResponse(it) }
    }

    /**
     * The parser is an extension on Response, called as it.parseInsurancesList(), unlike the
     * free-function parsers used elsewhere in this class.
     */
    suspend fun getInsurancesList(): List<Account.InsuranceItem> {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().getInsurancesList())
            .get().build()
        val call = client.newCall(request)
        return call.executeAsync { it.parseInsurancesList() }
    }

    /**
     * Fetches the reduced LiteOrder form of an order by id.
     */
    suspend fun getLiteOrder(orderId: Long): LiteOrder {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderLite(orderId))
            .get().build()
        val call = client.newCall(request)
        return call.executeAsync { it.parseLiteOrder() }
    }

    /**
     * Returns an OrderMissingInfo for the order, parsed by the parseMissingInfos extension.
     */
    suspend fun getMissingInfos(orderId: Long): OrderMissingInfo {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().getMissingInfo(orderId))
            .get().build()
        val call = client.newCall(request)
        return call.executeAsync { it.parseMissingInfos() }
    }

    // Requests to the pro tools endpoints; each response is parsed on Dispatchers.Default by executeAsync.

    // ----- DEVIS -----
    suspend fun getNewDevis(orderStatus: String, customerId: Long, searchId: Long?): Order {
        // Uses the same devisCrud endpoint as getOrder, but with no id and as a form POST.
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().devisCrud())
                .post(FormBody.Builder().apply {
                    // order_status and customer_id are always sent, and search_id only when
                    // searchId is non-null.
                    add("order_status", orderStatus)
                    add("customer_id", customerId.toString())
                    searchId?.let { add("search_id", it.toString()) }
                }.build())
                .build()
        ).executeAsync { response -> getNewDevisResult(response) }
    }

    /**
     * Loads one full order through the devisCrud URL, the same URL getNewDevis uses without an id.
     */
    suspend fun getOrder(orderId: Long): Order {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().devisCrud(orderId))
                .get()
                .build()
        ).executeAsync { response -> getOrderResult(response) }
    }

    /**
     * Lists the TinyOrders of the user with the given id.
     */
    suspend fun getOrdersByUser(id: Long): List<Order.Companion.TinyOrder> {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().getOrdersByUser(id))
                .get()
                .build()
        ).executeAsync { response -> getOrdersByUserResult(response) }
    }

    /**
     * customerName may be null. The endpoint builder receives it unchanged and decides how the URL
     * filters on it.
     */
    suspend fun getOrdersForPayments(customerName: String?): List<Order.Companion.TinyOrder> {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().ordersForPayments(customerName))
                .get()
                .build()
        ).executeAsync { response -> parseOrdersForPayments(response) }
    }

    /**
     * Reads the current OrdersPreference, the same resource that postOrdersPreference writes.
     */
    suspend fun getOrdersPreference(): OrdersPreference {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().ordersPreference())
                .get()
                .build()
        ).executeAsync { response -> parseOrdersPreference(response) }
    }

    /**
     * Reads pricing conditions from the same URL that patchPricingConditions later PUTs to.
     */
    suspend fun getPricingConditions(): PricingConditionsModel {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().getPricingConditions())
                .get()
                .build()
        ).executeAsync { response -> parsePricingConditions(response) }
    }

    /**
     * Builds each request from endpointsDirectory.proToolsEp() and runs it on the shared client
     * through the suspending executeAsync or downloadAsync helpers.
     */
    //region Orders
    suspend fun invoiceOrder(orderId: Long): Order {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderInvoice(orderId))
            .post(FormBody.Builder().build())
            .build()
        // The response is parsed into an Order on Dispatchers.Default
        return client.newCall(request).executeAsync { it.invoiceOrderResponse() }
    }

    /**
     * Marks the order as signed through an empty POST to the orderSigned URL.
     */
    suspend fun markSignedOrder(orderId: Long): Order {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderSigned(orderId))
            .post(FormBody.Builder().build())
            .build()
        return client.newCall(request).executeAsync { it.markSignedOrderResponse() }
    }

    /**
     * The local file name depends only on orderId, so it is the same name that orderPrintPdf uses
     * for that order.
     */
    suspend fun orderGetPdf(orderId: Long): File {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderPdf(orderId))
            .get()
            .build()
        // The response body is written to a file on Dispatchers.Default
        return client.newCall(request).downloadAsync("order_$orderId.pdf")
    }

    /**
     * For example, historyId 7 gives "history7.pdf". Unlike the order PDFs, there is no underscore
     * in this name.
     */
    suspend fun orderHistoryPdf(orderId: Long, historyId: Long): File {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderHistoryPdf(orderId, historyId))
            .get()
            .build()
        return client.newCall(request).downloadAsync("history$historyId.pdf")
    }

    /**
     * Same file-name scheme as orderGetPdf, but the body comes from the orderPrintPdf URL.
     */
    suspend fun orderPrintPdf(orderId: Long): File {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderPrintPdf(orderId))
            .get()
            .build()
        return client.newCall(request).downloadAsync("order_$orderId.pdf")
    }
    //endregion

    //region Cart
    suspend fun patchArticle(article: Article, activeTax: Boolean): Response {
        val body = FormBody.Builder().apply {
            // article.id fills both the order_item_id field and the itemsCrud URL segment.
            add("order_item_id", article.id.toString())
            add("name", article.title)
            add("price_te", article.priceHt.toString()) //HT productPrice

            // If activeTax is not active then don't put "tax_rate" param
            if (activeTax) add("tax_rate", article.vat.toString())
        }.build()
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().itemsCrud(article.id))
            .patch(body)
            .build()
        return client.newCall(request).executeAsync(true)
    }

    /**
     * Updates a customer by id. token_add and first_name are always sent, while last_name and
     * commercial_name are sent only when non-null.
     */
    suspend fun patchCustomer(customer: Customer): Response {
        val body = FormBody.Builder().apply {
            add("user_id", customer.id.toString())
            add("token_add", customer.tokenAdd)
            add("first_name", customer.firstName)
            customer.lastName?.let { add("last_name", it) }
            customer.commercialName?.let { add("commercial_name", it) }
            if (customer.email.isNotBlank()) add("email_address", customer.email)
            if (customer.address.isNotBlank()) add("address_name", customer.address)
        }.build()
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().customersCrud(customer.id))
            .patch(body)
            .build()
        return client.newCall(request).executeAsync(true)
    }

    /**
     * Builds a PATCH on the quote whose fields depend on which NetworkAwait subtype the task is.
     * Each subtype updates one aspect of the quote.
     */
    suspend fun patchDevis(task: NetworkAwait, devisId: Long): Order {
        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().devisCrud(devisId))

        val body = FormBody.Builder()

        // A task matching none of these branches adds no fields, and an empty PATCH is still sent.
        when(task) {
            is DescriptionNT -> {
                body.add("search_description", task.description)
                body.add("search_category_id", task.catId.toString())
            }
            is CategoryNT -> {
                body.add("search_category_id", task.catId.toString())
            }
            is ItemsNT -> {
                // Each item is turned into a JSON string, and List.toString joins them. Two items
                // give "[{...}, {...}]", the bracketed text with comma and space separators.
                body.add("template", task.items.map { it.toJsonString() }.toString())
            }
            is DepositNT -> {
                // The euro sign picks deposit_amount and anything else picks deposit_rate. An
                // amount of 0.0 is sent as the text "null". For example, "€" with 50.0 sends
                // deposit_amount=50.0, and "%" with 0.0 sends deposit_rate=null.
                body.add(if (task.depType == "€" ) "deposit_amount" else "deposit_rate", if (task.amount != 0.0) task.amount.toString() else "null")
            }
            is DiscountNT -> {
                // Same choice as the deposit branch. The euro sign picks discount_amount and
                // anything else picks discount_rate, with 0.0 sent as "null".
                body.add(if (task.disType == "€" ) "discount_amount" else "discount_rate", if (task.amount != 0.0) task.amount.toString() else "null")
            }
        }

        request.patch(body.build())

        return client
            .newCall(request.build())
            .executeAsync { it.patchDevisResponse() }
    }

    /**
     * Mirrors addItemToOrder, but as a PATCH on the existing line addressed by recyclerId.
     */
    suspend fun patchItemToOrder(article: Article, allowVat: Boolean, orderId: Long): Order {
        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().orderItem(orderId, article.recyclerId))

        val body = FormBody.Builder()

        // Same -2 sentinel as addItemToOrder. An article outside the catalogue gets no item_id.
        if (article.id != -2L) {
            body.add("item_id", article.id.toString())
        }
        body.add("name", article.title)
        body.add("quantity", article.quantity.toString())
        body.add("price_te", article.priceHt.toString())
        body.add("tax_rate", if (allowVat) article.vat.toString() else "null")

        val remise: Number? = article.remise

        remise?.let {
            if (article.remiseType == "€") {
                body.add("discount_amount", it.toDouble().toString())
            } else {
                body.add("discount_rate", it.toDouble().toString())
            }
        }

        article.commment?.let {
            if (it.isNotBlank())
                body.add("comment", it)
        }

        request.patch(body.build())

        return client
            .newCall(request.build())
            .executeAsync { parseOrderResponse(it) }

    }

    /**
     * Writes pricing conditions with a PUT to the same URL getPricingConditions reads, and parses
     * back the stored model.
     */
    suspend fun patchPricingConditions(pricingConditions: PricingConditionsModel): PricingConditionsModel {
        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().getPricingConditions())

        FormBody.Builder().apply {

            // Always sent. The tax number and default tax rate that follow are only added when tax
            // is activated.
            add("orders_tax_activated", pricingConditions.taxActivates.toString())

            if (pricingConditions.taxActivates) {
                // A null vatNumber is sent as the literal text "null".
                add("orders_tax_rate_number", pricingConditions.vatNumber ?: "null")
            }

            if (pricingConditions.taxActivates) {
                add("orders_default_tax_rate", pricingConditions.defaultTaxRate.toString())
            }
            add("orders_lifetime", pricingConditions.lifeTim.toString())
            add("orders_default_deposit_rate", pricingConditions.defaultDepositAmount.toString())
            add("orders_payment_asked_days", pricingConditions.paymentAskedDays.toString())
            add("orders_late_payment_interest_activated", pricingConditions.lastPaymentActivated.toString())
            // Inside apply, build() is the FormBody builder's own, so the finished form becomes
            // the PUT body of the outer request builder.
            request.put(build())
        }

        return client
            .newCall(request.build())
            .executeAsync { parsePricingConditionsResponse(it) }
    }

    /**
     * Records a payment against an order and parses the resulting Order.
     */
    suspend fun postOrderPayment(
        orderId: Long,
        payment: PaymentsViewModel.PostOrderPaymentItem
    ): Order {
        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().postOrderPayment(orderId))

        FormBody.Builder().apply {
            add("order_type", payment.orderType.apiValue)
            add("amount", payment.amount.toString())
            // A Locale.US formatter keeps the yyyy-MM-dd digits and separators fixed whatever the
            // device locale is. The formatter is created on each call.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val dateString = simpleDateFormat.format(payment.date)
            add("date", dateString)
            add("payment_method", payment.methode.apiValue)
            payment.comment?.let {
                add("comment", it)
            }
            request.post(build())
        }

        return client
            .newCall(request.build())
            .executeAsync { parseOrderPaymentResponse(it) }

    }


    /**
     * Saves order preferences as multipart so that an optional logo file can travel alongside the
     * text fields.
     */
    suspend fun postOrdersPreference(
        newPreference: OrdersPreference,
        image: Uri?,
        isSavingColor: Boolean? = null): OrdersPreference {

        val request = Request.Builder().url(endpointsDirectory.proToolsEp().ordersPreference())

        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .setType(MultipartBody.FORM)
            .addFormDataPart("main_color", newPreference.mainColor)
            .addFormDataPart("apply_color_anywhere", isSavingColor.toString())

        // androidx toFile() only accepts file-scheme URIs and throws for any other scheme. A null
        // image adds no logo part.
        image?.toFile()?.let {
            body.addPart(
                MultipartBody.Part.createFormData("header_logo_file", it.name,
                    it.asRequestBody(HttpClients.Media.textPlain))
            ).build()
        }

        with(body) {
            addFormDataPart("display_generated_by_av",
                newPreference.displayGeneratedByAv.toString())
            addFormDataPart("payment_accept_bank_transfer",
                newPreference.acceptBank.toString())
            // Bank details are only sent when bank transfer is accepted
            if (newPreference.acceptBank)
                // After trimSpace, every inner space is removed too. For example, "AB12 3456" is
                // sent as "AB123456". A null iban is sent as an empty string.
                addFormDataPart("payment_bank_transfer_iban",
                    newPreference.iban?.trimSpace()?.replace(" ", "") ?: "")
            if (newPreference.acceptBank)
                addFormDataPart("payment_bank_transfer_bic",
                    newPreference.bic?.trim() ?: "")
            addFormDataPart("payment_accept_credit_card",
                newPreference.acceptBankCard.toString())
            addFormDataPart("payment_accept_cash",
                newPreference.acceptCash.toString())
            addFormDataPart("payment_accept_cesu",
                newPreference.acceptCesu.toString())
            addFormDataPart("payment_accept_check",
                newPreference.acceptCheck.toString())
            addFormDataPart("payment_accept_other",
                newPreference.acceptOthers.toString())
            addFormDataPart("payment_other_details",
                newPreference.other?.trim() ?: "")
        }

        request.post(body.build())

        // The parser runs inside coroutineScope, so it can start child coroutines, and the call
        // only returns once they have all finished.
        return client.newCall(request.build())
            .executeAsync { coroutineScope { postOrdersPreferenceExecute(it) } }
    }

    /**
     * Builds a preview of the preferences as a URL-encoded form, not multipart. The logo travels
     * as the headerLogoFile string field, and the response is saved as a file named "av_temp".
     */
    suspend fun postOrdersPreferencePreview(newPreference: OrdersPreference): File {

        val request = Request.Builder().url(endpointsDirectory.proToolsEp().getOrdersPreferencePreview())

        val body = FormBody.Builder()
            .add("preview_type", "pdf")
            .add("main_color", newPreference.mainColor)

        newPreference.headerLogoFile?.let {
            body.add("header_logo_file", it)
        }

        with(body) {
            add("display_generated_by_av",
                newPreference.displayGeneratedByAv.toString())
            add("payment_accept_bank_transfer",
                newPreference.acceptBank.toString())
            // As in postOrdersPreference, the bank transfer details are only added when acceptBank
            // is true.
            if (newPreference.acceptBank)
                add("payment_bank_transfer_iban",
                    newPreference.iban?.trimSpace() ?: "")
            if (newPreference.acceptBank)
                add("payment_bank_transfer_bic",
                    newPreference.bic?.trim() ?: "")
            add("payment_accept_credit_card",
                newPreference.acceptBankCard.toString())
            add("payment_accept_cash",
                newPreference.acceptCash.toString())
            add("payment_accept_cesu",
                newPreference.acceptCesu.toString())
            add("payment_accept_check",
                newPreference.acceptCheck.toString())
            add("payment_accept_other",
                newPreference.acceptOthers.toString())
            add("payment_other_details",
                newPreference.other?.trim() ?: "")
        }

        request.post(body.build())

        return client.newCall(request.build()).downloadAsync("av_temp")
    }

    /**
     * Refuses the order through an empty POST, with its parser wrapped in coroutineScope like
     * postOrdersPreference.
     */
    suspend fun refuseOrder(orderId: Long): Order {

        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().orderRefuse(orderId))
        request.post(FormBody.Builder().build())

        return client.newCall(request.build())
            .executeAsync { coroutineScope { refuseOrderExecute(it) } }
    }

    /**
     * The order id appears both in the URL and as the order_id form field. The result is returned
     * as an unmapped JsonNode.
     */
    suspend fun refuseOrderCustomer(orderId: Long): JsonNode {

        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().refuseOrderCustomer(orderId))

        val body = FormBody.Builder().add("order_id", orderId.toString()).build()
        request.post(body)

        return client.newCall(request.build())
            .executeAsync { coroutineScope { refuseOrderCustomerExecute(it) } }
    }

    /**
     * Lists MessageListUserItem entries for the related searches of the given user id.
     */
    suspend fun relatedSearches(userId: Long): List<MessageListUserItem> {

        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().relatedSearches(userId))
        request.get()

        return client.newCall(request.build())
            .executeAsync { it.parseRelatedSearches() }
    }

    // Suspending calls to the pro tools endpoints, and the result holder classes they return.
    // Responses handed to an executeAsync block are parsed on the default dispatcher.

    suspend fun searchNewCustomer(phone: String): Customer {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().searchNewCustomer(phone))
            .get()
            .build()
        return client.newCall(request).executeAsync { response ->
            getCustomerFromResponse(response)
        }
    }

    /**
     * Revives an order through an empty POST and returns the Response itself rather than a parsed
     * Order.
     */
    suspend fun reviveOrder(orderId: Long): Response? {
        val form = FormBody.Builder().build()
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderRevive(orderId))
            .post(form)
            .build()

        return client.newCall(request).executeAsync(true)
    }

    suspend fun searchDevis(
        page: Int,
        orderType: OrderType,
        searchObject: SearchObject,
        customerId: Long?
    ): OrderResult {
        // The page number, order type, search filters and optional customerId are all placed in
        // the URL by orderSearch. The request itself has no body.
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderSearch(page, orderType, searchObject, customerId))
            .get()
            .build()
        return client.newCall(request).executeAsync { response ->
            response.parseDevisSearch()
        }
    }

    /**
     * Sends the order through an empty POST and parses the Order with the parseSendOrder
     * extension.
     */
    suspend fun sendOrder(orderId: Long): Order {
        val form = FormBody.Builder().build()
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderSend(orderId))
            .post(form)
            .build()
        return client.newCall(request).executeAsync { response ->
            response.parseSendOrder()
        }
    }

    /**
     * This overload posts with an empty form. A null text from parseSignOrderText is turned into
     * an empty string, so callers always get a String.
     */
    suspend fun signOrder(orderId: Long): String {
        val form = FormBody.Builder().build()
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().signOrderCustomer(orderId))
            .post(form)
            .build()
        return client.newCall(request).executeAsync { response ->
            response.parseSignOrderText().orEmpty()
        }
    }

    /**
     * Posts to the same signOrderCustomer URL as the text-returning overload, but with sms_code
     * and request_id in the form. Its parser may return a null Order.
     */
    suspend fun signOrder(orderId: Long, smsCode: String, requestId: String): Order? {
        val form = FormBody.Builder()
            .add("sms_code", smsCode)
            .add("request_id", requestId)
            .build()
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().signOrderCustomer(orderId))
            .post(form)
            .build()
        return client.newCall(request).executeAsync { response ->
            response.parseSignOrder()
        }
    }

    /**
     * Returned by searchDevis. It pairs one page of TinyOrders with the MetaFilter parsed from the
     * same response.
     */
    data class OrderResult(val orders: List<Order.Companion.TinyOrder>, val filter: MetaFilter)

    /**
     * Returned by getArticles. meta is nullable, so callers must handle a response that has no
     * pricing conditions.
     */
    data class ArticlesResult(val data: List<Article>, val meta: PricingConditionsModel?)
}
