package talmeno.ilokyou.api.services

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.DevisListTyped
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.PricingConditionsModel
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.CategoryNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.DepositNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.DescriptionNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.DiscountNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ItemsNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.NetworkAwait
import talmeno.ilokyou.fragment.pro_tools.payement.PaymentsViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class ProToolsApi(
    private val endpointsDirectory: EndpointsDirectory,
    private val client: OkHttpClient
) {

    suspend fun patchDevis(task: NetworkAwait, devisId: Long): Order {
        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().devisCrud(devisId))

        val body = FormBody.Builder()

        when(task) {
            is DescriptionNT -> {
                body.add("search_description", task.description)
                body.add("search_category_id", task.catId.toString())
            }
            is CategoryNT -> {
                body.add("search_category_id", task.catId.toString())
            }
            is ItemsNT -> {
                // List.toString joins the item JSON strings as "[a, b]" with comma-space
                // separators, so the field carries a JSON array text.
                body.add("template", task.items.map { it.toJsonString() }.toString())
            }
            is DepositNT -> {
                // "€" selects the absolute amount field; any other type selects the rate field. A
                // zero amount is sent as the literal string "null".
                body.add(if (task.depType == "€" ) "deposit_amount" else "deposit_rate", if (task.amount != 0.0) task.amount.toString() else "null")
            }
            is DiscountNT -> {
                // Same rule as the deposit: "€" means amount, otherwise rate, and zero becomes the
                // string "null".
                body.add(if (task.disType == "€" ) "discount_amount" else "discount_rate", if (task.amount != 0.0) task.amount.toString() else "null")
            }
        }

        request.patch(body.build())

        val httpCall = client
            .newCall(request.build())

        return httpCall
            .executeAsync()
    }

    suspend fun patchItemToOrder(article: Article, allowVat: Boolean, orderId: Long): Order {
        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().orderItem(orderId, article.recyclerId))

        val body = FormBody.Builder()

        // An id of -2 omits item_id, so only name, quantity and price describe the line.
        if (article.id != -2L) {
            body.add("item_id", article.id.toString())
        }
        body.add("name", article.title)
        body.add("quantity", article.quantity.toString())
        body.add("price_te", article.priceHt.toString())
        // Without VAT the rate is sent as the string "null", not omitted.
        body.add("tax_rate", if (allowVat) article.vat.toString() else "null")

        val remise: Number? = article.remise

        remise?.let {
            if (article.remiseType == "€") {
                // Converting to Double makes an integer discount of 10 go out as "10.0".
                body.add("discount_amount", it.toDouble().toString())
            } else {
                body.add("discount_rate", it.toDouble().toString())
            }
        }

        article.commment?.let {
            // Blank comments are not sent at all.
            if (it.isNotBlank())
                body.add("comment", it)
        }

        request.patch(body.build())

        return client
            .newCall(request.build())
            .executeAsync()

    }

    /**
     * This is a PUT to the same URL used to read the pricing conditions.
     */
    suspend fun patchPricingConditions(pricingConditions: PricingConditionsModel): PricingConditionsModel {
        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().getPricingConditions())

        FormBody.Builder().apply {

            add("orders_tax_activated", pricingConditions.taxActivates.toString())

            // The tax number and default rate are sent only while tax is activated. A missing
            // number is sent as "null".
            if (pricingConditions.taxActivates) {
                add("orders_tax_rate_number", pricingConditions.vatNumber ?: "null")
            }

            if (pricingConditions.taxActivates) {
                add("orders_default_tax_rate", pricingConditions.defaultTaxRate.toString())
            }
            add("orders_lifetime", pricingConditions.lifeTim.toString())
            add("orders_default_deposit_rate", pricingConditions.defaultDepositAmount.toString())
            add("orders_payment_asked_days", pricingConditions.paymentAskedDays.toString())
            add("orders_late_payment_interest_activated", pricingConditions.lastPaymentActivated.toString())
            request.put(build())
        }

        return client
            .newCall(request.build())
            .executeAsync()
    }

    suspend fun postOrderPayment(
        orderId: Long,
        payment: PaymentsViewModel.PostOrderPaymentItem
    ): Order {
        val request = Request.Builder()
        request.url(endpointsDirectory.proToolsEp().postOrderPayment(orderId))

        FormBody.Builder().apply {
            add("order_type", payment.orderType.apiValue)
            add("amount", payment.amount.toString())
            // Locale.US keeps the digits ASCII in a zero-padded year-month-day string.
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
            .executeAsync()

    }

}
