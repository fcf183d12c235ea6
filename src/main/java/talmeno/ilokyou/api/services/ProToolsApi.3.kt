package talmeno.ilokyou.api.services

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.Payment
import java.io.File

/**
 * Wraps the pro tools order, payment and article endpoints, with each call built on the shared
 * client.
 */
class ProToolsApi(
    private val endpointsDirectory: EndpointsDirectory,
    private val client: OkHttpClient,
) {

    suspend fun downloadFile(orderId: Long, fileId: Long): File {
        val request = Request.Builder()
            .get()
            .url(endpointsDirectory.proToolsEp().orderDownFile(orderId, fileId))
            .build()
        val call = client.newCall(request)
        // The name depends only on fileId, not orderId, so fileId 42 gives "file_42.pdf" for any
        // order.
        val fileName = "file_$fileId.pdf"
        // The raw response body is needed to write the file
        return call.executeAsync(true).downloadAsync(fileName)
    }

    /**
     * The copy's status goes as its apiValue under "order_status".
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
        return call.executeAsync<Order>()
    }

    suspend fun editUser(
        orderId: Long,
        customer: Customer
    ): Order {
        // Blank strings and nulls are left out, so only filled fields are sent. If every field is
        // empty, the PATCH carries an empty form.
        val form = FormBody.Builder()
        if(customer.firstName.isNotBlank()) form.add("first_name", customer.firstName)
        if(customer.lastName != null) form.add("last_name", customer.lastName)
        if(customer.commercialName != null) form.add("commercial_name", customer.commercialName)
        if(customer.phone.isNotBlank()) form.add("mobile_phone", customer.phone)
        if(customer.email.isNotBlank()) form.add("email_address", customer.email)
        if(customer.address.isNotBlank()) form.add("address_name", customer.address)

        val request = Request.Builder()
            .patch(form.build())
            .url(endpointsDirectory.proToolsEp().orderEditUser(orderId))
            .build()
        val call = client.newCall(request)
        return call.executeAsync<Order>()
    }

    suspend fun emitOrder(orderId: Long): Order{
        // OkHttp's post needs a body, so an empty form is sent.
        val form = FormBody.Builder()
        val request = Request.Builder()
            .post(form.build())
            .url(endpointsDirectory.proToolsEp().orderEmit(orderId))
            .build()
        val call = client.newCall(request)
        return call.executeAsync<Order>()
    }

    suspend fun getAllPayments(): List<Payment>{
        val request = Request.Builder()
            .get()
            .url(endpointsDirectory.proToolsEp().payments())
            .build()
        val call = client.newCall(request)
        return call.executeAsync<List<Payment>>()
    }

    suspend fun getArticles(): ArticlesResult{
        val request = Request.Builder()
            .get()
            .url(endpointsDirectory.proToolsEp().itemsGet())
            .build()
        val call = client.newCall(request)
        return call.executeAsync<ArticlesResult>()
    }

}
