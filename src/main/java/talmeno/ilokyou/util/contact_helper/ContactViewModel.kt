/*
 * Sends the device's contacts to the network API and stores the ones the server reports as not
 * found through the DAO. postContactsForResult uses the fetching flag to block overlapping runs.
 * It matches each returned id back to a local contact, then sorts and deduplicates the matches. It
 * deletes stale stored rows before inserting the new list, then calls onSuccess, or onError on a
 * CallError.
 */
package talmeno.ilokyou.util.contact_helper

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MyNetworkApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.ContactNotFound
import talmeno.ilokyou.persistence.ContactNotFoundDao

@HiltViewModel
class ContactViewModel @Inject constructor(private val networkApi: MyNetworkApi, val notFoundDao: ContactNotFoundDao) :
    CoroutineViewModel() {

    /**
     * Set for the duration of a request and cleared in finally, so a failed call does not block
     * later ones.
     */
    var fetching = false

    init {
        notFoundDao.getAllNotFound()
    }

    fun postContactsForResult(
        oldList: List<ContactNotFound>,
        mContactArrayList: ArrayList<PhoneList>,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // Returns with no callback when the list is empty or a run is already in progress.
        if (fetching || mContactArrayList.isEmpty()) return
        fetching = true

        uiScope.launch {


            try {
                var allNotFound: MutableList<PhoneList> = ArrayList()
                val phoneNumbers = ContactHelper.parsePhoneNumber(mContactArrayList)
                val result =
                    networkApi.matchContacts(phoneNumbers)
                // For each server id, the last local contact whose id (as Int) matches is used.
                // For example, two entries with id 7 resolve to the later one. Contacts with
                // invalid numbers are dropped.
                result.userNotFound.forEach { usr ->
                    val indexContact =
                        mContactArrayList.mapIndexed { index, phone -> if (phone.id.toInt() == usr.id) index else null }
                            .filterNotNull().lastOrNull()
                    val contactNumber = if (indexContact != null) mContactArrayList[indexContact] else null
                    if (contactNumber != null && ContactHelper.isValidPhoneNumber(contactNumber.phoneNumber)) {
                        contactNumber.invitationLink = usr.invitationLink
                        contactNumber.smsSent = usr.alreadyInvited
                        allNotFound.add(contactNumber)
                    }
                }
                if (allNotFound.size > 1)
                    allNotFound.sortBy { it.name.lowercase(Locale.FRANCE) }

                // distinctBy keeps the first entry per phone number, so after the sort the
                // duplicate that comes earliest by name survives.
                allNotFound = allNotFound.distinctBy { it.phoneNumber }.toMutableList()
                val notFounds = allNotFound.map { ContactNotFound(it) }

                // stored contacts that are no longer in the not-found list
                val toRemove = oldList.filter { contact ->
                    notFounds.findLast {
                        contact.id == it.id
                    } == null
                }
                // Only stored rows whose id is absent from the new list are deleted, and this
                // happens before the insert.
                notFoundDao.deleteContacts(toRemove)
                notFoundDao.insertAllNotFound(notFounds)
                onSuccess()
            } catch (e: CallError) {
                onError()
                Timber.e(e)
            } finally {
                fetching = false
            }
        }
    }

}
