/*
 * Runs a contacts-provider query for phone rows through a CursorLoader, turns each row into a
 * PhoneList, and hands the list once to the stored contacts callback. Callers either pass a
 * callback to getAllContacts(fragment, ...) or call reloadContact. reloadContact sets a callback
 * that sends the list, together with the not-found records from ContactViewModel, to
 * postContactsForResult, and on success pushes the next reload date one month ahead. The companion
 * object holds the query parameters, the phone-number filters and the reload-date preference
 * check. The callback must be set before the loader restarts, because onLoadFinished clears it
 * after one use.
 */
package talmeno.ilokyou.util.contact_helper

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Patterns
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.preference.PreferenceManager
import java.util.Calendar
import java.util.Date
import timber.log.Timber
import talmeno.ilokyou.entity.ContactNotFound
import talmeno.ilokyou.util.extensions.getFragmentActivity
import talmeno.ilokyou.util.extensions.observeOnce

/**
 * Loader callbacks that read phone rows and hand the results to the one-shot contacts
 * callback.
 */
@StabilityInferred(parameters = 0)
class ContactHelper(val context: Context) :
    LoaderManager.LoaderCallbacks<Cursor> {


    companion object {
        /**
         * Preference key for the epoch-millis time after which contacts should be reloaded; if it
         * is absent, it reads as 0.
         */
        private const val NEXT_CONTACT_RELOAD_DATE = "NEXT_CONTACT_RELOAD_DATE"


        /**
         * Columns read back by name in onLoadFinished.
         */
        val projection = arrayOf(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.Data.HAS_PHONE_NUMBER
        )
        /**
         * Bound to the placeholder in selection, so only phone rows come back.
         */
        val selectionArgs = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        )
        val uri = ContactsContract.CommonDataKinds.Contactables.CONTENT_URI
        /**
         * The single placeholder is bound to selectionArgs.
         */
        const val selection =
            ContactsContract.Data.MIMETYPE + " in (?)"
        const val sortOrder = ContactsContract.Contacts.SORT_KEY_ALTERNATIVE


        /**
         * Only spaces are stripped here, so "06-12-34-56-78" keeps its dashes. Its 14 characters
         * then fail the 10..13 length check before the pattern is tried.
         */
        fun isValidPhoneNumber(target:String):Boolean{
            val clean = target.replace(" ","")

            return if(clean.length < 10 || clean.length > 13) {
                false
            } else {
                return Patterns.PHONE.matcher(clean).matches()
            }
        }

        /**
         * Mutates the phoneNumber of the passed models in place and returns only the kept ones.
         */
        fun parsePhoneNumber(mContactArrayList: ArrayList<PhoneList>): ArrayList<PhoneList> {

            val tempNumber = arrayListOf<PhoneList>()

            // parse contact list for mobile only
            mContactArrayList.forEach { model ->
                model.phoneNumber = model.phoneNumber
                            .replace(" ", "")
                            .replace("-", "")
                            .replace("(", "")
                            .replace(")", "")
                // Length is checked after stripping, e.g. "+33 6 12 34 56 78" becomes
                // "+33612345678" (12 chars) and passes.
                if (model.phoneNumber.length >= 10 && model.phoneNumber.length <= 13) {
                    // Any number containing "+" that does not start with +33 is dropped, e.g.
                    // "+44...".
                    if (model.phoneNumber.contains("+", true)) {
                        if (model.phoneNumber.startsWith("+33", false)) {
                            model.phoneNumber = model.phoneNumber.replace("+33", "0")
                        } else return@forEach
                    } else if (model.phoneNumber.startsWith("00")) {
                        // "0033612345678" (13 chars) becomes "0612345678"; any other 00-prefixed
                        // number is dropped.
                        if (model.phoneNumber.startsWith("0033")) {
                            model.phoneNumber = model.phoneNumber.replace("0033", "0")
                        } else return@forEach
                    }
                    // After rewriting, only numbers starting 06 or 07 are kept, so "0123456789" is
                    // dropped.
                    if (model.phoneNumber.startsWith("06", ignoreCase = true)
                                || model.phoneNumber.startsWith(
                                    "07",
                                    ignoreCase = true
                                )) {
                        tempNumber.add(model)
                    }
                }
            }

            // remove contact having duplicate phone number
            val set = hashSetOf<String>()
            val filterNumbers = arrayListOf<PhoneList>()
            tempNumber.forEach {
                // The first model with a given number wins; input order is preserved.
                if (set.add(it.phoneNumber)) {
                    filterNumbers.add(it)
                }
            }
            return filterNumbers
        }

        /**
         * Stores now plus one calendar month as the next reload time.
         */
        fun updateLastReloadDate(context: Context) {
            val cal = Calendar.getInstance()
            cal.time = Date()
            cal.add(Calendar.MONTH, 1)
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putLong(NEXT_CONTACT_RELOAD_DATE, cal.timeInMillis)
                .apply()
        }

        /**
         * True when no time was ever stored or the stored time has passed.
         */
        fun needReload(context: Context): Boolean {

            val date = PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(NEXT_CONTACT_RELOAD_DATE, 0)
            return if (date == 0L) {
                true
            } else {
                val expirationDate = Date(date)
                return expirationDate.before(Date())
            }
        }

    }

    /**
     * Null when the context does not resolve to a FragmentActivity; reloadContact then does
     * nothing.
     */
    var activity: FragmentActivity? = context.getFragmentActivity()

    var vm:ContactViewModel? = null

    init {
        activity?.let { activity ->
            val vm: ContactViewModel by lazy { ViewModelProvider(activity).get(ContactViewModel::class.java) }
            this.vm = vm
        }
    }

    /**
     * One-shot receiver; onLoadFinished sets it back to null after calling it.
     */
    var contacts:((ArrayList<PhoneList>) -> Unit)? = null


   /**
    * Cleared and refilled on each load, and this same instance is what the callback receives.
    */
   private var mArrayList = ArrayList<PhoneList>()

    @SuppressLint("Recycle")
    private fun getPhotoUri(id: Long): Uri? {
        val contactUri: Uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
        // Builds the display-photo URI without checking that the contact has a photo.
        return Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO)
    }

    /**
     * Only IGNORED gets an expiry date, six months ahead; other reasons pass null. act is used
     * only when vm was not set in init.
     */
    suspend fun ignore(contact:ContactNotFound, reason: ContactNotFound.Reason, act:FragmentActivity){
        var date:Date? = null
        if(reason == ContactNotFound.Reason.IGNORED){
            val cal = Calendar.getInstance()
            cal.time = Date()
            cal.add(Calendar.MONTH,6)
            date = cal.time
        }
        (vm ?: run {
            val vm: ContactViewModel by lazy { ViewModelProvider(act).get(ContactViewModel::class.java) }
            vm
        }).notFoundDao.ignoreNotFound(contact.id,reason,date)
    }

    /**
     * Loader id is always 0, so each restart replaces the previous query.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> =
        CursorLoader(context, uri, projection, selection, selectionArgs, sortOrder)

   fun reloadContact(onFinish:(()->Unit)? = null){
       if(activity == null) return
        val vm = vm ?: run {
            val vm: ContactViewModel by lazy { ViewModelProvider(activity!!).get(ContactViewModel::class.java) }
            vm
        }
        // Waits for one emission of the not-found list, then posts both lists. Its success path
        // updates the reload date before onFinish, and its failure lambda is empty.
        contacts = {
            vm.notFoundDao.getAllNotFound().observeOnce(activity!!){ allNotFound ->
                vm.postContactsForResult(allNotFound,it,
                    {
                        updateLastReloadDate(activity!!)
                        onFinish?.invoke()
                    },{})
            }
        }

        getAllContacts(activity!!)
    }

    fun getAllContacts(fragment: Fragment, contacts: (ArrayList<PhoneList>) -> Unit) {
        this.contacts = contacts
        // restartLoader forces a fresh query even if loader 0 already exists.
        LoaderManager.getInstance(fragment).restartLoader(0, null, this)
    }

    private fun getAllContacts(act: FragmentActivity) {
        LoaderManager.getInstance(act).restartLoader(0, null, this)
    }

    @SuppressLint("Range")
    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        Timber.e("onLoadFinished-->")
        // Make sure cursor is not null and still open
        if (cursor == null || cursor.isClosed) return
        mArrayList.clear()
        // Rows with a null name, has-phone flag or number are skipped via continue.
        while (cursor.moveToNext()) {

            // Getting Contact ID
            val contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID))
            // Getting Contact Name
            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)) ?: continue

            // Getting Phone Has
            val phoneHas = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.HAS_PHONE_NUMBER)) ?: continue

            // Getting Contact Phone
            val phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) ?: continue
            // HAS_PHONE_NUMBER "1" maps to true; any other value skips the row.
            var hasPhone = if (phoneHas.equals("1", true)) "true" else "false"

            // returns true if contact has phone number otherwise false

            if (hasPhone.equals("true", ignoreCase = true)) {
                val modal = PhoneList()
                // Getting Phone Number
                modal.phoneNumber = phone
                modal.id = contactId
                modal.name = name
                modal.hasPhone = hasPhone.toBoolean()
                modal.imagePath = getPhotoUri(contactId)?.toString()
                mArrayList.add(modal)
            }
        }
        // Closed here after reading, so onLoaderReset has nothing left to release.
        cursor.close()
        contacts?.invoke(mArrayList)
        // Later deliveries, such as reloads after content changes, reach no callback until one is
        // set again.
        contacts = null
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {

    }
}
