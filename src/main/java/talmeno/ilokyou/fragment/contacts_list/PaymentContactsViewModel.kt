/*
 * Loads a user's opened channels and the contact list from the cash balance API on the UI
 * coroutine scope, and reports each result through callbacks the caller passes in. Each load has
 * its own busy flag, so a call made while a load is running starts no second request. For
 * contacts, the callbacks are kept in fields so a later call can take over a running fetch.
 */
package talmeno.ilokyou.fragment.contacts_list

import android.text.Editable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.adapter.ContactListItem
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.CashBalanceApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.OpenedUserChannels

@HiltViewModel
class PaymentContactsViewModel @Inject constructor(private val api: CashBalanceApi) :
    CoroutineViewModel() {

    private var fetching = false
    private var gettingChannels = false
    private var onContactsError: ((CallError) -> Unit)? = null
    private var onContactsSuccess: ((List<ContactListItem>) -> Unit)? = null
    var searchText: Editable? = null


    fun getChannels(
        userId: Long,
        onError: (CallError) -> Unit,
        onSuccess: (channels: List<OpenedUserChannels>) -> Unit
    ) {
        // A repeated call while a load runs returns at once, and its callbacks are never invoked.
        if (gettingChannels)
            return

        gettingChannels = true

        uiScope.launch {
            try {
                val channels = api.getContactRelationShips(userId)
                onSuccess(channels)
            } catch (err: CallError) {
                onError(err)
                Timber.e(err)
            } finally {
                // The flag is reset on success and on error alike, so the next call can start a
                // new load.
                gettingChannels = false
            }
        }
    }

    fun getContacts(onError: (CallError) -> Unit, onSuccess: (List<ContactListItem>) -> Unit) {
        // The latest callbacks receive the result of a fetch that is already running.
        onContactsError = onError
        onContactsSuccess = onSuccess
        if (fetching)
            return

        fetching = true

        uiScope.launch {
            try {
                val contacts = api.getContacts()

                // The field is read when the fetch completes, not when it starts, so the last
                // caller of getContacts gets the result.
                onContactsSuccess?.invoke(contacts)
            } catch (err: CallError) {
                onContactsError?.invoke(err)
                Timber.e(err)
            } finally {
                fetching = false
                // Clearing the callbacks keeps a finished caller from being invoked by a later
                // fetch.
                onContactsError = null
                onContactsSuccess = null
            }
        }
    }

}
