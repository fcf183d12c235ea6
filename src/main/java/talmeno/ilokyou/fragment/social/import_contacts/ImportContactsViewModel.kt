/*
 * Matches device contacts against the server, splitting them into registered users and
 * unregistered phone entries, and lets the screen add matches as favorites or invite the others by
 * SMS. The host must call init first, supplying callbacks for context, closing, tab switching,
 * loading state and adapter updates. init also builds the toast helper that the other methods use.
 * postContactsForResult fills userFound and userNotFound, publishes them through LiveData, stores
 * the not-found contacts through the DAO and records the reload date. The fetching and sending
 * flags drop repeat calls while a request is running.
 */
package talmeno.ilokyou.fragment.social.import_contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MyNetworkApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.ContactNotFound
import talmeno.ilokyou.entity.newsfeed_items.UserFound
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.persistence.ContactNotFoundDao
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.contact_helper.ContactHelper
import talmeno.ilokyou.util.contact_helper.PhoneList
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

@HiltViewModel
class ImportContactsViewModel @Inject constructor(
    internal val networkApi: MyNetworkApi,
    private val notFoundContactsDao: ContactNotFoundDao
) : CoroutineViewModel() {
    /**
     * Optional: when it is null, sendBroadCast does nothing because of the safe call.
     */
    var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * This and the other lateinit callbacks are set only by init; reading them before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: () -> Context
    private lateinit var finishActivity:()-> Unit
    internal lateinit var changeTab:(to: Int) -> Unit
    internal lateinit var addFavToAdapter: (userIds: List<Int>) -> Unit

    private lateinit var contactArrayList:ArrayList<PhoneList>

    /**
     * Starts true so the screen shows loading until the first fetch ends, whether it succeeds or
     * fails.
     */
    val fetchingLiveData = NonNullLiveData(true)

    /**
     * Appended to on each successful fetch and not cleared here.
     */
    private var userFound = mutableListOf<UserFound>()
        private var userNotFound = mutableListOf<PhoneList>()
    internal lateinit var pt: PimpMyToast
    private var fetching = false
    internal var sending = false
    internal lateinit var charging:(Boolean) -> Unit


    /**
     * Starts with the same list instance as userFound, not a copy.
     */
    val liveDataUserFound = MutableLiveData<List<UserFound>>(userFound)
    val liveDataUserNotFound = MutableLiveData<List<PhoneList>>(userNotFound)
    val liveDataUserSmsSended = NonNullLiveData<List<PhoneList>>(ArrayList())


    /**
     * Each id becomes a USER ToChangeItem with the flags false and true. Listeners get them as an
     * array under "toChange".
     */
    internal fun sendBroadCast(idList: List<Int>) {
        localBroadcastManager?.sendBroadcast(
            Intent("ADD_FAV_LIST")
                .putExtra("toChange", idList.map {
                    ToChangeItem(
                        RefTypesAllobjets.USER,
                        it,
                        false,
                        true
                    )
                }.toTypedArray())
        )
    }

    /**
     * Reports the invited numbers in the background; a CallError is only logged, so the SMS flow
     * goes on regardless.
     */
    private fun sendUserInvited(phoneUserInvited: List<PhoneList>) {
        uiScope.launch {
            try {
                networkApi.sendUserInvited(phoneUserInvited)
            } catch (e: CallError) {
                Timber.e(e)
            }
        }
    }

    fun addToFavorite(list: List<UserFound>) {
        // Ignores the call while an add is still running; the flag is reset in finally.
        if (sending) {
            return
        }

        sending = true

        uiScope.launch {
            val users = list.map {
                it.userFound.userId!!
            }
            try {
                // The ids the server returns, not the requested ones, go to the adapter and the
                // broadcast.
                val favIdList = networkApi.addMultipleFavorites(users)
                addFavToAdapter(favIdList)
                sendBroadCast(favIdList)
                changeTab(1)
                pt.greenTopToast("Vos contacts ont bien été ajoutés à vos Favoris.")
            } catch (ce: CallError) {
                Timber.i(ce)
                pt.redTopToast("Echec de l'ajout aux favoris")
            } finally {
                // Runs after both success and failure, so loading stops and a new add can start.
                charging(false)
                sending = false
            }
        }
    }

    fun init(
        addFavToAdapter: (List<Int>) -> Unit,
        context: () -> Context,
        finishActivity: () -> Unit,
        changeTab: (Int) -> Unit,
        charging: (Boolean) -> Unit
    ) {
        this.addFavToAdapter = addFavToAdapter
        this.context = context
        this.finishActivity = finishActivity
        this.changeTab = changeTab
        this.charging = charging
        // context is invoked once here to build the toast helper.
        pt = PimpMyToast(context())
    }

    fun postContactsForResult(mContactArrayList:ArrayList<PhoneList>) {
        if (fetching) {
            return
        }



        // An empty list shows a toast and closes the screen, without a network call or any change
        // to the flags.
        if (mContactArrayList.isEmpty()) {
            pt.orangeTopToast("Nous n'avons pas trouvé de contacts")
            finishActivity()
            return
        }

        fetching = true

        uiScope.launch {

            try {
                contactArrayList = ContactHelper.parsePhoneNumber(mContactArrayList)
                val response = networkApi.matchContacts(contactArrayList)
                response.userFound.forEach { uf ->
                    if (uf.phoneId != -1) {
                        contactArrayList.forEach {
                            if (it.id.toInt() == uf.phoneId) {
                                uf.contactName = it.name
                            }
                        }
                    }
                    userFound.add(uf)
                }
                // the current user must not appear among the matches
                var meToRemove: Int? = null

                // If the current user appears more than once, only the last index is removed. For
                // example, matches at 2 and 5 leave 2 in place.
                userFound.forEachIndexed { index, userFnd ->
                    if (userFnd.userFound.userId == dataHolder().currentUser.id.toLong()) {
                        meToRemove = index
                    }
                }

                meToRemove?.let {
                    userFound.removeAt(it)
                }
                liveDataUserFound.value = userFound
                val responseApi = response.userNotFound
                responseApi.forEach {
                    var phoneIndex: Int? = null

                    // Looks up the unparsed contact by id, the last match winning. Server entries
                    // without a match are skipped, and a matched contact object is changed in
                    // place.
                    mContactArrayList.forEachIndexed { index, phone ->
                        if (phone.id.toInt() == it.id) {
                            phoneIndex = index
                        }
                    }

                    phoneIndex?.let { position ->
                        val phone = mContactArrayList[position]
                        if (ContactHelper.isValidPhoneNumber(phone.phoneNumber)) {
                            phone.invitationLink = it.invitationLink
                            phone.smsSent = it.alreadyInvited
                            userNotFound.add(phone)
                        }
                    }
                }


                if(userNotFound.size > 1){
                    // Sorts by lowercased name using French locale rules.
                    userNotFound.sortBy { u -> u.name.lowercase(Locale.FRANCE) }
                }

                // keep a single entry per phone number
                val ids = HashSet<String>()
                // HashSet.add returns false for a repeat, so the first entry in sorted order wins.
                // If "Alice" and "bob" share a number, Alice is kept.
                val filtered = userNotFound.filter { ids.add(it.phoneNumber) }

                userNotFound = filtered.toMutableList()


                val notFound = userNotFound.map{ ContactNotFound(it) }

                notFoundContactsDao.insertAllNotFound(notFound)

                // Records the reload date only after the DAO insert has returned.
                ContactHelper.updateLastReloadDate(context.invoke())

                // Publishes a new copy, separate from the userNotFound list.
                liveDataUserNotFound.value = filtered.toMutableList()

            } catch (ce: CallError) {
                Timber.i(ce)
                pt.redTopToast("Erreur lors de l'import de contacts.")
                finishActivity()
            } finally {
                // Always cleared, so the screen leaves its loading state even after an error.
                fetching = false
                fetchingLiveData.value = false

            }
        }

    }

    fun sendSms(list: List<PhoneList>) {
        // An empty selection returns without a toast or a LiveData update.
        if (list.isEmpty()) return
        val listOfPhoneNumber = ArrayList<String>()
        for (i in list) {
            if(ContactHelper.isValidPhoneNumber(i.phoneNumber)) {
                listOfPhoneNumber.add(i.phoneNumber.replace("+33", "0").replace(" ", ""))
            }
        }
        // ArrayList.toString gives "[0611, 0622]"; removing the brackets leaves "0611, 0622" as
        // the smsto recipients.
        var listj = listOfPhoneNumber.toString().replace("[", "").replace("]", "")
        try {
            // The first selected contact's link becomes the message body for every recipient.
            val invitationLink = list[0].invitationLink
            val smsToUri: Uri = Uri.parse("smsto:" + listj)
            val intent = Intent(Intent.ACTION_SENDTO, smsToUri)
            intent.putExtra("sms_body", invitationLink)
            // The invite report and the LiveData update run only if startActivity does not throw,
            // for example when no activity can handle the intent.
            context().startActivity(intent, null)
            sendUserInvited(list)
            liveDataUserSmsSended.value = list
        }
        catch(e: Exception) {
            Timber.e(e)
            // An empty list tells observers that sending failed.
            liveDataUserSmsSended.value = emptyList()
            pt.redTopToast("Un problème est survenu lors de l'envoi du/des SMS")        }
    }
}
