package talmeno.ilokyou.api.services

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.MetaFilter
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.entity.pro_tools.PricingConditionsModel
import talmeno.ilokyou.fragment.pro_tools.order.list.SearchObject

// Suspending calls to the pro tools endpoints, and the result holder classes they return.
// Responses handed to an executeAsync block are parsed on the default dispatcher.
class ProToolsApi(
    private val endpointsDirectory: EndpointsDirectory,
    private val client: OkHttpClient
) {

    /**
     * Gson returns null for a null or empty body, so no customer comes back as null rather than an
     * exception.
     */
    suspend fun searchNewCustomer(phone: String): Customer? {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().searchNewCustomer(phone))
            .get()
            .build()
        return client.newCall(request).executeAsync { response ->
            Gson().fromJson(response.body?.string(), Customer::class.java)
        }
    }

    suspend fun reviveOrder(orderId: Long): Response? {
        // OkHttp rejects a POST without a body, so an empty form is sent and the order id travels
        // only in the URL.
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
    ): OrderResult? {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderSearch(page, orderType, searchObject, customerId))
            .get()
            .build()
        return client.newCall(request).executeAsync { response ->
            Gson().fromJson(response.body?.string(), OrderResult::class.java)
        }
    }

    suspend fun sendOrder(orderId: Long): Order? {
        val form = FormBody.Builder().build()
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderSend(orderId))
            .post(form)
            .build()
        return client.newCall(request).executeAsync { response ->
            Gson().fromJson(response.body?.string(), Order::class.java)
        }
    }

    suspend fun signOrder(orderId: Long): String {
        val form = FormBody.Builder().build()
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().signOrderCustomer(orderId))
            .post(form)
            .build()
        return client.newCall(request).executeAsync { response ->
            Gson().fromJson(response.body?.string(), String::class.java)
        }
    }

    /**
     * This posts to the same endpoint as the one-argument overload. Only the sms_code and
     * request_id form fields tell the two calls apart.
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
            Gson().fromJson(response.body?.string(), Order::class.java)
        }
    }

    /**
     * Gson maps JSON keys onto these property names as written, so renaming a property stops that
     * key from being read.
     */
    data class OrderResult(val orders: List<Order.Companion.TinyOrder>, val filter: MetaFilter)

    /**
     * Gson leaves a key missing from the JSON as null, even for the non-null properties here.
     */
    data class ArticlesResult(val data: List<Article>, val meta: PricingConditionsModel?)
}
