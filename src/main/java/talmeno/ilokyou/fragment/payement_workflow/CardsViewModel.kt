/*
 * Wraps the card, payment-request, payment and channel calls of PaymentApi, MangoPayApi and
 * MessagingApi for the payment screens. Each call runs on uiScope and reports back either through
 * the LiveData fields or through onError and onSuccess lambdas. Adding a card needs a set order:
 * iniPayment stores the Mango registration in initCardReg, then addCardToMango trades the card
 * form for token data and hands it to the private addCard, which posts the card. Most calls set a
 * private Boolean flag before launching and clear it in finally, so a repeat call while one is
 * pending is dropped. Only CallError is caught, and it is logged to Timber and passed to onError
 * where one is given.
 */
package talmeno.ilokyou.fragment.payement_workflow

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.InitCardReg
import talmeno.ilokyou.api.services.MangoPayApi
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.api.services.PaymentApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.entity.payment.CheckPayment
import talmeno.ilokyou.entity.payment.NewCreditCard
import talmeno.ilokyou.entity.payment.RequestPaymentItem

@HiltViewModel
class CardsViewModel @Inject constructor(
    private val paymentApi: PaymentApi,
    private val mangoPayApi: MangoPayApi,
    private val messagingApi: MessagingApi
) : CoroutineViewModel()  {
    /**
     * Holds the latest list from getCards and stays null until the first successful load.
     */
    val cardListLD = MutableLiveData<List<NewCreditCard>?>(null)
    /**
     * Both getPaymentRequest and getPayment write here, so whichever finishes last decides what
     * observers see.
     */
    val request    = MutableLiveData<RequestPaymentItem?>(null)
    /**
     * Mango card registration loaded by iniPayment; addCardToMango does nothing while this is
     * null.
     */
    val initCardReg = MutableLiveData<InitCardReg?>(null)

    /**
     * One guard flag per guarded call below. While a flag is true, the matching method returns at
     * once and none of its callbacks run.
     */
    private var getting        = false
    private var postingRequest = false
    private var gettingPayment = false
    private var gettingPaymentRequest = false
    private var isPaying = false
    private var deletingCard = false
    private var defaulting = false
    private var addingCard = false
    private var getChannelLocker = false

    var avSoldChecked: Boolean? = null

    /**
     * Api get La liste de cartes enregistre par utilisateur
     */
    fun getCards( checkedCard: Long?) {
        if (getting) return
        getting = true
        uiScope.launch {
            try {
                val list = paymentApi.getCards()
                // A null checkedCard becomes -1, so only a card with id -1 could match. For
                // example, checkedCard 42 marks the card with id 42 before the list is published.
                val card = list.find { it.id == (checkedCard ?: -1L) }
                card?.isChecked = true
                // isChecked is set on the found element before this assignment, so observers get
                // the list with the mark already in place.
                cardListLD.value = list

            }catch (e: CallError){
                Timber.e(e)
            }finally {
                // Cleared in finally so that a failed fetch does not block the next getCards call.
                getting = false
            }
        }
    }

    /**
     * Api Check statut du paiement
     */
    fun checkPayment(
        uid: String,
        onError: (CallError)->Unit,
        onSuccess: (CheckPayment)->Unit
    ){
        // There is no guard flag here, so overlapping calls each reach the server and each report
        // on their own.
        uiScope.launch {
            try {
                val result = paymentApi.checkPayment(uid)
                onSuccess(result)
            }catch (e: CallError){
                Timber.e(e)
                onError(e)
            }

        }
    }

    /**
     *  Marker le request comme terminer
     */
    fun closePayment(
        reject: Boolean?,
        unpublish: Boolean?,
        addToFav: Boolean?,
        channelId: Long,
        onError: (CallError)->Unit,
        onSuccess: () -> Unit
    ){
        uiScope.launch {
            try {
                paymentApi.finishPayment(reject, unpublish, addToFav,  channelId)
                onSuccess()
            }catch (e: CallError){
                onError(e)
                Timber.e(e)
            }
        }
    }

    /**
     * Creer une demande de paiement
     */
    fun postPaymentRequest(
        form:  PostRequestForm,
        onError:(error: CallError) -> Unit,
        onSuccess: (result: Long) -> Unit
    ){
        if (postingRequest) return
        postingRequest = true
        uiScope.launch {
            try {
                 val result = paymentApi.postPaymentRequest(form)
                // The event is logged only after the post succeeds, so a failed request sends no
                // PaymentAsked event.
                FireBaseConfig.logFireBaseEvent(FireBaseEvents.PaymentAsked)
                onSuccess(result)
            }catch (e: CallError){
                Timber.e(e)
                onError(e)
            }finally {
                postingRequest = false
            }
        }
    }

    /**
     * Api pour enregistrer la carte avec le resultat du token Mango
     */
    private fun addCard(
        resultData: String,
        init: InitCardReg,
        cardForm: CreditCardForm,
        onError: (error: CallError) -> Unit,
        onSuccess: (card: NewCreditCard) -> Unit
    ){
        // If a card post is already pending, this returns without calling onError or onSuccess,
        // and the caller of addCardToMango gets no reply for that attempt.
        if (addingCard) return
        addingCard = true
        uiScope.launch {
            try {
                val card = paymentApi.postNewCard(resultData, init, cardForm)
                onSuccess(card)
            }catch (e: CallError){
                Timber.e(e)
                onError(e)
            }finally {
                addingCard = false
            }
        }
    }

    /**
     * Api get token sur Mango puis enregistrer la carte
     */
    fun addCardToMango(
        card: CreditCardForm,
        onError: (error: CallError) -> Unit,
        onSuccess: (card: NewCreditCard) -> Unit
    ){
        // With no registration loaded yet, the call returns silently, so iniPayment must have
        // succeeded first.
        val reg = initCardReg.value ?: return
        uiScope.launch {
            try {
                val resultData = mangoPayApi.postRequestForToken(reg, card)
                // The same reg is used for both the token request and the card post. addCard
                // launches its own coroutine and catches its own errors, so the catch below only
                // covers the token request.
                addCard(resultData, reg, card, onError, onSuccess)
            }catch (e: CallError){
                Timber.e(e)
                onError(e)
            }
        }
    }

    /**
     * Api get Intialisation  url sur Mango pour entrer la carte definitvemnet
     */
    fun iniPayment(){
        // Once a registration is stored, later calls reuse it instead of fetching again.
        if (initCardReg.value != null) return
        uiScope.launch {
            try {
                // On a CallError the field stays null, so a later iniPayment call tries again.
                initCardReg.value = mangoPayApi.getInitCardReg()
            }catch (e: CallError){
                Timber.e(e)
            }
        }
    }

    /**
     * Api get la demande de paiement
     */
    fun getPaymentRequest(
        refType:  RefType,
        refId: Long,
        onError: (error: CallError) -> Unit
    ){
        if (gettingPaymentRequest) return
        gettingPaymentRequest = true
        uiScope.launch {
            try {
                val result = paymentApi.getPaymentRequest(refType,  refId)
                // The result goes out through the shared request field rather than a callback, and
                // only errors reach onError.
                request.value = result
            }catch (e: CallError){
                Timber.e(e)
                onError(e)
            }finally {
                gettingPaymentRequest = false
            }
        }
    }

    /**
     * Api get RedirectUrl sur Mango pour faire payer le boss definettement
     * Creer un transaction
     */
    fun postPayment(
        form: PostRequestForm,
        browser: BrowserInfo,
        onError: (error: CallError) -> Unit,
        onSuccess: (result: String) -> Unit
    ){
        // Keeps a second postPayment from starting while one is still pending.
        if (isPaying) return
        isPaying = true
        uiScope.launch {
            try {
                val result = paymentApi.postPayment(form, browser)
                onSuccess(result)
            }catch (e: CallError){
                Timber.e(e)
                onError(e)
            }finally {
                isPaying = false
            }

        }
    }

    /**
     * Api get le paiement
     */
    fun getPayment(
        refType:  RefType,
        refId: Long,
        onError: (error: CallError) -> Unit
    ){
        if (gettingPayment) return
        // This check runs before the flag is set, so a bad id leaves gettingPayment false. For
        // example, refId 0 reports "Ref id is notGood -> 0" through onError without any network
        // call.
        if (refId < 1L){
            onError(CallError.createCustom(Error("Ref id is notGood -> $refId"), null))
            return
        }
        gettingPayment = true
        uiScope.launch {
            try {
                val result = paymentApi.getPayment(refType,  refId)
                // Writes to the same request field that getPaymentRequest uses.
                request.value = result
            }catch (e: CallError){
                Timber.e(e)
                onError(e)
            }finally {
                gettingPayment = false
            }
        }
    }


    /**
     * Set carte a default
     */
    fun setCardToDefault(
         cardId:    Long,
         onError: (error: CallError) -> Unit,
         onSuccess: () -> Unit
    ){
        // Pressing default again while an update is pending is ignored, and no callback runs for
        // the dropped call.
        if (defaulting) return
        defaulting = true
        uiScope.launch {
           try {
               paymentApi.updateDefaultCard(cardId)
               onSuccess()
           }catch (e: CallError){
               Timber.e(e)
               onError(e)
           }finally {
               defaulting = false
           }
        }
    }

    /**
     * Api delete carte par sa id.
     */
    fun deleteCard(
         cardId: Long,
         onError: (error: CallError) -> Unit,
         onSuccess: () -> Unit
    ){
        // A second delete while one is pending is dropped whatever its cardId, so a different card
        // is not deleted either.
        if (deletingCard) return
        deletingCard = true
        uiScope.launch {
            try {
                paymentApi.deleteCard(cardId)
                onSuccess()
            }catch (e: CallError){
                Timber.e(e)
                onError(e)
            }finally {
                deletingCard = false
            }
        }
    }

    /**
     * Api get une conversation
     */
    fun getChannel(
        id: Long,
        onError: (CallError) -> Unit,
        onSuccess: (conversation: ChannelMessagingActions) -> Unit
    ){
        // An id of -1 is ignored with no callback, as is any call made while another fetch is
        // pending.
        if (getChannelLocker || id == -1L) return
        getChannelLocker = true
        uiScope.launch {
            try {
                val result = messagingApi.getMessagingAction(id)
                onSuccess(result)
            }catch (e: CallError){
                onError(e)
                Timber.e(e)
            }finally {
                // Cleared after either outcome so that the next getChannel call can run.
                getChannelLocker = false
            }
        }
    }
}
