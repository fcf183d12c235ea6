package talmeno.ilokyou.api.services

import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrdersPreference
import talmeno.ilokyou.entity.pro_tools.PricingConditionsModel

// Requests to the pro tools endpoints; each response is parsed on Dispatchers.Default by executeAsync.
class ProToolsApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    private val client: OkHttpClient,
) {

    // ----- DEVIS -----
    suspend fun getNewDevis(orderStatus: String, customerId: Long, searchId: Long?): Order? {
        // Uses the same devisCrud endpoint as getOrder, but with no id and as a form POST; the
        // nullable result is whatever parseNewDevis returns.
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().devisCrud())
                .post(FormBody.Builder().apply {
                    add("order_status", orderStatus)
                    // Form values are strings, so the Long id is sent in decimal, e.g. 42 becomes
                    // "42".
                    add("customer_id", customerId.toString())
                    // search_id is added only when searchId is non-null, so the form leaves the
                    // field out rather than sending an empty or "null" value.
                    searchId?.let { add("search_id", it.toString()) }
                }.build())
                .build()
        ).executeAsync { response -> response.parseNewDevis() }
    }

    /**
     * Reads one order with a GET on devisCrud(orderId), the id-specific form of the URL
     * getNewDevis posts to.
     */
    suspend fun getOrder(orderId: Long): Order? {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().devisCrud(orderId))
                .get()
                .build()
        ).executeAsync { response -> response.parseOrder() }
    }

    suspend fun getOrdersByUser(id: Long): List<Order.Companion.TinyOrder> {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().getOrdersByUser(id))
                .get()
                .build()
        ).executeAsync { response -> response.parseOrdersByUser() }
    }

    suspend fun getOrdersForPayments(customerName: String?): List<Order.Companion.TinyOrder> {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().ordersForPayments(customerName))
                .get()
                .build()
        ).executeAsync { response -> response.parseOrdersForPayments() }
    }

    suspend fun getOrdersPreference(): OrdersPreference {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().ordersPreference())
                .get()
                .build()
        ).executeAsync { response -> response.parseOrdersPreference() }
    }

    suspend fun getPricingConditions(): PricingConditionsModel {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().getPricingConditions())
                .get()
                .build()
        ).executeAsync { response -> response.parsePricingConditions() }
    }
}
