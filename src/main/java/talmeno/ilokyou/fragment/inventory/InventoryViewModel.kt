/*
 * Backs the inventory screens of one messaging channel. It keeps the "before" and "after"
 * inventories, starts them, edits their observations, sends SMS codes and checks them, and fetches
 * the PDF. `inventoryBaseItem` supplies `channelId`, which every API call uses.
 * `initActionForView` fills `before` and `after`, and `actualType` picks which of the two later
 * calls act on. One-off results go out through rendezvous `Channel`s, where `send` suspends until
 * a collector receives. Lasting state lives in StateFlows and LiveData. `sendSms` stores the
 * request ids that `sendCodes` posts, so it has to run first.
 */
package talmeno.ilokyou.fragment.inventory

import android.net.Uri
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.InventoryApi
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.fragment.inventory.models.InventoryBaseItem
import talmeno.ilokyou.fragment.inventory.models.InventoryItem
import talmeno.ilokyou.fragment.inventory.models.InventoryRequestId
import talmeno.ilokyou.fragment.inventory.models.InventoryType
import talmeno.ilokyou.fragment.inventory.models.ObservationItem
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

@HiltViewModel
class InventoryViewModel @Inject constructor(
        val api: InventoryApi,
        private val trApi: MessagingApi

) : CoroutineViewModel() {


    /**
     * Setting a non-null item copies its `channelId` and `otherDisplayName` into the fields below.
     * Setting null clears only this field and keeps the old channel id and name.
     */
    var inventoryBaseItem: InventoryBaseItem? = null
        set(value) {
            value?.let {
                val copy = value.copy()
                channelId = copy.channelId
                otherDisplayName = copy.otherDisplayName
            }
            field = value
        }

    /**
     * -1 means no channel is set yet, and `initActionForView` does nothing until this changes.
     */
    var channelId: Long = -1
    var otherDisplayName: String = ""


    /**
     * Chooses whether observation, SMS, code and PDF calls target `before` or `after`;
     * `getInventoryForEdit` and `initiateInventory` take their type as a parameter instead.
     */
    var actualType = InventoryType.Before

    /**
     * Holds a mutable list so `deleteObservation` can remove entries in place. Add and patch
     * replace the whole list with the server's copy.
     */
    var observationsLD = NonNullLiveData<MutableList<ObservationItem>>(mutableListOf())
    var timeRemaining = NonNullLiveData<String>("Temps restant : 30 minutes")


    /**
     * Starts with both ids null. `sendSms` fills them, and `sendCodes` sends an empty string for
     * any id still missing.
     */
    private var inventoryRequestId: InventoryRequestId? = InventoryRequestId(null, null)

    /**
     * Stops a second `sendSms` from starting while one is running; it is cleared in that call's
     * `finally`.
     */
    private var isSending = false

    var actionsFlow = MutableStateFlow<UiState<ChannelMessagingActions>>(UiState.Loading)

    var initiateInventoryStatus = Channel<UiState<InventoryItem>>()
    var inventoryDetailsGetter = Channel<UiState<InventoryItem>>()
    var inventoryForEditGetter = Channel<UiState<InventoryItem>>()

    var smsChannel = Channel<UiState<Unit>>()
    var codesChannel = Channel<UiState<InventoryItem>>()
    var addOrEditObservationState = Channel<UiState<Boolean>>()
    var deleteObservationState = Channel<UiState<Unit>>()

    var before: InventoryItem? = null
    var after: InventoryItem? = null

    /**
     * Blocks overlapping subscriptions to the actions flow. It stays true until that flow
     * completes or fails, not just until the first item arrives.
     */
    private var fetching = false

    val pdfUri = MutableStateFlow<UiState<Uri>>(UiState.Loading)

    /**
     * Returns at once while a fetch is running or before a channel is known, so a second call
     * during a live collection is dropped.
     */
    fun initActionForView() {
        if (fetching || channelId == -1L) {
            return
        }
        fetching = true
        actionsFlow.value = UiState.Loading

        uiScope.launch {
            try {
                trApi.getMessagingActionFlow(channelId).flowOn(Dispatchers.IO)
                        .catch {
                            Timber.e(it)
                            // The `catch` operator handles failures from upstream of it. A
                            // non-`CallError` is wrapped through `createCustom`, and if that
                            // yields null the state stays `Loading`.
                            val err = it as? CallError ?: CallError.createCustom(Error(it), null)
                            err?.let {
                                actionsFlow.value = UiState.Error(it)
                            }
                        }
                        .collectLatest { item ->
                            before = item.inventoryBefor
                            // Each emission replaces both cached inventories, so later calls act
                            // on the latest server state.
                            after = item.inventoryAfter
                            actionsFlow.value = UiState.Success(item)
                        }
            } catch (e: CallError) {
                Timber.e(e)
                when (e.apiError?.code) {

                    else -> {
                    }
                }
                // Reached only by a `CallError` thrown outside the flow's `catch` operator, for
                // example while collecting.
                actionsFlow.value = UiState.Error(e)
            } finally {
                fetching = false
            }


        }
    }

    /**
     * Caches the result under the `type` argument, not under `actualType`.
     */
    fun getInventoryForEdit(type: InventoryType, inventoryId: Long) {

        uiScope.launch {
            try {
                val item = api.inventoryDetails(channelId, inventoryId)
                timeRemaining.value = item.remainingTimeFormatted
                if (type == InventoryType.Before) {
                    before = item
                } else {
                    after = item
                }
                inventoryForEditGetter.send(UiState.Success(item))
            } catch (e: CallError) {
                inventoryForEditGetter.send(UiState.Error(e))
            }

        }

    }

    /**
     * Only reads the details; it leaves `before` and `after` untouched.
     */
    fun getInventory(inventoryId: Long) {

        uiScope.launch {
            try {
                val item = api.inventoryDetails(channelId, inventoryId)
                timeRemaining.value = item.remainingTimeFormatted
                inventoryDetailsGetter.send(UiState.Success(item))
            } catch (e: CallError) {
                inventoryDetailsGetter.send(UiState.Error(e))
            }

        }

    }

    fun initiateInventory(type: InventoryType) {
        uiScope.launch {
            try {
                val newId = api.initiateInventory(channelId, type)
                // Builds the item locally from the new id instead of fetching it. The owner is -1
                // when no base item is set.
                val item = InventoryItem.new(newId, type, inventoryBaseItem?.userId ?: -1L)
                if (type == InventoryType.Before) {
                    before = item
                } else {
                    after = item
                }
                timeRemaining.value = item.remainingTimeFormatted
                initiateInventoryStatus.send(UiState.Success(item))
            } catch (e: CallError) {
                initiateInventoryStatus.send(UiState.Error(e))
            }
        }
    }

    fun addObservation(observation: ObservationItem) {
        uiScope.launch {
            try {
                // Falls back to id -1 when the selected inventory is not loaded, and still sends
                // the request with it.
                val inventoryId = if (actualType == InventoryType.Before) before?.id
                                  ?: -1 else after?.id ?: -1
                api.addEditObservation(channelId, inventoryId, observation)
                // Fetches the details again after the write so the observation list and time
                // remaining match the server.
                val item = api.inventoryDetails(channelId, inventoryId)
                timeRemaining.value = item.remainingTimeFormatted
                observationsLD.value = item.observations


                addOrEditObservationState.send(UiState.Success(true))

            } catch (e: CallError) {
                addOrEditObservationState.send(UiState.Error(e))
            }
        }
    }

    fun deleteObservation(observation: ObservationItem) {
        uiScope.launch {
            try {
                // `!!` throws a `NullPointerException` if the inventory is not loaded. The
                // `CallError` catch does not handle it, so no state is sent.
                val inventory = if (actualType == InventoryType.Before) before!! else after!!
                api.deleteObservation(channelId, inventory.id, observation)
                // removeIf only works while the LiveData holds a mutable list. If it fails, the
                // exception is not a CallError and escapes this catch.
                val succ = observationsLD.value.removeIf {
                    it.id == observation.id
                }
                // Also drops the observation from the cached inventory so it matches the LiveData
                // list.
                if (actualType == InventoryType.Before) {
                    before?.observations?.removeIf {
                        it.id == observation.id
                    }
                } else {
                    after?.observations?.removeIf {
                        it.id == observation.id
                    }
                }
                if (succ) {
                    deleteObservationState.send(UiState.Success(Unit))
                } else {
                    // Reached when the server delete succeeded but the observation was not in the
                    // local list.
                    deleteObservationState.send(UiState.Error(CallError.createCustom(Error("NotFound"), null)))
                }

            } catch (e: CallError) {
                deleteObservationState.send(UiState.Error(e))
            }
        }
    }

    fun patchObservation(observation: ObservationItem) {
        uiScope.launch {
            try {
                val inventoryId = if (actualType == InventoryType.Before) before?.id
                                  ?: -1 else after?.id ?: -1
                api.patchObservation(channelId, inventoryId, observation)
                val item = api.inventoryDetails(channelId, inventoryId)
                timeRemaining.value = item.remainingTimeFormatted
                observationsLD.value = item.observations
                addOrEditObservationState.send(UiState.Success(true))

            } catch (e: CallError) {
                addOrEditObservationState.send(UiState.Error(e))
            }
        }
    }

    /**
     * Each flag decides whether that party's id is sent or null. For example, `sendSms(true,
     * false)` sends the selected inventory's `userId` with `recipientId = null`.
     */
    fun sendSms(sendToUser: Boolean, sendtoRecipient: Boolean) {
        if (isSending) {
            return
        }
        isSending = true
        uiScope.launch {
            try {
                val inventory = if (actualType == InventoryType.Before) before!! else after!!

                val inventoryId = inventory.id
                val userId = if (!sendToUser) null else (if (actualType == InventoryType.Before) before!!.userId else after!!.userId)
                val recipientId = if (!sendtoRecipient) null else (if (actualType == InventoryType.Before) before!!.recipientUserId else after!!.recipientUserId)
                val result = api.sendSms(userId, recipientId, channelId, inventoryId)

                // Only ids the server returns overwrite the stored ones, so a one-sided resend
                // keeps the other party's earlier id.
                result.first.recipientRequestId?.let {
                    inventoryRequestId?.recipientRequestId = it
                }
                result.first.userRequestId?.let {
                    inventoryRequestId?.userRequestId = it
                }
                // The second value is an optional updated time-remaining text; if it is null the
                // current text is kept.
                result.second?.let {
                    timeRemaining.value = it
                }
                smsChannel.send(UiState.Success(Unit))
            } catch (ex: CallError) {
                smsChannel.send(UiState.Error(ex))
            } finally {
                // Runs on every exit, including exceptions that are not `CallError`, so sending
                // can always be retried.
                isSending = false
            }
        }
    }

    fun sendCodes(userCode: String, recipientCode: String) {

        uiScope.launch {

            try {
                val inventory = if (actualType == InventoryType.Before) before!! else after!!
                val inventoryId = inventory.id
                // Pairs each code with the request id that `sendSms` got for that party.
                api.postCode(channelId, inventoryId, userCode, inventoryRequestId?.userRequestId
                        ?: "", recipientCode, inventoryRequestId?.recipientRequestId ?: "")

                //ok we have a new status to resynchronize;
                initActionForView()

                // `initActionForView` starts its own coroutine and does not wait for it, and it is
                // skipped if a fetch is already running. These details are therefore fetched
                // separately.
                val inventoryResult = api.inventoryDetails(channelId, inventoryId)
                codesChannel.send(UiState.Success(inventoryResult))


            } catch (ex: CallError) {
                codesChannel.send(UiState.Error(ex))
            }
        }
    }

    fun downloadPdf() {
        uiScope.launch {
            try {
                val inventory = if (actualType == InventoryType.Before) before!! else after!!
                val file: File = api.getPdf(channelId, inventory.id)
                pdfUri.value = UiState.Success(Uri.fromFile(file))
            } catch (ex: CallError) {
                pdfUri.value = UiState.Error(ex)
            }
        }
    }


}
