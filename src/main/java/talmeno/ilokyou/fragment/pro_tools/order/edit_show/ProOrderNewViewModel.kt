/*
 * Holds the state of an order editing screen and makes its server calls through ProToolsApi, plus
 * one suggestion lookup through SearchApi. Construction starts the article, customer and
 * pricing-condition loads, and dataFetched turns true only once all three have succeeded. An order
 * is loaded by getOrder or created by createNewOrder, which fill orderLd; most later actions read
 * its id, and many fall back to orderId. Most actions have a busy flag, so a second call while one
 * is running is ignored and none of its callbacks run. Field edits go through a queue of
 * NetworkAwait tasks that is drained one patch at a time, and each response refreshes order and
 * the totals.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show

import android.net.Uri
import android.os.CountDownTimer
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.activity.create_search.CreateSearchSelectedSuggestion
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.api.services.SearchApi
import talmeno.ilokyou.api.services.executeAsync
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.FileItem
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.Order.Companion.TinyOrder
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderTotal
import talmeno.ilokyou.entity.pro_tools.PricingConditionsModel

@HiltViewModel
class ProOrderNewViewModel @Inject constructor(
    private val api: ProToolsApi,
    private val searchApi: SearchApi,
) : CoroutineViewModel() {
    /**
     * Pending patch tasks in submission order; upDateServerValues always takes index 0 first.
     */
    private val networkQueue: MutableList<NetworkAwait>

    /**
     * When true, fetchDescription skips the suggestion search and queues the description with an
     * already chosen category. It is also read again after a search returns, so a choice made
     * meanwhile wins.
     */
    var userSelectedCategory = false
    /**
     * Gate for addNetworkTask: while false, every queued edit is dropped, including the retry of a
     * failed patch.
     */
    var canUpdate = false

    /**
     * Read by timerDescription when it finishes, so the value held at that moment is the one sent.
     */
    var description: String? = null

    /**
     * Fallback id for the file and order actions when orderLd has no order yet. addFileToOrder and
     * the item methods ignore it and need orderLd.
     */
    var orderId: Long? = null

    val customers = MutableLiveData<List<Customer>?>(null)
    val articles = MutableLiveData<List<Article>?>(null)
    val total = MutableLiveData<List<OrderTotal>?>(null)
    val totalTi = MutableLiveData(0.0)
    var selectedUser = MutableLiveData<Customer?>(null)

    val newOrderToCreate = MutableLiveData<NewDevisNeeded?>(null)
    val lDataSelectedSuggestion = MutableLiveData<CreateSearchSelectedSuggestion?>(null)

    /**
     * Set only by createNewOrder and getOrder. Item, user and patch responses replace order but
     * leave this snapshot as it was.
     */
    val orderLd = MutableLiveData<Order?>(null)

    val selectedFiles = MutableLiveData<MutableList<Uri>>(arrayListOf())
    /**
     * Built in init with callbacks that route deletes, downloads and upload cancels back into this
     * view model.
     */
    val fileAdapter: ProOrdersNewFilesAdapter

    var pricingConditionsLd = MutableLiveData<PricingConditionsModel?>(null)

    /**
     * Becomes true only when articles, customers and pricing conditions have all loaded. A failure
     * leaves it false until that fetch is run again.
     */
    var dataFetched = MutableLiveData(false)
    var isNewOrder = true

    /**
     * UI hook invoked by the adapter callbacks on failure; when it is null the failure passes
     * silently.
     */
    var errorToast: (() -> Unit)? = null

    /**
     * Disabled while addFileToOrder uploads and enabled again in its finally block, even when the
     * upload fails.
     */
    var setEnableSendBtn: ((Boolean) -> Unit)? = null
    var showPdf: ((File) -> Unit)? = null

    /**
     * Latest order returned by any call, so it is updated more often than orderLd.
     */
    var order: Order? = null

    /**
     * The 1000 ms interval is longer than the 500 ms span, so the timer acts as a single 500 ms
     * delay before onFinish. Nothing is fetched if description is still null then.
     */
    val timerDescription = object : CountDownTimer(500, 1000){
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            description?.let { fetchDescription(it) }
        }
    }

    init {
        val currentAdapter = ProOrdersNewFilesAdapter()
        // Removal of the row at position is handed over as the success callback, so the row stays
        // when the server delete fails.
        currentAdapter.onDelete = { position, item ->
            deleteFile(item.id, { errorToast?.invoke() }, FirstRemove(currentAdapter, position))
        }
        currentAdapter.download = {
            downloadOrderFile(it, { errorToast?.invoke() }, { file -> showPdf?.invoke(file) })
        }
        // cancelUpload removes the row only after cancelling the pending request; position must
        // still match the row index when it runs.
        currentAdapter.onCancelUpload = { position ->
            cancelUpload(position, { errorToast?.invoke() }, {
                currentAdapter.items.removeAt(position)
                currentAdapter.notifyItemRemoved(position)
            })
        }

        fileAdapter = currentAdapter

        // None of the fetches touch the queue, and tasks are only added
        // later through addNetworkTask.
        networkQueue = arrayListOf()
    }

    /**
     * Each flag is set once its load succeeds and is never reset, so the combined dataFetched
     * check stays true after the first full load.
     */
    private var itemsFetched    = false
    private var customersFetched = false
    private var pricingFetched  = false

    private var fetching = false

    /**
     * One busy flag per action; a call made while its flag is set returns at once.
     */
    private var searchingNew = false
    private var creatingNew = false
    private var artFetching = false
    private var addingItem = false
    private var patchingItem = false
    private var deletingItem = false
    private var userChanging = false
    private var fetchingOrder = false

    private var sending = false
    private var emitting = false

    private var refusing = false
    private var duplicating = false
    private var reviving = false
    private var signing = false
    private var printing = false
    private var invoicing = false
    private var downloading = false

    private var fetchingChannels = false

    /**
     * Runs after the property initializers above, so the busy flags already hold false. The true
     * values set by the fetches are therefore not overwritten by a later initializer.
     */
    init {
        artFetchAll()
        cliFetchAll()
        pricingConditions()
    }

    /**
     * Public so the screen can reload articles; a second call while loading is ignored.
     */
    fun artFetchAll() {

        if (artFetching)
            return
        artFetching = true

        uiScope.launch {
            try {
                val res = api.getArticles()
                articles.value = res.data
                itemsFetched = true
                // Each loader writes the same conjunction, so whichever finishes last flips
                // dataFetched to true. For example, with articles and customers done and pricing
                // still pending, the value stays false until pricing arrives.
                dataFetched.value = itemsFetched && customersFetched && pricingFetched
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                artFetching = false
            }
        }
    }

    private fun cliFetchAll() {
        if (fetching)
            return
        fetching = true

        uiScope.launch {
            try {
                val res = api.getCustomers()
                customers.value = res
                customersFetched = true
                dataFetched.value = itemsFetched && customersFetched && pricingFetched
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                fetching = false
            }
        }
    }

    /**
     * Unlike the other two loaders it has no busy flag, so repeated calls can overlap.
     */
    private fun pricingConditions() {
        uiScope.launch {
            try {
                val res = api.getPricingConditions()
                pricingConditionsLd.value = res
                pricingFetched = true
                dataFetched.value = itemsFetched && customersFetched && pricingFetched
            } catch (e: CallError) {
                Timber.e(e)
            }
        }
    }

    private fun deleteFile(fileId: Long, onError: () -> Unit, onSuccess: () -> Unit) {
        // Takes the id of the loaded order, else orderId. With neither, the method returns without
        // calling onError or onSuccess.
        val orderId = orderLd.value?.id ?: this.orderId ?: return
        uiScope.launch {
            try {
                api.deleteFileFromOrder(orderId, fileId)
                onSuccess()
            } catch (e: CallError) {
                onError()
            }
        }
    }

    /**
     * Looks up a customer by phone; a second search while one is running is dropped with no
     * callback.
     */
    fun searchNewCustomer(phone: String, onError: (CallError) -> Unit, onSuccess: (Customer) -> Unit) {
        if (searchingNew)
            return
        searchingNew = true

        uiScope.launch {
            try {
                val user = api.searchNewCustomer(phone)
                onSuccess(user)
            } catch (e: CallError) {
                onError(e)
                Timber.e(e)
            } finally {
                searchingNew = false
            }
        }
    }

    /**
     * Creates the order on the server with the status's apiValue. On success the totals, file
     * list, order and orderLd are all replaced from the response.
     */
    fun createNewOrder(orderStatus: OrderStatus, userId: Long, searchId: Long?, onError: () -> Unit) {
        if (creatingNew)
            return
        creatingNew = true
        uiScope.launch {
            try {
                val res = api.getNewDevis(orderStatus.apiValue, userId, searchId)
                total.value = res.total
                totalTi.value = res.dueAmount
                fileAdapter.update(res.attachedFiles.toMutableList())
                order = res
                orderLd.value = res
            } catch (e: CallError) {
                Timber.e(e)
                e.printStackTrace()
                onError()
            } finally {
                creatingNew = false
            }
        }
    }

    /**
     * Handles the response the same way as createNewOrder, but for an existing order; the
     * CallError is passed to onError.
     */
    fun getOrder(orderId: Long, onError: (CallError) -> Unit) {
        if (fetchingOrder)
            return
        fetchingOrder = true
        uiScope.launch {
            try {
                val res = api.getOrder(orderId)
                total.value = res.total
                totalTi.value = res.dueAmount
                fileAdapter.update(res.attachedFiles.toMutableList())
                order = res
                orderLd.value = res
            } catch (e: CallError) {
                e.printStackTrace()
                Timber.e(e)
                onError(e)
            } finally {
                fetchingOrder = false
            }
        }
    }

    /**
     * Reloads the order on screen when its id is known; a failure keeps the one shown.
     */
    fun tryFetchingOrder() {
        getOrder(orderLd.value?.id ?: orderId ?: return) {}
    }

    fun addItemToOrder(article: Article, allowVat: Boolean, onError: () -> Unit, onSuccess: (article: Article) -> Unit) {
        // The busy check and the missing-order check both return silently.
        if (addingItem)
            return
        if (orderLd.value == null)
            return
        addingItem = true
        uiScope.launch {
            try {
                val res = api.addItemToOrder(article, allowVat, orderLd.value!!.id)
                // The id of the last template in the response becomes the new line's id. With no
                // templates, orderItemId is null and recyclerId is -1.
                article.orderItemId = res.templates.lastOrNull()?.id
                article.recyclerId = res.templates.lastOrNull()?.id ?: -1L
                total.value = res.total
                totalTi.value = res.dueAmount
                order = res
                onSuccess(article)
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } finally {
                addingItem = false
            }
        }
    }

    /**
     * Same flow as addItemToOrder, but the article's ids are left untouched and the CallError is
     * passed to onError.
     */
    fun patchItemToOrder(article: Article, allowVat: Boolean, onError: (CallError) -> Unit, onSuccess: (article: Article) -> Unit) {
        if (patchingItem)
            return
        if (orderLd.value == null)
            return
        patchingItem = true
        uiScope.launch {
            try {
                val res = api.patchItemToOrder(article, allowVat, orderLd.value!!.id)
                total.value = res.total
                totalTi.value = res.dueAmount
                order = res
                onSuccess(article)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                patchingItem = false
            }
        }
    }

    /**
     * Removes the line on the server; the totals from the response replace the current ones before
     * onSuccess runs.
     */
    fun deleteItemToOrder(article: Article, onError: () -> Unit, onSuccess: (article: Article) -> Unit) {
        if (deletingItem)
            return
        if (orderLd.value == null)
            return
        deletingItem = true
        uiScope.launch {
            try {
                val res = api.deleteItemToOrder(article, orderLd.value!!.id)
                total.value = res.total
                totalTi.value = res.dueAmount
                order = res
                onSuccess(article)
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } finally {
                deletingItem = false
            }
        }
    }

    /**
     * Updates order only; the totals and orderLd are not refreshed here.
     */
    fun changeUser(customerId: Long, searchId: Long?, onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        if (userChanging)
            return
        if (orderLd.value == null)
            return
        userChanging = true
        uiScope.launch {
            try {
                val res = api.changeUser(orderLd.value!!.id, customerId, searchId)
                order = res
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                userChanging = false
            }
        }
    }

    /**
     * Works only once orderLd holds an order; with only orderId set, the call does nothing. It has
     * no busy flag, so several uploads can run at once.
     */
    fun addFileToOrder(uri: Uri) {
        val orderId = orderLd.value?.id
        if (orderId != null) {
            val file = uri.toFile()
            // Placeholder row with id -1 and an empty string field until the server returns the
            // stored file.
            val proFile = FileItem(
                -1,
                file.name,
                uri,
                "",
                file.extension,
            )
            uiScope.launch {
                try {
                    setEnableSendBtn?.invoke(false)
                    proFile.requestAddFile = api.addFileToOrder(orderId, file)
                    // The row is added before the request runs, so cancelUpload can reach its
                    // requestAddFile during the upload.
                    fileAdapter.addItem(proFile)
                    val res = proFile.requestAddFile?.executeAsync()?.let { executeAddFileToOrder(it) }
                    order = res
                    // The server entry is matched by name, taking the last match; two files with
                    // the same name both map to the newest entry.
                    val uploadedFile = res?.attachedFiles?.lastOrNull { it.name == proFile.name }
                    if (uploadedFile != null) {
                        val pos = fileAdapter.items.indexOf(proFile)
                        if (pos > -1) {
                            fileAdapter.items[pos].id = uploadedFile.id
                            // Clearing the request marks the row as uploaded, so cancelUpload has
                            // nothing to cancel for it.
                            fileAdapter.items[pos].requestAddFile = null
                            fileAdapter.notifyItemChanged(pos)
                        }
                    }
                } catch (e: CallError) {
                    Timber.e(e)
                } finally {
                    setEnableSendBtn?.invoke(true)
                }
            }
        }
    }

    /**
     * Returns silently, without callbacks, when no id is known.
     */
    private fun downloadOrderFile(fileId: Long, onError: () -> Unit, onSuccess: (File) -> Unit) {
        val orderId = orderLd.value?.id ?: this.orderId ?: return
        uiScope.launch {
            try {
                val res = api.downloadFile(orderId, fileId)
                onSuccess(res)
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            }
        }
    }

    fun fetchDescription(desc: String) {
        // Only one suggestion search runs at a time; a description that arrives during a search is
        // dropped, not queued.
        if (isPosting)
            return
        if (userSelectedCategory) {
            // The category falls back from the selected suggestion, to the order's category, to 0.
            val categoryId = lDataSelectedSuggestion.value?.suggestion?.categoryId
                ?: order?.categoryId ?: 0
            addNetworkTask(DescriptionNT(desc, categoryId))
            return
        }
        isPosting = true
        uiScope.launch {
            try {
                // Asks for a single "service" suggestion, and only res[0] is used.
                val res = searchApi.getSuggestions(desc, 1, "service")
                // userSelectedCategory is checked again because the user may have picked a
                // category while the search was running.
                if (res.isNotEmpty() && userSelectedCategory.not()) {
                    lDataSelectedSuggestion.value =
                        CreateSearchSelectedSuggestion(
                            res[0],
                            res[0].suggestionType!!,
                            1,
                        )
                    addNetworkTask(DescriptionNT(desc, res[0].categoryId))
                }
            } catch (e: CallError) {
                // Failures are logged at info level and no task is queued.
                Timber.i(e)
            } finally {
                isPosting = false
            }
        }
    }

    private var isPosting = false
    /**
     * Tasks are dropped silently unless canUpdate is set. Only the call that finds the queue empty,
     * or no drain running, starts the drain. Later calls just enqueue, relying on the running drain
     * to pick them up.
     */
    fun addNetworkTask(nt: NetworkAwait) {
        if (!canUpdate)
            return
        uiScope.launch {
            // Raised while the queue is being edited; upDateServerValues checks it before taking a
            // task.
            updatingQueue = true
            // Emptiness is captured before the add, so a call that finds the queue empty starts a
            // drain even while an earlier one is finishing.
            val isQueueEmpty = networkQueue.isEmpty()
            // An older pending task of the same type is replaced by the new one
            val indice = networkQueue.indexOfFirst { it.type == nt.type && it.date.before(nt.date) }
            // For example, queue [A(type x, t1), B(type y, t2)] plus C(type x, t3), with t1 before
            // t3, becomes [B, C]. A pending task of the same type with an equal or later date is
            // kept.
            if (indice != -1) {
                networkQueue.removeAt(indice)
            }
            networkQueue.add(nt)
            updatingQueue = false
            if (isQueueEmpty || !draining)
                upDateServerValues()
        }
    }

    private var updatingQueue = false
    private var draining = false

    /**
     * Each call launches one coroutine that posts one task, and its finally block calls again. The
     * queue is thus drained strictly one patch at a time until it is empty or orderLd is null,
     * which clears draining.
     */
    private fun upDateServerValues() {
        if (orderLd.value == null) { draining = false; return }
        draining = true
        uiScope.launch {
            if (networkQueue.isEmpty()) { draining = false; return@launch }
            if (updatingQueue)
                upDateServerValues()
            // The task leaves the queue before it is posted, so a task of the same type added
            // during the request is queued beside it rather than replacing it.
            val toPost = networkQueue.removeAt(0)
            try {
                // Each success refreshes order and the totals but not orderLd.
                val res = api.patchDevis(toPost, orderLd.value!!.id)
                order = res
                total.value = res.total
                totalTi.value = res.dueAmount
            } catch (e: CallError) {
                // Failed patches are queued again, up to three attempts
                toPost.errorNbr += 1
                // For example, errorNbr goes to 1 and then 2, and each time the task is queued
                // again at the tail through addNetworkTask. The third failure makes it 3, and the
                // task is dropped; a retry is also dropped while canUpdate is false.
                if (toPost.errorNbr < 3)
                    addNetworkTask(toPost)
                Timber.e(e)
            } finally {
                upDateServerValues()
            }
        }
    }

    /**
     * The order actions below share one pattern: their own busy flag, the id from orderLd or
     * orderId, a silent return when either check fails, and the server's reply passed to
     * onSuccess. Emit, invoice, refuse, sign, send and back-to-draft reduce that reply with
     * toTinyOrder.
     */
    fun orderEmit(onError: (CallError) -> Unit, onSuccess: (TinyOrder) -> Unit) {
        if (emitting)
            return
        val orderId = orderLd.value?.id ?: this.orderId ?: return
        emitting = true
        uiScope.launch {
            try {
                val res = api.emitOrder(orderId)
                onSuccess(res.toTinyOrder())
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                emitting = false
            }
        }
    }

    fun orderRevive(onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        if (reviving)
            return
        val orderId = orderLd.value?.id ?: this.orderId ?: return
        reviving = true
        uiScope.launch {
            try {
                api.reviveOrder(orderId)
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                reviving = false
            }
        }
    }

    /**
     * downloadPdf and printPdf do not log failures; they only pass the CallError on.
     */
    fun downloadPdf(onError: (CallError) -> Unit, onSuccess: (File) -> Unit) {
        if (downloading)
            return
        val orderId = orderLd.value?.id ?: this.orderId ?: return
        downloading = true
        uiScope.launch {
            try {
                val res = api.orderGetPdf(orderId)
                onSuccess(res)
            } catch (e: CallError) {
                onError(e)
            } finally {
                downloading = false
            }
        }
    }

    fun printPdf(onError: (CallError) -> Unit, onSuccess: (File) -> Unit) {
        if (printing)
            return
        val orderId = orderLd.value?.id ?: this.orderId ?: return
        printing = true
        uiScope.launch {
            try {
                val res = api.orderPrintPdf(orderId)
                onSuccess(res)
            } catch (e: CallError) {
                onError(e)
            } finally {
                printing = false
            }
        }
    }

    fun orderInvoice(onError: (CallError) -> Unit, onSuccess: (TinyOrder) -> Unit) {
        if (invoicing)
            return
        val orderId = orderLd.value?.id ?: this.orderId ?: return
        invoicing = true
        uiScope.launch {
            try {
                val res = api.invoiceOrder(orderId)
                onSuccess(res.toTinyOrder())
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                invoicing = false
            }
        }
    }

    /**
     * Passes the full duplicated Order to onSuccess, not a TinyOrder.
     */
    fun orderDuplicate(status: OrderStatus, onError: (CallError) -> Unit, onSuccess: (Order) -> Unit) {
        if (duplicating)
            return
        val orderId = orderLd.value?.id ?: this.orderId ?: return
        duplicating = true
        uiScope.launch {
            try {
                val res = api.duplicateOrder(orderId, status)
                onSuccess(res)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                duplicating = false
            }
        }
    }

    fun orderRefused(onError: (CallError) -> Unit, onSuccess: (TinyOrder) -> Unit) {
        if (refusing)
            return
        val orderId = orderLd.value?.id ?: this.orderId ?: return
        refusing = true
        uiScope.launch {
            try {
                val res = api.refuseOrder(orderId)
                onSuccess(res.toTinyOrder())
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                refusing = false
            }
        }
    }

    fun orderSign(onError: (CallError) -> Unit, onSuccess: (TinyOrder) -> Unit) {
        if (signing)
            return
        val orderId = orderLd.value?.id ?: this.orderId ?: return
        signing = true
        uiScope.launch {
            try {
                val res = api.markSignedOrder(orderId)
                onSuccess(res.toTinyOrder())
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                signing = false
            }
        }
    }

    fun orderSend(onError: (CallError) -> Unit, onSuccess: (TinyOrder) -> Unit) {
        if (sending)
            return
        val orderId = orderLd.value?.id ?: this.orderId ?: return
        sending = true
        uiScope.launch {
            try {
                val res = api.sendOrder(orderId)
                onSuccess(res.toTinyOrder())
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                sending = false
            }
        }
    }

    fun orderBackToDraft(onError: (CallError) -> Unit, onSuccess: (TinyOrder) -> Unit) {
        if (refusing)
            return
        val orderId = orderLd.value?.id ?: this.orderId ?: return
        refusing = true
        uiScope.launch {
            try {
                val res = api.backToDraftOrder(orderId)
                onSuccess(res.toTinyOrder())
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                refusing = false
            }
        }
    }

    /**
     * pos indexes fileAdapter.items at the time the coroutine runs. A row with no pending request
     * is still removed through onSuccess.
     */
    private fun cancelUpload(pos: Int, onError: () -> Unit, onSuccess: () -> Unit) {
        uiScope.launch {
            try {
                fileAdapter.items[pos].requestAddFile?.cancel()
                onSuccess()
            } catch (e: CallError) {
                onError()
            }
        }
    }


    /**
     * Loads the list for userId through relatedSearches; a call made while one is running is
     * dropped.
     */
    fun fetchChannels(userId: Long, onSuccess: (List<MessageListUserItem>) -> Unit, onError: () -> Unit) {
        if (fetchingChannels)
            return
        fetchingChannels = true

        uiScope.launch {
            try {
                val users = api.relatedSearches(userId)
                onSuccess(users)
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } finally {
                fetchingChannels = false
            }
        }
    }

    /**
     * Value type of newOrderToCreate: a customer paired with an optional channel result.
     */
    data class NewDevisNeeded(val user: Customer, val channelResult: MessageListUserItem?)
}
