package talmeno.ilokyou.api.services

import okhttp3.OkHttpClient
import okhttp3.Request
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.Dashboard
import talmeno.ilokyou.entity.pro_tools.LiteOrder
import talmeno.ilokyou.entity.pro_tools.OrderMissingInfo
import talmeno.ilokyou.entity.users.Account

/**
 * Every method issues a GET whose URL comes from endpointsDirectory.proToolsEp(), so all requests
 * share the given client's configuration, such as timeouts and interceptors.
 */
class ProToolsApi(
    private val endpointsDirectory: EndpointsDirectory,
    private val client: OkHttpClient
) {
    /**
     * executeAsync is called with no explicit type argument, so its result type comes from each
     * function's declared return type.
     */
    suspend fun getCustomer(id: Long): Customer {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().customersCrud(id))
            .get().build()
        // A fresh Call is built on each invocation because an OkHttp Call can be executed only
        // once.
        val call = client.newCall(request)
        // Enqueues the call and parses the response body on the default dispatcher
        return call.executeAsync()
    }

    suspend fun getCustomers(): List<Customer> {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().customersGet())
            .get().build()
        val call = client.newCall(request)
        return call.executeAsync()
    }

    suspend fun getDashboard(filterType: String, filterValue: String): Dashboard {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().getDashboard(filterType, filterValue))
            .get().build()
        val call = client.newCall(request)
        return call.executeAsync()
    }

    suspend fun getInsurancesList(): List<Account.InsuranceItem> {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().getInsurancesList())
            .get().build()
        val call = client.newCall(request)
        return call.executeAsync()
    }

    suspend fun getLiteOrder(orderId: Long): LiteOrder {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().orderLite(orderId))
            .get().build()
        val call = client.newCall(request)
        return call.executeAsync()
    }

    suspend fun getMissingInfos(orderId: Long): OrderMissingInfo {
        val request = Request.Builder()
            .url(endpointsDirectory.proToolsEp().getMissingInfo(orderId))
            .get().build()
        val call = client.newCall(request)
        return call.executeAsync()
    }
}
