/*
 * Holds the state of a profile editing screen: it loads the current user's profile, keeps that
 * instance for editing alongside a Parcel-made snapshot, tracks profile completion, and sends
 * profile updates and insurance deletions to the server. Each network method launches on uiScope
 * and uses its own boolean flag to ignore calls made while the previous one is still running.
 * Results reach the screen through callbacks and the LiveData fields accountFetched, insurancesLD,
 * completion and errorLD. updateProfile returns at once until profileUser has been set, for
 * example by fetchAccount.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import android.os.Build
import android.os.Parcel

import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.api.services.UsersApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.legacy.ProfileCompletion
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.util.extensions.contains
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

@HiltViewModel
class EditProfileViewModel @Inject constructor(
        private val usersApi: UsersApi,
        private val accApi: AccountApi
) : CoroutineViewModel() {
    /**
     * Cleared in invokeOnCompletion, so it resets after success, a caught error or cancellation
     * alike.
     */
    private var fetching = false
    var updating = false
    private var deleteInsurance = false

    /**
     * Rebuilt on every assignment to profileUser, so it keeps that moment's state while later
     * edits to profileUser do not reach it.
     */
    var profileUserCopy: ProfileUser? = null
    var profileUser: ProfileUser? = null
        set(value) {
            profileUserCopy = value?.run {
                // The placeholder is cleared on the incoming object before copying, so profileUser
                // and profileUserCopy both carry the emptied text.
                if (presentation.presentation.contains(arrayOf("Je n'ai pas encore renseigné ma"), true)) {
                    presentation.presentation = ""
                }

                // deep copy through a Parcel
                val parcel = Parcel.obtain()
                try {
                    parcel.writeParcelable(this, 0)
                    parcel.setDataPosition(0)
                    // The typed readParcelable overload exists only from API 33; older versions
                    // use the form that takes just a class loader.
                    if (Build.VERSION.SDK_INT >= 33) {
                        parcel.readParcelable(javaClass.classLoader, ProfileUser::class.java)
                    } else {
                        parcel.readParcelable<ProfileUser>(javaClass.classLoader)
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even when writing or
                    // reading throws.
                    parcel.recycle()
                }
            }
            field = value
        }

    var meta: ProfileUser.Meta? = null

    var selections = emptyList<Selection>()

    var needRefresh = false

    fun fetchAccount(
            onSuccess: ((ProfileUser) -> Unit)? = null,
            onError: ((Throwable) -> Unit)? = null
    ) {
        if (fetching) return
        fetching = true

        uiScope.launch {
            try {
                val result = usersApi.getUser(dataHolder().currentUser.id.toString())

                // When data is null nothing happens: onSuccess is not called, accountFetched stays
                // as it was and no error is reported.
                result.data?.let {
                    // drop the placeholder presentation text
                    if (it.presentation.presentation.contains(arrayOf("Je n'ai pas encore renseigné ma"), true)) {
                        it.presentation.presentation = ""
                    }

                    meta = result.meta

                    meta?.profileCompletion?.let { profileCompletion ->
                        completion.value = profileCompletion
                    }

                    insurancesLD.value = it.presentation.proInformations.proInsurances

                    // Assigning through the property setter also rebuilds profileUserCopy.
                    profileUser = it.copy()
                    accountFetched.value = true

                    onSuccess?.invoke(it)
                }
            } catch (error: CallError) {
                Timber.e(error)
                onError?.invoke(error)
            }
        }.invokeOnCompletion {
            fetching = false
            it?.let { onError?.invoke(it) }
        }

    }

    var picture: File? = null
    var topPicture: File? = null

    /**
     * Only the first field whose tag equals the given tag changes; an unknown tag changes no field
     * but completion is still recomputed and observers are still notified.
     */
    fun updateCompletion(tag: Any?, isValid: Boolean) {
        val completion = this.completion.value
        val field = completion.fields.firstOrNull { it.tag == tag }
        field?.isValid = isValid

        completion.updateCompletion()
        this.completion.notifyDataChanged()
    }

    /**
     * Marks gallery fields valid in order for each uploaded picture, capped at three; for example,
     * 2 pictures and four gallery fields give valid, valid, invalid, invalid. Does nothing while
     * profileUser is null.
     */
    fun updateCompletionPictures() {
        profileUser?.let {
            val completion = this.completion.value

            val size = it.pictureList.size
            val list = completion.fields.filter { it.section == "gallery_pictures" }

            when (size) {
                0 -> {
                    list.forEach { it.isValid = false }
                }
                1 -> {
                    list.forEachIndexed { index, field ->
                        field.isValid = index == 0
                    }
                }
                2 -> {
                    list.forEachIndexed { index, field ->
                        field.isValid = index == 0 || index == 1
                    }
                }
                else -> {
                    list.forEachIndexed { index, field ->
                        field.isValid = index in 0..2
                    }
                }
            }

            completion.updateCompletion()
            this.completion.notifyDataChanged()
        }

    }

    fun deleteInsurance(
            id: Long,
            onError: (CallError) -> Unit,
            onSuccess: () -> Unit
    ) {
        // Separate flag from updating, so a deletion can run while a profile update is in flight.
        if (deleteInsurance) return
        deleteInsurance = true

        uiScope.launch {
            try {
                val insurances = accApi.deleteInsurance(id)

                // The server responds with the insurance list as it stands after the deletion.
                insurancesLD.value = insurances

                onSuccess()
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            } finally {
                deleteInsurance = false
            }
        }
    }

    fun updateProfile(onSuccess: () -> Unit, onError: (CallError) -> Unit) {
        if (profileUser == null) return

        if (updating) return
        updating = true

        uiScope.launch {
            try {
                val result =
                        usersApi.updateProfile(profileUser!!, picture, topPicture)

                if (result.data != null) {
                    // Only insurances and avatar URLs are taken from the response; other edited
                    // fields in profileUser stay as the user left them.
                    insurancesLD.value = result.data!!.presentation.proInformations.proInsurances

                    // The shared current user's avatar takes the returned avatarUrls.l value.
                    dataHolder().currentUser.avatar = result.data!!.profile.avatarUrls.l

                    profileUser?.profile?.avatarUrls = result.data!!.profile.avatarUrls
                }

                // The same returned object becomes both the shared userCompletion and this
                // screen's completion value.
                result.meta?.profileCompletion?.let {
                    dataHolder().userCompletion = it
                    completion.value = it
                }

                onSuccess()
            } catch (error: CallError) {
                Timber.e(error)
                // Reported both through errorLD and through the onError callback.
                errorLD.value = error
                onError(error)
            } finally {
                updating = false
            }
        }
    }

    val accountFetched = NonNullLiveData(false)

    val insurancesLD = MutableLiveData<List<Account.InsuranceItem>?>(null)

    var completion: NonNullLiveData<ProfileCompletion> = NonNullLiveData(ProfileCompletion())

    val errorLD = MutableLiveData<CallError>(null)

    /**
     * Runs after the property initializers above it, so completion already holds a default
     * ProfileCompletion when this replaces it.
     */
    init {
        val completionProfile: ProfileCompletion? = dataHolder().userCompletion

        // deep copy through a Parcel
        val parcel = Parcel.obtain()
        val copy = try {
            parcel.writeParcelable(completionProfile, 0)
            parcel.setDataPosition(0)
            if (Build.VERSION.SDK_INT >= 33) {
                parcel.readParcelable(completionProfile!!.javaClass.classLoader, ProfileCompletion::class.java)
            } else {
                parcel.readParcelable<ProfileCompletion>(completionProfile!!.javaClass.classLoader)
            }
        } finally {
            parcel.recycle()
        }

        // When the copy is null, completion keeps the default ProfileCompletion.
        copy?.let { profileCompletion ->
            completion.value = profileCompletion
        }
    }
}
