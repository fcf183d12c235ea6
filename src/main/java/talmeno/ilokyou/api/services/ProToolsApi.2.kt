package talmeno.ilokyou.api.services

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus

class ProToolsApi(
    private val endpointsDirectory: EndpointsDirectory,
    private val okhttp: OkHttpClient,
) {

    suspend fun changeUser(orderId : Long, customerId: Long, searchId: Long?): Order? {
        val formBody = FormBody.Builder()
        formBody.add("customer_id", customerId.toString())
        // search_id is sent only when given; a null searchId leaves the field out.
        searchId?.let { formBody.add("search_id", it.toString()) }
        // This call always marks the order as a quote, whatever its type was before.
        formBody.add("order_type", "quote")

        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().changeUser(orderId))
            .post(formBody.build())
            .build()

        return okhttp.newCall(request).executeAsync<Order>()
    }

    /**
     * Unlike the other calls, this goes through the messaging endpoints, keyed by channel.
     */
    suspend fun createMessagingOrder(channelId: Long, orderStatus: OrderStatus): Long? {
        val formBody = FormBody.Builder()
        // The status travels as its apiValue string.
        formBody.add("order_status", orderStatus.apiValue)

        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().createNewOrder(channelId))
            .post(formBody.build())
            .build()

        return okhttp.newCall(request).executeAsync<Long>()
    }

    suspend fun backToDraftOrder(orderId: Long): Order? {

        // An empty form still gives this POST a body, which OkHttp requires; the endpoint needs no
        // fields.
        val formBody = FormBody.Builder()

        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderBackToDraft(orderId))
            .post(formBody.build())
            .build()

        return okhttp.newCall(request).executeAsync<Order>()
    }

    /**
     * forceReturnResponse = true hands back the Response itself instead of a parsed body, so
     * callers read the status.
     */
    suspend fun deleteArticle(id: Long): Response? =
        okhttp.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().itemsCrud(id))
                .delete()
                .build()
        ).executeAsync(forceReturnResponse = true)

    suspend fun deleteCustomer(id: Long): Response? =
        okhttp.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().customersCrud(id))
                .delete()
                .build()
        ).executeAsync(forceReturnResponse = true)

    suspend fun deleteFileFromOrder(orderId: Long, fileId: Long): Order? {

        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderFile(orderId, fileId))
            .delete()
            .build()

        return okhttp.newCall(request).executeAsync<Order>()
    }

    suspend fun deleteItemToOrder(article: Article, orderId: Long): Order? {

        // The order line is addressed by the article's recyclerId.
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderItem(orderId, article.recyclerId))
            .delete()
            .build()

        return okhttp.newCall(request).executeAsync<Order>()
    }

    suspend fun deleteOrdersPreferenceHeaderLogo(): Response? =
        okhttp.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().ordersPreferenceHeaderLogo())
                .delete()
                .build()
        ).executeAsync(false)
}
