package talmeno.ilokyou.api.services

import android.net.Uri
import androidx.core.net.toFile
import com.fasterxml.jackson.databind.JsonNode
import java.io.File
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrdersPreference
import talmeno.ilokyou.util.extensions.trimSpace

class ProToolsApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    private val client: OkHttpClient) {

    suspend fun postOrdersPreference(
        newPreference: OrdersPreference,
        image: Uri?,
        isSavingColor: Boolean?): OrdersPreference {

        val request = Request.Builder().url(endpointsDirectory.proToolsEp().ordersPreference())

        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .setType(MultipartBody.FORM)
            .addFormDataPart("main_color", newPreference.mainColor)
            .addFormDataPart("apply_color_anywhere", isSavingColor.toString())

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

        return client.newCall(request.build())
            .executeAsync<OrdersPreference>(false)
    }

    suspend fun postOrdersPreferencePreview(newPreference: OrdersPreference): File {

        val request = Request.Builder().url(endpointsDirectory.proToolsEp().ordersPreferencePreview)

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

    suspend fun refuseOrder(orderId: Long): Order {

        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().orderRefuse(orderId))
        request.post(FormBody.Builder().build())

        return client.newCall(request.build())
            .executeAsync<Order>(false)
    }

    suspend fun refuseOrderCustomer(orderId: Long): JsonNode {

        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().refuseOrderCustomer(orderId))

        val body = FormBody.Builder().add("order_id", orderId.toString()).build()
        request.post(body)

        return client.newCall(request.build())
            .executeAsync<JsonNode>(false)
    }

    suspend fun relatedSearches(userId: Long): List<MessageListUserItem> {

        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().relatedSearches(userId))
        request.get()

        return client.newCall(request.build())
            .executeAsync<List<MessageListUserItem>>(false)
    }
}
