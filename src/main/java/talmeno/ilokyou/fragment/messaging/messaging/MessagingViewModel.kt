/*
 * A Hilt view model backs one conversation screen: it loads the conversation header and its
 * messages from MessagingApi and publishes them through LiveData, and it pushes outgoing text,
 * pictures and attachments through an AVNetworkQueue. Each send shows the item as pending in
 * listLD, posts it, then reloads the whole list from the server, so the server's version replaces
 * the pending entry. Every fetch method has its own boolean flag, so a second call while one is
 * running returns at once; invokeOnCompletion or finally clears the flag. Errors go to the
 * optional onError callback. The archive and pin methods return cold Flows that emit Loading and
 * then Success or Error.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.UiStateLoader
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.api.services.UsersApi
import talmeno.ilokyou.api.services.executeAsync
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingAttachmentItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingMessageItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingPicturesItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.SpecialIds
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.TinyMessagingActions
import talmeno.ilokyou.fragment.social.report.ReportDestination
import talmeno.ilokyou.util.AVNetworkQueue
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.extensions.isThisMe

/**
 * The two APIs are injected by Hilt; every network method here reads from or posts through one of
 * them.
 */
@HiltViewModel
class MessagingViewModel @Inject constructor(
    internal val apiMessaging: MessagingApi,
    internal val usersApi: UsersApi
) :
    CoroutineViewModel() {

    /**
     * Guards canAnswerPrivateSearchFetch against overlapping runs; it is cleared when that
     * coroutine completes, whatever the outcome.
     */
    private var canAnswerPrivateSearchFetching = false
    /**
     * Written only by setCanSendMessage and by canAnswerPrivateSearchFetch. Once it is true,
     * canAnswerPrivateSearchFetch no longer calls the server.
     */
    internal var canSendMessage = false
    private var phoneFetching = false
    private var fetching = false
    private var messagesListFetching = false
    private var hasQuoteReceived = false
    private var hasInvoiceReceived = false
    private var fetchingReview = false
    private var blockUserFetching = false
    /**
     * Shared error sink. Its Boolean result matters only in the send queue, where it becomes
     * doOnNext's return value; the fetch methods ignore it.
     */
    var onError: ((CallError) -> Boolean)? = null

    /**
     * Stays null until fetchMessageBase or a first send fills it. An id of -1 marks a conversation
     * with no server id yet, which sends the first post to postFirstMessageFiles with the search
     * id.
     */
    val messageModel = MutableLiveData<MessagingItem>(null)
    /**
     * doOnNext adds to this same list instance and then reassigns it, because only the assignment
     * notifies observers.
     */
    val listLD = MutableLiveData<MutableList<MessagingBaseItem>>(mutableListOf())
    val listActions = MutableLiveData<List<TinyMessagingActions.Action>>(mutableListOf())
    val review = MutableLiveData<UserWithReview.Review>(null)

    /**
     * Set by messagesListFetch after its first successful load; the send path does not change it.
     */
    internal var firstFetchDone = false
    internal var needScrollBottom = true

    /**
     * Each queued item passes through doOnNext in turn. The lambda returns true on success, and
     * canTryAgain after a CallError.
     */
    private val newPendingJob = AVNetworkQueue<MessagingBaseItem>(uiScope).apply {
        doOnNext = setDoOnNext@{ next ->
            var call: Call? = null
            try {
                // This is the list LiveData already holds, not a copy, so the adds below change it
                // in place before the reassignment.
                val currentList = listLD.value ?: mutableListOf()
                // When no conversation is loaded, nothing is posted and call stays null, but the
                // list is still reloaded below with id -1.
                val messagingItem = messageModel.value ?: null

                messagingItem?.apply {
                    when (next) {
                        is MessagingMessageItem -> {
                            // Show the message as a pending item
                            currentList.add(next)
                            listLD.value = currentList
                            // No server conversation yet, so the post goes through the
                            // first-message endpoint, keyed by the search id instead of a
                            // conversation id.
                            if (messagingItem.id == -1L) {
                                call = apiMessaging.postFirstMessageFiles(
                                    20L,
                                    search.id,
                                    next.message,
                                    null
                                )
                                showAvailable.value = messagingItem.showDdlBts ?: false
                            } else
                                call = apiMessaging.postMessageFiles(
                                    20L,
                                    id,
                                    next.message,
                                    null
                                )
                        }
                        is MessagingPicturesItem -> {
                            // Show the pictures as a pending item
                            currentList.add(next)
                            // A picture item can carry its own text message, which appears as a
                            // second pending row after the pictures.
                            next.message?.let {
                                currentList.add(it)
                            }
                            listLD.value = currentList
                            if (messagingItem.id == -1L) {
                                call = apiMessaging.postFirstMessageFiles(
                                    20L,
                                    search.id,
                                    next.message?.message,
                                    next.pictures
                                )
                                showAvailable.value = messagingItem.showDdlBts ?: false
                            } else
                                call = apiMessaging.postMessageFiles(
                                    20L,
                                    id,
                                    next.message?.message,
                                    next.pictures
                                )
                        }
                        is MessagingAttachmentItem -> {
                            // Show the attachment as a pending item
                            currentList.add(next)
                            next.message?.let {
                                currentList.add(it)
                            }
                            listLD.value = currentList

                            if (messagingItem.id == -1L) {
                                call = apiMessaging.postFirstMessageFiles(
                                    300L,
                                    search.id,
                                    next.message?.message,
                                    next.files,
                                    // Upload progress goes to onUpload; cancelling goes through
                                    // listCall.
                                    UploadProgressCallback(this@MessagingViewModel)
                                )
                                showAvailable.value = messagingItem.showDdlBts ?: false
                            } else {
                                call = apiMessaging.postMessageFiles(
                                    300L,
                                    id,
                                    next.message?.message,
                                    next.files,
                                    UploadProgressCallback2(this@MessagingViewModel)
                                )
                            }
                        }
                    }
                }
                // The call is recorded before it runs and removed afterward on both the success
                // and the failure path, so listCall only holds posts that are in flight.
                call?.let {
                    this@MessagingViewModel.listCall.add(it)
                }

                if (messagingItem?.id == -1L && call != null) {
                    // The first post's response becomes the new conversation. Later sends then see
                    // a real id and take the postMessageFiles branch.
                    messageModel.value = parseMessagingItem(call!!.executeAsync(false))
                    if (next is MessagingAttachmentItem)
                        // onUpload has no buffer, so this send suspends the queue until a receiver
                        // takes the result.
                        onUpload.send(UiStateLoader.Success(true))
                } else if (messagingItem != null) {
                    // The response is not used; the list is reloaded from the server just below.
                    call?.executeAsync(true)
                    if (next is MessagingAttachmentItem)
                        onUpload.send(UiStateLoader.Success(true))
                }

                call?.let {
                    listCall.remove(it)
                }

                // An archived conversation gets its header fetched again after the send.
                messageModel.value?.apply {
                    // Reload the conversation details when it is archived
                    if (isArchived)
                        fetchMessageBase(messageModel.value?.id ?: -1)
                }

                // Reloads the list the same way messagesListFetch does, dropping the pending rows
                // added above.
                val list = apiMessaging.getMessagingObject(messageModel.value?.id ?: -1)
                val l = list.second.apply {
                    // Each message shows an avatar when the next one has a different sender, and
                    // the last message always shows one. Senders A, A, B give false, true, true.
                    forEachIndexed { i, preview ->
                        if (i !=
                            list.second.size - 1) {
                            preview.showAvatar =
                                list.second[i + 1].senderId != preview.senderId
                        } else
                            preview.showAvatar = true
                    }

                }
                // Marks the latest unread message of mine and then the latest read message of
                // mine, so this code sets showSatuts on at most two items per load.
                l.lastOrNull {
                    it.readAt == null && it.senderId.isThisMe && !it.showSatuts
                }?.showSatuts = true
                l.lastOrNull {
                    it.readAt != null && it.senderId.isThisMe && !it.showSatuts
                }
                    ?.showSatuts = true
                // Scroll-to-bottom is requested before the new list is published, so the observer
                // can read it when the list arrives.
                setNeedScrollBottom(true)
                listActions.value = list.first?.actions?.toMutableList()
                listLD.value = l.toMutableList()
                println("Sending fetch finish ${l.lastOrNull { it.itemId != SpecialIds.FileUploading.id }}")
            } catch (e: CallError) {
                Timber.e(e)
                call?.let {
                    listCall.remove(it)
                }
                // When the user cancelled the upload, the flag is reset and no retry is offered.
                // Otherwise onError decides, and the answer is false when no handler is set.
                val canTryAgain: Boolean = if (!cancelUpload) {
                    with(onError) {
                        if (this != null)
                            this(e)
                        else
                            false
                    }
                } else {
                    cancelUpload = false
                    false
                }
                // Notify the upload listener of the failure
                onUpload.send(UiStateLoader.Error(e))
                // Only the attachment rows are removed, from a copy. Pending text and picture rows
                // stay visible.
                val clonedList = listLD.value?.toMutableList()
                clonedList?.removeAll {
                    it is MessagingAttachmentItem
                }
                listLD.value = clonedList
                return@setDoOnNext canTryAgain
            }
            return@setDoOnNext true
        }
    }

    /**
     * Calls that are running now. Cancelling an upload goes through this list.
     */
    var listCall = mutableListOf<Call>()
    /**
     * Rendezvous channel: a send waits until a collector receives the value, so a collector must
     * be active while uploads run.
     */
    var onUpload = Channel<UiStateLoader<Boolean>>(capacity = Channel.RENDEZVOUS)
    /**
     * Set through setCancelUpload before a cancellation. The next failed send reads it and resets
     * it.
     */
    internal var cancelUpload = false
    private var askForOrdering = false

    /**
     * Nothing runs until the Flow is collected. The request itself runs on Dispatchers.IO, while
     * emissions stay in the collector's context.
     */
    fun archiveMessage(channelId: Long): Flow<UiState<Boolean>> = flow {
        emit(UiState.Loading)

        try {
            withContext(Dispatchers.IO) {
                archiveMessageRequest(channelId)
            }
            emit(UiState.Success(true))
        } catch (e: CallError) {
            Timber.e(e)
            emit(UiState.Error(e))
        }
    }

    /**
     * A second call is ignored until the first coroutine completes. Failures are only logged and
     * do not reach onError.
     */
    fun askForOrder(messagingId: Long, status: OrderStatus) {
        if (askForOrdering) {
            return
        }

        askForOrdering = true
        uiScope.launch {
            try {
                apiMessaging.messengerAskForOrder(messagingId, status)
                // Refresh the messages after a short delay
                myTimer(500) {
                    messagesListFetch(messagingId)
                }
            } catch (e: CallError) {
                Timber.e(e)
            }
        }.invokeOnCompletion {
            askForOrdering = false
        }
    }

    /**
     * There is no try here, so a failure skips onSuccess. invokeOnCompletion then wraps the
     * throwable with CallError.createCustom and hands it to onError.
     */
    fun blockUnblockUserFetch(userId: Long, unblock: Boolean, onSuccess: () -> Unit) { // Block or unblock
        if (blockUserFetching) {
            return
        }

        blockUserFetching = true
        uiScope.launch {
            // true unblocks and false blocks, as the fragment's callers pass it.
            if (unblock)
                usersApi.unblockUser(userId)
            else
                usersApi.block(userId.toInt(), messageModel.value?.id ?: -1L, ReportDestination.Type.MESSAGING)

            withContext(Dispatchers.Main) {
                onSuccess()
            }
        }.invokeOnCompletion {
            blockUserFetching = false
            if (it != null) {
                onError?.let { f ->
                    val error = CallError.createCustom(it, null)
                    f(error)
                }
            }
        }
    }

    /**
     * Runs only when no check is in progress and sending is not already allowed.
     */
    fun canAnswerPrivateSearchFetch(
        messagingId: Long,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        if (!canAnswerPrivateSearchFetching && !canSendMessage) {
            canAnswerPrivateSearchFetching = true
            uiScope.launch {
                var canSend = true
                try {
                    apiMessaging.canAnswerPrivateSearch(messagingId)
                    onSuccess()
                } catch (e: CallError) {
                    Timber.e(e)

                    // The onError parameter hides the property of the same name, so the property
                    // is reached through this@MessagingViewModel. A failure calls both of them.
                    onError()
                    this@MessagingViewModel.onError?.let { f ->
                        f(e)
                    }
                    canSend = false
                }
                // A success stores true and a CallError stores false.
                setCanSendMessage(canSend)
            }.invokeOnCompletion {
                canAnswerPrivateSearchFetching = false
                if (it != null) {
                    this@MessagingViewModel.onError?.let { f ->
                        val error = CallError.createCustom(it, null)
                        f(error)
                    }
                }
            }
        }
    }

    /**
     * Skipped for an unsaved conversation (id -1) and when the other user's account has been
     * removed.
     */
    fun fetchActionsData(
        messagingId: Long,
        onSuccess: () -> Unit
    ) {
        if (fetchingReview || messagingId == -1L || messageModel.value?.user?.isRemovedAccount == true) {
            return
        }

        fetchingReview = true
        uiScope.launch {
            try {
                val response = apiMessaging.getMessagingAction(messagingId)
                review.value = response.reviewSend
                // Each flag is true only when the server sends a non-empty list; null counts as
                // false.
                hasInvoiceReceived = response.invoiceReceived?.isNotEmpty() ?: false
                hasQuoteReceived = response.quoteReceived?.isNotEmpty() ?: false

                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
            }
        }.invokeOnCompletion {
            fetchingReview = false
            if (it != null) {
                // Any exception from onError inside the completion handler is caught and logged
                // here.
                try {
                    onError?.let { f ->
                        val error = CallError.createCustom(it, null)
                        f(error)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Replaces messageModel with the server's copy and refreshes showAvailable from it. A
     * CallError leaves the previous value in place.
     */
    fun fetchMessageBase(id: Long) {
        if (fetching) {
            return
        }

        fetching = true
        uiScope.launch {
            try {
                messageModel.value = apiMessaging.getMessaging(id)
                showAvailable.value = messageModel.value?.showDdlBts ?: false
            } catch (e: CallError) {
                Timber.e(e)

                onError?.let {
                    it(e)
                }
            }
        }.invokeOnCompletion {
            fetching = false
        }
    }

    /**
     * Applies the same avatar and showSatuts rules as the send path, but marks firstFetchDone and
     * does not set needScrollBottom.
     */
    fun messagesListFetch(messagingId: Long) {
        if (messagesListFetching) {
            return
        }

        messagesListFetching = true
        uiScope.launch {
            try {
                val list = apiMessaging.getMessagingObject(messagingId)
                val l = list.second.apply {
                    forEachIndexed { i, preview ->
                        if (i !=
                            list.second.size - 1
                        ) {
                            preview.showAvatar =
                                list.second[i + 1].senderId != preview.senderId
                        } else
                            preview.showAvatar = true
                    }
                }
                l.lastOrNull {
                    it.readAt == null && it.senderId.isThisMe && !it.showSatuts
                }?.showSatuts = true
                l.lastOrNull {
                    it.readAt != null && it.senderId.isThisMe && !it.showSatuts
                }
                    ?.showSatuts = true
                if (!firstFetchDone)
                    setFirstFetchDone(true)

                listActions.value = list.first?.actions?.toMutableList()
                listLD.value = l.toMutableList()
            } catch (e: CallError) {
                Timber.e(e)
                onError?.let {
                    it(e)
                }
            }
        }.invokeOnCompletion {
            messagesListFetching = false
            if (it != null) {
                onError?.let { f ->
                    val error = CallError.createCustom(it, null)
                    f(error)
                }
            }
        }
    }

    /**
     * The phone number string goes to onSuccess. Errors are only logged, and the guard flag is
     * reset in finally.
     */
    fun phoneFetch(
        userId: Long,
        sourceType: String,
        sourceRefId: String,
        onSuccess: (String) -> Unit
    ) {
        if (phoneFetching) {
            return
        }

        phoneFetching = true
        uiScope.launch {
            try {
                val response =
                    usersApi.getUserMobilePhone(
                        userId,
                        sourceType,
                        sourceRefId
                    )
                onSuccess(response)
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                phoneFetching = false
            }
        }
    }

    /**
     * Has the same Loading/Success/Error shape as archiveMessage, with the call delegated to
     * pinMessageCall.
     */
    fun pinMessage(channelId: Long): Flow<UiState<Boolean>> = flow {
        emit(UiState.Loading)

        try {
            withContext(Dispatchers.IO) {
                pinMessageCall(this@MessagingViewModel, channelId)
            }
            emit(UiState.Success(true))
        } catch (e: CallError) {
            Timber.e(e)
            emit(UiState.Error(e))
        }
    }

    /**
     * Only enqueues the item; posting, the pending display and the list reload all happen in the
     * queue's doOnNext. forceRetry is passed to the queue unchanged.
     */
    fun sendMessage(
        item: MessagingBaseItem,
        forceRetry: Boolean = true
    ) {
        newPendingJob.addNetworkTask(item, forceRetry)
    }

    /**
     * These accessors read and write the same fields the class uses internally, with no extra
     * checks.
     */
    fun getCanSendMessage(): Boolean = canSendMessage

    fun getCancelUpload(): Boolean = cancelUpload

    fun getFirstFetchDone(): Boolean = firstFetchDone

    fun getNeedScrollBottom(): Boolean = needScrollBottom

    fun setCanSendMessage(canSendMessage: Boolean) {
        this.canSendMessage = canSendMessage
    }

    fun setCancelUpload(cancelUpload: Boolean) {
        this.cancelUpload = cancelUpload
    }

    fun setFirstFetchDone(firstFetchDone: Boolean) {
        this.firstFetchDone = firstFetchDone
    }

    fun setNeedScrollBottom(needScrollBottom: Boolean) {
        this.needScrollBottom = needScrollBottom
    }

    /**
     * Works like archiveMessage, with the request delegated to unArchiveMessageCall.
     */
    fun unArchiveMessage(channelId: Long): Flow<UiState<Boolean>> = flow {
        emit(UiState.Loading)

        try {
            withContext(Dispatchers.IO) {
                unArchiveMessageCall(this@MessagingViewModel, channelId)
            }
            emit(UiState.Success(true))
        } catch (e: CallError) {
            Timber.e(e)
            emit(UiState.Error(e))
        }
    }

    /**
     * Works like pinMessage, with the request delegated to unPinMessageCall.
     */
    fun unPinMessage(channelId: Long): Flow<UiState<Boolean>> = flow {
        emit(UiState.Loading)

        try {
            withContext(Dispatchers.IO) {
                unPinMessageCall(this@MessagingViewModel, channelId)
            }
            emit(UiState.Success(true))
        } catch (e: CallError) {
            Timber.e(e)
            emit(UiState.Error(e))
        }
    }

    var tmpPictures: List<Uri>? = null
    /**
     * Written from the conversation's showDdlBts by fetchMessageBase and by each first-send
     * branch, and false when that value is null.
     */
    val showAvailable = MutableLiveData<Boolean>()
}
