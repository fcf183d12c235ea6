package talmeno.ilokyou.api.services

import java.io.File
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.Order

/**
 * Builds each request from endpointsDirectory.proToolsEp() and runs it on the shared client
 * through the suspending executeAsync or downloadAsync helpers.
 */
class ProToolsApi(
    private val endpointsDirectory: EndpointsDirectory,
    private val client: OkHttpClient,
) {
    //region Orders
    suspend fun invoiceOrder(orderId: Long): Order {
        // OkHttp's post() needs a request body, so an empty form is sent to make a POST with no
        // fields.
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderInvoice(orderId))
            .post(FormBody.Builder().build())
            .build()
        // The response is parsed into an Order on Dispatchers.Default
        return client.newCall(request).executeAsync<Order>()
    }

    suspend fun markSignedOrder(orderId: Long): Order {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderSigned(orderId))
            .post(FormBody.Builder().build())
            .build()
        return client.newCall(request).executeAsync<Order>()
    }

    suspend fun orderGetPdf(orderId: Long): File {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderPdf(orderId))
            .get()
            .build()
        // The response body is written to a file on Dispatchers.Default
        return client.newCall(request).downloadAsync("order_$orderId.pdf")
    }

    suspend fun orderHistoryPdf(orderId: Long, historyId: Long): File {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderHistoryPdf(orderId, historyId))
            .get()
            .build()
        // The file name holds only historyId, e.g. "history7.pdf" for history 7 of any order.
        return client.newCall(request).downloadAsync("history$historyId.pdf")
    }

    /**
     * Uses the same file name as orderGetPdf, e.g. "order_12.pdf" for order 12.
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
        // order_item_id repeats article.id, which also appears in the URL.
        val body = FormBody.Builder().apply {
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

    suspend fun patchCustomer(customer: Customer): Response {
        // Null lastName or commercialName and blank email or address are left out of the form
        // instead of being sent empty.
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
}
