/*
 * Builds OkHttp requests for payment and saved-card endpoints, taking every URL from the endpoints
 * directory's payment group, and runs them as suspend calls through executeAsync on the injected
 * client. Bodies are form-encoded. Each method either hands the response to a parser for a typed
 * result or returns the raw Response. No mutable state is shared: every method builds its own
 * request from scratch.
 */
package talmeno.ilokyou.api.services

import javax.inject.Inject

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.api.executeAsync
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.payment.CheckPayment
import talmeno.ilokyou.entity.payment.NewCreditCard
import talmeno.ilokyou.entity.payment.RequestPaymentItem
import talmeno.ilokyou.fragment.payement_workflow.BrowserInfo
import talmeno.ilokyou.fragment.payement_workflow.CreditCardForm
import talmeno.ilokyou.fragment.payement_workflow.PostRequestForm
import talmeno.ilokyou.fragment.payement_workflow.RefType

/**
 * Every call in this class goes through the client bound under the ClientToken qualifier.
 */
class PaymentApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken
    private val client: OkHttpClient
) {

    /**
     * Sends a payment with amount, reference type and id, and the balance-deduction flag, plus
     * optional comment, card and object ids and the browser fields, then returns the string
     * produced by parsePaymentRedirect.
     */
    suspend fun postPayment(form: PostRequestForm, browser: BrowserInfo): String {

        val req = Request.Builder()
        req.url(endpointsDirectory.paymentEp().postPayment())

        val bulder = FormBody.Builder()
        bulder.add("amount", form.price.toString())
        // A null or blank comment leaves the comment field out of the form entirely rather than
        // sending it empty.
        if(!form.comment.isNullOrBlank())bulder.add("comment", form.comment ?: ".")
        bulder.add("ref_type_id", form.refType.apiValue.toString())
        bulder.add("ref_id", form.refId.toString())
        bulder.add("deduct_from_balance", form.deductFroAv.toString())

        // A cardId of 0 or less omits card_id, so only positive ids reach the server.
        if(form.cardId > 0L)bulder.add("card_id", form.cardId.toString())

        // object_id is added only when catId is non-null, sent as its integer value.
        form.catId?.let { bulder.add("object_id", it.toInt().toString()) }

        // The Java, JavaScript and language fields are fixed constants; the remaining browser
        // fields are copied from BrowserInfo unchanged.
        bulder.add("browser_java_enabled", "false")
        bulder.add("browser_javascript_enabled", "true")
        bulder.add("browser_language", "FR-FR")
        bulder.add("browser_color_depth", browser.colorDeath)
        bulder.add("browser_screen_height", browser.height)
        bulder.add("browser_screen_width", browser.width)
        bulder.add("browser_timezone_offset", browser.timeZone)
        bulder.add("browser_accept_header", browser.header)
        req.post(bulder.build())

        // the response body is parsed on Dispatchers.Default by executeAsync
        return client.newCall(req.build()).executeAsync { response -> response.parsePaymentRedirect() }
    }

    /**
     * Registers a card by sending the registration id from init together with the registrationData
     * string; the result comes from parseNewCard.
     */
    suspend fun postNewCard(
        registrationData: String,
        init: InitCardReg,
        cardForm: CreditCardForm
    ): NewCreditCard {

        val req = Request.Builder()
        req.url(endpointsDirectory.paymentEp().addCard())

        val bulder = FormBody.Builder()
        bulder.add("card_registration_id", init.cardRegId)
        bulder.add("card_registration_data", registrationData)
        // card_name is sent only for a non-null name, while is_default is always sent as "true" or
        // "false".
        cardForm.name?.let { bulder.add("card_name",it) }
        bulder.add("is_default",cardForm.isDefault.toString())
        req.post(bulder.build())

        return client.newCall(req.build()).executeAsync { response -> response.parseNewCard() }
    }

    suspend fun getCards(): List<NewCreditCard> {

        val req = Request.Builder()
        req.url(endpointsDirectory.paymentEp().getCards())
        req.get()

        return client.newCall(req.build()).executeAsync { response -> cardsResponse(response) }
    }

    /**
     * Returns the raw Response, so the caller has to judge success from it.
     */
    suspend fun deleteCard(cardId: Long): Response {

        val req = Request.Builder()
        req.url(endpointsDirectory.paymentEp().deleteCard(cardId))
        req.delete()

        return client.newCall(req.build()).executeAsync()
    }

    suspend fun updateDefaultCard(cardId: Long): Response {

        val req = Request.Builder()
        req.url(endpointsDirectory.paymentEp().setDefaultCard(cardId))

        // The form is left empty because OkHttp's post needs a non-null body even when there are
        // no fields to send.
        val bulder = FormBody.Builder()
        req.post(bulder.build())

        return client.newCall(req.build()).executeAsync()
    }

    suspend fun checkPayment(uid: String): CheckPayment {

        val req = Request.Builder()
        req.url(endpointsDirectory.paymentEp().checkPayment(uid))
        req.get()

        return client.newCall(req.build()).executeAsync { response -> checkPaymentResponse(response) }
    }

    suspend fun getPayment(refType: RefType, refId: Long): RequestPaymentItem {

        val req = Request.Builder()
        req.url(endpointsDirectory.paymentEp().getPayment(refType.apiValue, refId))
        req.get()

        return client.newCall(req.build()).executeAsync { response -> paymentItemResponse(response) }
    }

    /**
     * A null flag leaves its field out, while false is sent explicitly as "false". With all three
     * flags null, the POST goes out with an empty body.
     */
    suspend fun finishPayment(reject: Boolean?, unpublish: Boolean?, addToFav: Boolean?, channelId: Long): Response {

        val req = Request.Builder()
        req.url(endpointsDirectory.paymentEp().finishPayment(channelId))

        val bulder = FormBody.Builder()
        reject?.let { bulder.add("do_not_continue_other_offerers", it.toString()) }
        unpublish?.let { bulder.add("unpublish_search", it.toString()) }
        addToFav?.let { bulder.add("add_to_favorites", it.toString()) }
        req.post(bulder.build())


        return client.newCall(req.build()).executeAsync()
    }

    /**
     * Same parameters and result type as getPayment, but it uses a different endpoint and is
     * parsed by parsePaymentRequest instead of paymentItemResponse.
     */
    suspend fun getPaymentRequest(refType: RefType, refId: Long): RequestPaymentItem {

        val req = Request.Builder()
        req.url(endpointsDirectory.paymentEp().getPaymentRequest(refType.apiValue, refId))
        req.get()

        return client.newCall(req.build()).executeAsync { response -> response.parsePaymentRequest() }
    }

    /**
     * Sends a lighter form than postPayment, with no card, balance or browser fields, and returns
     * the Long read by readMessagingChannelId.
     */
    suspend fun postPaymentRequest(form: PostRequestForm): Long {

        val req = Request.Builder()
        req.url(endpointsDirectory.paymentEp().postPaymentRequest())

        val bulder = FormBody.Builder()
        bulder.add("amount",form.price.toString())
        if(!form.comment.isNullOrBlank())bulder.add("comment", form.comment ?: ".")
        form.catId?.let { bulder.add("object_id", it.toInt().toString()) }
        bulder.add("ref_type_id", form.refType.apiValue.toString())
        bulder.add("ref_id", form.refId.toString())
        req.post(bulder.build())

        return client.newCall(req.build()).executeAsync { response -> response.readMessagingChannelId() }
    }

}
