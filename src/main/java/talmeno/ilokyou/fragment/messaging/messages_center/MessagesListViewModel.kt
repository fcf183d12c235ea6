/*
 * Loads the paginated message list for a messages screen with the current filter, and exposes the
 * loaded state to observers through NonNullLiveData fields. messaging() fetches one page at a
 * time, guarded by a lock and an end-of-list flag, and resetMessagesAndFetch() restarts it from
 * page 1. The pin, read, archive and unarchive actions are cold flows that emit Loading and then
 * Success or Error. Contact search, messaging initialization and notification fetches each use a
 * flag that ignores repeat calls while a request is running.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.api.services.NotificationApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.messaging.message_center.MessageListBase
import talmeno.ilokyou.entity.messaging.message_center.MessageListNotifItem
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserSearchItem
import talmeno.ilokyou.util.MutableTwice
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

@HiltViewModel
class MessagesListViewModel @Inject constructor(
    internal val messagingApi: MessagingApi
) : CoroutineViewModel() {

    /**
     * messaging() sets second to true after a page loads, or when the phone-not-certified error
     * arrives; first is not set in this class.
     */
    val firstFetch = NonNullLiveData(MutableTwice(first = false, second = false))

    /**
     * The lists are changed in place, so each batch of changes is followed by notifyDataChanged on
     * the holder.
     */
    val notifications = NonNullLiveData(mutableListOf<MessageListNotifItem>())
    val messages = NonNullLiveData(mutableListOf<MessageListBase>())

    /**
     * A plain list rather than LiveData, filled and cleared together with messages, so observers
     * learn about changes through the messages notification.
     */
    val pinned: MutableList<MessageListBase> =
        mutableListOf()

    /**
     * filterOption and filterValue are sent with every page request; call resetMessagesAndFetch
     * after changing them so the list restarts at page 1 with the new filter.
     */
    var filterOption = NonNullLiveData(FilterMessagingOptions.All)

    var filterValue: String? = null

    val listUserSearch = NonNullLiveData(mutableListOf<MessageListUserSearchItem>())
    /**
     * Taken from each page response, and raised by one locally after each successful single
     * archive.
     */
    var numberArchived: Int = 0

    val multiArchiveSelected = mutableListOf<Long>()

    val loading = NonNullLiveData(false)

    /**
     * The next page to request; it advances only when a page succeeds.
     */
    var page = 1
    /**
     * Set once a page comes back empty, after which messaging() does nothing until a reset.
     */
    private var messageFinished: Boolean = false

    var messagingLocker: Boolean = false
    /**
     * Kept so that a reset can cancel the running fetch and the completion handler can tell
     * whether it is still the newest fetch.
     */
    private var messagingJob: Job? = null
    var fetchingNotif = false
    private var messagingInitializationFetching = false
    private var searchMessageFetching = false


    fun messaging(
        checkMobile: (() -> Unit)?,
        onError: ((error: CallError) -> Unit)
    ) {
        // While a fetch holds the lock, or the list has ended, repeat calls such as scroll
        // triggers are dropped.
        if (!messagingLocker && !messageFinished) {
            messagingLocker = true
            // Only the first page shows the loading state; later pages are appended without it.
            if (page == 1) loading.value = true
            val job = uiScope.launch {
                try {
                    val response = messagingApi.getMessagesList(page, filterOption.value, filterValue)

                    messageFinished = response.messageList.isEmpty()
                    // The old items are cleared only when the new first page arrives, so they stay
                    // visible until they are replaced.
                    if (page == 1) {
                        messages.value.clear()
                        pinned.clear()
                    }

                    numberArchived = response.archivedCount
                    pinned.addAll(response.pinnedMessages)
                    messages.value.addAll(response.messageList)
                    // Example: after pages 1 and 2 load, page is 3; if page 3 fails, page stays 3
                    // and the same page is requested again.
                    page++

                    messages.notifyDataChanged()

                    firstFetch.value.second = true
                    firstFetch.notifyDataChanged()

                    myTimer(200) { loading.value = false }
                } catch (error: CallError) {
                    // The phone-not-certified error still counts as a first fetch, so the screen
                    // can leave its initial state; other errors are only logged here.
                    if (error.apiError?.apiErrorEnum == ApiErrors.MOBILE_PHONE_NOT_CERTIFIED) {
                        checkMobile?.invoke()
                        firstFetch.value.second = true
                        firstFetch.notifyDataChanged()
                    } else Timber.e(Exception(error))

                    myTimer(200) { loading.value = false }

                    // onError is called for every CallError, including the phone-not-certified
                    // case.
                    onError.invoke(error)

                    Timber.e(error)
                }
            }
            messagingJob = job
            job.invokeOnCompletion {
                // Runs after success, failure and cancellation alike, so the lock is released; a
                // fetch replaced by a reset leaves the loading state and the lock to the newer one.
                if (messagingJob === job) {
                    myTimer(200) { loading.value = false }
                    messagingLocker = false
                }
            }
        }
    }

    fun messagingInitializationFetch(
        searchId: Long,
        onSucces: ((response: Any?) -> Unit),
        onError: ((error: CallError) -> Unit)
    ) {
        // Calls made while a request is running are ignored; the finally block clears the flag
        // whether the request succeeds or fails.
        if (messagingInitializationFetching) return
        messagingInitializationFetching = true

        uiScope.launch {
            try {
                val response = messagingApi.getMessagingInitialization(searchId)
                onSucces.invoke(response)
            } catch (error: CallError) {
                Timber.e(error)
                onError.invoke(error)
            } finally {
                messagingInitializationFetching = false
            }
        }

    }

    fun resetMessagesAndFetch(
        checkMobile: (() -> Unit)? = null,
        onError: ((error: CallError) -> Unit)
    ) {
        messagingJob?.cancel()
        messagingLocker = false
        messageFinished = false
        page = 1
        // Cancels any fetch still running so the first page is requested with the current filter.
        messaging(checkMobile, onError)
    }

    /**
     * The flow is cold, so the request runs only when it is collected, and again on each
     * collection. The call runs on IO while the emits stay in the collector's context, which Flow
     * requires.
     */
    fun pinMessage(channelId: Long): Flow<UiState<Boolean>> = flow {
        emit(UiState.Loading)
        try {
            withContext(Dispatchers.IO) {
                performPinMessage(channelId)
            }
            emit(UiState.Success(true))
        } catch (callError: CallError) {
            Timber.e(callError)
            emit(UiState.Error(callError))
        }
    }

    fun unPinMessage(channelId: Long): Flow<UiState<Boolean>> = flow {
        emit(UiState.Loading)
        try {
            withContext(Dispatchers.IO) {
                messagingApi.unPineMessaging(channelId)
            }
            emit(UiState.Success(true))
        } catch (callError: CallError) {
            Timber.e(callError)
            emit(UiState.Error(callError))
        }
    }

    /**
     * isRead gives the current state and the call switches it: true marks the channel unread,
     * false marks it read.
     */
    fun readUnReadMessage(
        channelId: Long,
        isRead: Boolean,
        isPinned: Boolean
    ): Flow<UiState<Boolean>> = flow {
        emit(UiState.Loading)
        try {
            withContext(Dispatchers.IO) {
                if (isRead) messagingApi.markAsUnreadPineMessaging(channelId)
                else messagingApi.markAsReadMessaging(channelId)
            }
            emit(UiState.Success(true))
        } catch (callError: CallError) {
            Timber.e(callError)
            emit(UiState.Error(callError))
        }
    }

    fun archiveMessage(channelId: Long): Flow<UiState<Boolean>> = flow {
        emit(UiState.Loading)
        try {
            withContext(Dispatchers.IO) {
                performArchiveMessage(channelId)
            }
            // The count is raised only after the call succeeds; for example, 3 becomes 4 without
            // fetching the list again.
            numberArchived++
            messages.notifyDataChanged()
            emit(UiState.Success(true))
        } catch (callError: CallError) {
            Timber.e(callError)
            emit(UiState.Error(callError))
        }
    }

    fun archiveMultiMessage(): Flow<UiState<Boolean>> = flow {
        emit(UiState.Loading)
        try {
            withContext(Dispatchers.IO) {
                performArchiveMultiMessage()
            }
            messages.notifyDataChanged()
            emit(UiState.Success(true))
        } catch (callError: CallError) {
            // The ids not yet archived stay selected for a retry.
            messages.notifyDataChanged()
            Timber.e(callError)
            emit(UiState.Error(callError))
        }
    }

    fun unArchiveMessage(channelId: Long): Flow<UiState<Boolean>> = flow {
        emit(UiState.Loading)
        try {
            withContext(Dispatchers.IO) {
                messagingApi.unArchiveMessaging(channelId)
            }
            emit(UiState.Success(true))
        } catch (callError: CallError) {
            Timber.e(callError)
            emit(UiState.Error(callError))
        }
    }

    fun searchMessageFetch() {
        if (searchMessageFetching) return
        searchMessageFetching = true
        uiScope.launch {
            try {
                // Each successful fetch replaces the whole list; on failure the previous list is
                // kept.
                listUserSearch.value =
                    messagingApi.searchMessageContacts("messaging").toMutableList()
            } catch (error: CallError) {
                Timber.e(error)
            } finally {
                searchMessageFetching = false
            }
        }
    }



    /**
     * fetchingNotif stays true until the collection ends by completion, error or cancellation, and
     * is cleared in invokeOnCompletion.
     */
    fun fetchNotif() {
        if (fetchingNotif) return
        fetchingNotif = true

        uiScope.launch {
            try {
                // The source may emit several times; each emission replaces the whole list and counts as
                // the notifications' first fetch.
                NotificationApi.getAllNotificationMessaging().collect(NotificationsCollector<Unit>(this@MessagesListViewModel))
            } catch (error: CallError) {
                Timber.e(error)
            }
        }.invokeOnCompletion { fetchingNotif = false }
    }

}
