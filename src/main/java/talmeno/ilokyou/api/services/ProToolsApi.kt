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

/**
 * Every request here goes through the client bound to ClientToken.
 */
class ProToolsApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient,
) {

    /**
     * The result is whatever parseActivateDevis yields, so callers must handle null.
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
     * This has the same form body as activateDevis, posted to the archive endpoint instead.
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
            parseArchiveDevis(it)
        }
    }

    suspend fun addCustomer(regForm: ProCustomerViewModel.Companion.RegisterForm) =
        client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().customersCrud())
                .post(
                    FormBody.Builder().apply {
                        // Each optional field is left out of the form when null, while source_type
                        // is always sent. The user id goes as a whole number.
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
     * This is not suspend: it returns the unexecuted Call, so nothing is uploaded until the caller
     * runs it.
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

    suspend fun addArticle(article: Article, allowVat: Boolean) =
        client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().itemsCrud())
                .post(
                    FormBody.Builder().apply {
                        add("name", article.title)
                        add("price_te", article.priceHt.toString())
                        // When VAT is not allowed, tax_rate is still sent, as the literal text
                        // "null", rather than being left out.
                        add("tax_rate", if (allowVat) article.vat.toString() else "null")
                    }.build()
                )
                .build()
        ).executeAsync {
            parseAddArticle(it)
        }

    suspend fun addItemToOrder(article: Article, allowVat: Boolean, orderId: Long) =
        client.newCall(
            Request.Builder()
                .url(endpointsDirectory.proToolsEp().orderItem(orderId))
                .post(
                    FormBody.Builder().apply {
                        // -2 marks an article that is not in the catalogue
                        if (article.id != -2L) {
                            // Without item_id, the line is described only by the name, quantity,
                            // price and tax fields below.
                            add("item_id", article.id.toString())
                        }
                        add("name", article.title)
                        add("quantity", article.quantity.toString())
                        add("price_te", article.priceHt.toString())
                        add("tax_rate", if (allowVat) article.vat.toString() else "null")
                        // A null remise sends no discount field at all, but a zero remise is still
                        // sent.
                        article.remise?.toDouble()?.let {
                            // Only an exact match on this symbol sends a fixed amount. Any other
                            // remiseType, null included, sends the same value as a rate.
                            if (article.remiseType == "\u20ac") {
                                add("discount_amount", it.toString())
                            } else {
                                add("discount_rate", it.toString())
                            }
                        }
                        // Blank comments are dropped along with null ones.
                        article.commment?.also { comment ->
                            if (comment.isNotBlank()) {
                                add("comment", comment)
                            }
                        }
                    }.build()
                )
                .build()
        ).executeAsync {
            parseAddItemToOrder(it)
        }
}
