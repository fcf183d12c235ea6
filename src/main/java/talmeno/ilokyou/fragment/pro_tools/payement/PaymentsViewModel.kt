/*
 * Loads payments, orders and tutorials through the two API services for the payment screens.
 * Loaded data is published in LiveData, while order creation and payment posting report back
 * through callbacks instead. Each operation is coroutine work launched in uiScope and guarded by
 * its own busy flag, so a repeat call while that operation runs is ignored. CallError is logged
 * and, where a callback exists, passed to onError. Other exceptions are not caught.
 */
package talmeno.ilokyou.fragment.pro_tools.payement

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Tutorial
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.entity.pro_tools.Payment
import talmeno.ilokyou.entity.pro_tools.PaymentsType

@HiltViewModel
class PaymentsViewModel @Inject constructor(
    private val api: ProToolsApi,
    private val resourcesApi: ResourcesApi,
) : CoroutineViewModel() {

    /**
     * Each flag belongs to one operation. It is set before launching and cleared in finally, so a
     * failed call never leaves that operation blocked.
     */
    private var getOrder: Boolean = false

    private var fetching: Boolean = false

    private var postOrderPayment: Boolean = false

    private var gettingOrders: Boolean = false

    private var gettingORdersByUser: Boolean = false

    private var tutorialFetching: Boolean = false

    private var createOrder: Boolean = false

    /**
     * The initial value is null, so observers can tell that nothing has loaded yet apart from an
     * empty result.
     */
    val paymentsLd = MutableLiveData<List<Payment>?>(null)


    fun createOrder(
        channelID: Long,
        orderStatus: OrderStatus,
        onError: (error: CallError) -> Unit,
        onSuccess: (orderId: Long) -> Unit
    ) {

        // An ignored repeat call never invokes its onError or onSuccess.
        if (createOrder) return
        createOrder = true

        uiScope.launch {
            try {
                val orderId = api.createMessagingOrder(channelID, orderStatus)
                onSuccess(orderId)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                // This also runs if an exception other than CallError escapes, so the flag is
                // cleared anyway.
                createOrder = false
            }

        }

    }

    /**
     * getOrders and getOrdersByUser both write this. They use separate flags and can overlap, so
     * whichever result arrives last is shown.
     */
    val orderOpenForPayments = MutableLiveData<List<Order.Companion.TinyOrder>?>(null)

    /**
     * Only getOrder writes this, and it is not exposed from here.
     */
    private val orderLd = MutableLiveData<Order?>(null)

    fun fetchPayments() {

        if (fetching) return
        fetching = true

        uiScope.launch {
            try {
                val payments = api.getAllPayments()
                // On CallError the previous payments stay published unchanged.
                paymentsLd.value = payments
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                fetching = false
            }
        }
    }

    fun getOrder(
        orderId: Long

    ) {
        if (getOrder) return
        getOrder = true

        uiScope.launch {
            try {
                val order = api.getOrder(orderId)
                orderLd.value = order
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                getOrder = false
            }
        }
    }

    fun getOrders(customerName: String? = null) {

        if (gettingOrders) return
        gettingOrders = true


        uiScope.launch {
            try {
                // A null customerName is passed to the API as is.
                val orders = api.getOrdersForPayments(customerName)
                // Archived orders are dropped. For example, three orders with one archived publish
                // two.
                orderOpenForPayments.value = orders.filter { !it.isArchived }

            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                gettingOrders = false
            }

        }
    }

    fun getOrdersByUser(
        id: Long
    ) {
        if (gettingORdersByUser) return
        gettingORdersByUser = true


        uiScope.launch {
            try {
                val orders = api.getOrdersByUser(id)
                orderOpenForPayments.value = orders.filter { !it.isArchived }
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                gettingORdersByUser = false
            }

        }

    }


    /**
     * The payment is forwarded unchanged. The order the API returns goes to onSuccess rather than
     * into orderLd.
     */
    fun postOrderPayment(
        orderId: Long, payment: PostOrderPaymentItem,
        onError: (error: CallError) -> Unit,
        onSuccess: (order: Order) -> Unit
    ) {

        if (postOrderPayment) return
        postOrderPayment = true

        uiScope.launch {
            try {
                val order = api.postOrderPayment(orderId, payment)
                onSuccess(order)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                postOrderPayment = false
            }

        }
    }

    fun tutorialFetch(
        openBottomSheet: () -> Unit,
    ) {
        if (tutorialFetching) return
        tutorialFetching = true

        uiScope.launch {
            try {
                val tutorials = resourcesApi.getTutorials(
                    type = "encaissements"
                )

                // For each list the stream emits, the list is sorted by ascending position and the
                // sheet is opened. Positions 3, 1, 2 become 1, 2, 3. tutorialFetching stays true
                // until collection ends.
                tutorials.collect {
                    tutorialList.value = it.sortedBy { tutorial ->
                        tutorial.position
                    }
                    openBottomSheet()
                }

            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                tutorialFetching = false
            }
        }
    }


    val tutorialList = MutableLiveData<List<Tutorial>?>(null)


    /**
     * Request body sent by postOrderPayment. The comment field may be null.
     */
    data class PostOrderPaymentItem(
        val orderType: OrderType,
        val amount: Double,
        val date: Date,
        val methode: PaymentsType,
        val comment: String?
    )

}
