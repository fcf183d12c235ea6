/*
 * Backs the screen for editing personal and professional information: it loads the account, saves
 * profile and enrichment changes, and manages the insurance list, pricing conditions, SIRET
 * status, tutorials and email certification. Each network action runs in uiScope behind its own
 * boolean flag, so a second call made while the first is still running is dropped. Insurance lists
 * from every insurance call, and from fetch, are published through insurancesLD. getAccount has to
 * succeed before updateAllValue, because it sets nextAccount and enrichmentAdapter. updateAllValue
 * starts the profile and enrichment saves together, and the two flags profileUpToDate and
 * enrichmentUpToDate let exactly one of them call success.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations

import android.os.Build
import android.os.Parcel
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Response
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.api.executeAsync
import talmeno.ilokyou.app.AvBanner
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Tutorial
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.pro_tools.PricingConditionsModel
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.utils.EditPersonalInfoAdapter
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

@HiltViewModel
class PersonalInformationViewModel @Inject constructor(
    private val api: AccountApi,
    private val apiPt: ProToolsApi,
    private val resourcesApi: ResourcesApi
) : CoroutineViewModel()
{
    /**
     * Sent with nextAccount in updateProfile; it is not cleared after a save.
     */
    var newMainAddress: ResourceUserAddressModel? = null
    var newCompanyAddress: ResourceUserAddressModel? = null
    /**
     * Set by fetch and replaced by patch's response; patch does nothing while this is null.
     */
    var pricingConditions: PricingConditionsModel? = null
    /**
     * Turns true only after getAccount has built both account copies.
     */
    val accountFetched = NonNullLiveData(false)
    /**
     * Each insurance call and fetch overwrites this with the list the server returned;
     * postInsurance can set it to null.
     */
    val insurancesLD = MutableLiveData<List<Account.InsuranceItem>?>(null)
    var insuranceItem: Account.InsuranceItem? = null
    /**
     * Assigned in getAccount; updateProfileEnrichment reads it, so calling that before a
     * successful getAccount throws UninitializedPropertyAccessException.
     */
    lateinit var enrichmentAdapter: EditPersonalInfoAdapter
    /**
     * Each of these in-flight flags is set before its coroutine starts and cleared in its finally,
     * so errors release it too.
     */
    private var fetching = false
    private var insurancesFetching = false
    private var deleteInsurance = false
    private var getting = false
    private var patching = false
    private var postInsurance = false
    private var patchInsurance = false
    val statusPro = MutableLiveData<StatusPro?>(null)
    /**
     * Both flags are reset to false when their save starts; the save that finishes second sees the
     * other flag true and calls success.
     */
    private var profileUpToDate = false
    private var enrichmentUpToDate = false
    val isPro = NonNullLiveData(false)
    private var profileEnrichmentList = mutableListOf<Account.AccountProfilEnrichement>()
    private var updatingEnrichment = false
    private var updatingProfile = false
    private var tutorialFetching = false
    val tutorialList = MutableLiveData<List<Tutorial>?>(null)
    /**
     * lastAccount and nextAccount are separate copies of the same fetched account, so changes made
     * to nextAccount leave lastAccount as fetched.
     */
    var lastAccount: Account? = null
    var nextAccount: Account? = null
    /**
     * Holds the HTTP Call of the latest postInsurance request.
     */
    var requestAddInsurance: Call? = null
    var lastTabPos = 0
    var siretInProgress = false
    var startedEdit = false
    var validLegal: (() -> Boolean)? = null
    private var sendingMail = false

    /**
     * Returns without launching when there is no nextAccount or a profile save is already running.
     */
    private fun updateProfile(
        success: () -> Unit,
        profileError: (error: CallError) -> Unit
    ) {
        nextAccount ?: return
        if (updatingProfile) return
        updatingProfile = true
        profileUpToDate = false
        uiScope.launch {
            try {
                val updatedAcc = api.updateAccountB(
                    nextAccount!!,
                    newMainAddress,
                    newCompanyAddress,
                    siretInProgress
                )
                // A SiretMissing banner is cleared once the saved account has a non-blank siret or
                // reports the siret as in progress; other banner states are left alone.
                if (dataHolder().currentUser.bannerStatus == AvBanner.SiretMissing) {
                    val siret = updatedAcc.activityStatus.siret
                    if (!siret.isNullOrBlank() || updatedAcc.activityStatus.siretInProgress) {
                        dataHolder().currentUser.bannerStatus = AvBanner.None
                    }
                }

                profileUpToDate = true
                // Example: if enrichment finished first, enrichmentUpToDate is already true and
                // success fires here; otherwise updateProfileEnrichment fires it later.
                if (enrichmentUpToDate) success()
                // The finally block still runs after this return, so updatingProfile is released.
                return@launch
            } catch (e: CallError) {
                profileError(e)
                Timber.e(e)
            } finally {
                updatingProfile = false
            }
        }
    }

    /**
     * The data sent comes from the adapter's account, not from nextAccount.
     */
    private fun updateProfileEnrichment(
        success: () -> Unit,
        enrichmentError: (error: CallError) -> Unit
    ) {
        if (updatingEnrichment) return
        updatingEnrichment = true
        enrichmentUpToDate = false
        uiScope.launch {
            try {
                val enrichment = enrichmentAdapter.account.profileEnrichment
                api.postProfileEnrichment(enrichment)
                enrichmentUpToDate = true
                if (profileUpToDate) success.invoke()
            } catch (e: CallError) {
                enrichmentError(e)
                Timber.e(e)
            } finally {
                updatingEnrichment = false
            }
        }
    }

    /**
     * Returns the launched Job; the sendingMail check happens inside the coroutine, so a duplicate
     * call still launches a coroutine that ends at once.
     */
    fun certifyEmail(
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) = uiScope.launch {
        if(sendingMail) return@launch
        sendingMail = true
        try {
            api.certifyEmail()
            onSuccess()
        } catch (e: CallError) {
            Timber.e(Error(e))
            onError()
        } finally {
            sendingMail = false
        }
    }

    /**
     * On success the server's remaining list replaces insurancesLD before onSuccess receives the
     * same list.
     */
    fun deleteInsurance(
        id: Long,
        onError: (CallError) -> Unit,
        onSuccess: (List<Account.InsuranceItem>) -> Unit
    ) {
        if (deleteInsurance) return
        deleteInsurance = true
        uiScope.launch {
            try {
                val insuranceList = api.deleteInsurance(id)
                insurancesLD.value = insuranceList
                onSuccess.invoke(insuranceList)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                deleteInsurance = false
            }
        }
    }

    /**
     * Loads the pricing conditions, stores them and publishes their insurance list.
     */
    fun fetch(
        onError: () -> Unit,
        onSuccess: (pricingConditions: PricingConditionsModel) -> Unit
    ) {
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                val pricingConditions = apiPt.getPricingConditions()
                insurancesLD.value = pricingConditions.insuranceList
                this@PersonalInformationViewModel.pricingConditions = pricingConditions
                onSuccess(pricingConditions)
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } finally {
                fetching = false
            }
        }
    }

    /**
     * Failure leaves accountFetched, nextAccount and lastAccount unchanged and only calls onError.
     */
    fun getAccount(
        onError: () -> Unit,
        onSuccess: () -> Unit
    ) {
        if (getting) return
        getting = true
        uiScope.launch {
            try {
                val account = api.getAccount()
                isPro.value = account.activityStatus.partProStatus.isPro
                profileEnrichmentList = account.profileEnrichment.toMutableList()
                enrichmentAdapter = EditPersonalInfoAdapter(account)
                // Independent copies of the fetched account, made through a Parcel round-trip
                val parcelAcc = Parcel.obtain()
                try {
                    // After writing, the position must go back to 0, or the read would start past
                    // the written data.
                    parcelAcc.writeParcelable(account, 0)
                    parcelAcc.setDataPosition(0)
                    nextAccount =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            parcelAcc.readParcelable(
                                account.javaClass.classLoader,
                                Account::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            parcelAcc.readParcelable(account.javaClass.classLoader)
                        }
                } finally {
                    // Recycled in finally so the Parcel goes back to the pool even if reading
                    // throws.
                    parcelAcc.recycle()
                }

                // A second round-trip gives lastAccount its own instance, separate from
                // nextAccount.
                val parcelAccount = Parcel.obtain()
                try {
                    parcelAccount.writeParcelable(account, 0)
                    parcelAccount.setDataPosition(0)
                    lastAccount =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            parcelAccount.readParcelable(
                                account.javaClass.classLoader,
                                Account::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            parcelAccount.readParcelable(account.javaClass.classLoader)
                        }
                } finally {
                    parcelAccount.recycle()
                }
                accountFetched.value = true
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                e.printStackTrace()
                onError()
            } finally {
                getting = false
            }
        }
    }

    /**
     * There is no in-flight guard and no error callback: on failure onSuccess is simply not called
     * and the error is logged.
     */
    fun getSiretStatus(
        siretNumber: String,
        onSuccess: (siretStatus: Account.SiretStatus) -> Unit
    ) {
        uiScope.launch {
            try {
                val siretStatus = api.siretStatus(siretNumber)
                onSuccess(siretStatus)
            } catch (e: CallError) {
                Timber.e(Error(e))
            }
        }
    }

    /**
     * The result reaches callers only through insurancesLD; errors leave the previous list in
     * place.
     */
    fun insurancesFetch() {
        if (insurancesFetching) return
        insurancesFetching = true
        uiScope.launch {
            try {
                val list = apiPt.getInsurancesList()
                insurancesLD.value = list
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                insurancesFetching = false
            }
        }
    }

    fun patch(
        onError: (CallError) -> Unit,
        onSuccess: (pricingConditions: PricingConditionsModel) -> Unit
    ) {
        // Sends the stored pricingConditions, so callers edit that property before calling.
        if (patching || pricingConditions == null) return
        patching = true
        uiScope.launch {
            try {
                val pricingConditions = apiPt.patchPricingConditions(pricingConditions!!)
                // The response's insurance list is replaced by the current LiveData list, or an
                // empty list when that is null.
                pricingConditions.insuranceList = insurancesLD.value ?: listOf()
                this@PersonalInformationViewModel.pricingConditions = pricingConditions
                onSuccess(pricingConditions)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                patching = false
            }
        }
    }

    /**
     * The server's updated list replaces insurancesLD and is passed to onSuccess.
     */
    fun patchInsurance(
        insuranceItem: Account.InsuranceItem,
        onError: (CallError) -> Unit,
        onSuccess: (List<Account.InsuranceItem>) -> Unit
    ) {
        if (patchInsurance) return
        patchInsurance = true
        uiScope.launch {
            try {
                val list = api.patchInsurance(insuranceItem)
                insurancesLD.value = list
                onSuccess(list)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                patchInsurance = false
            }
        }
    }

    var newInsuranceItem = Account.InsuranceItem.new_()

    /**
     * The Call is kept in requestAddInsurance, then executed through executeAsync, and
     * InsuranceItemsParser turns the response into the list.
     */
    fun postInsurance(
        insuranceItem: Account.InsuranceItem,
        onError: (CallError) -> Unit,
        onSuccess: (List<Account.InsuranceItem>?) -> Unit
    ) {
        if (postInsurance) return
        postInsurance = true
        uiScope.launch {
            try {
                requestAddInsurance = api.postInsurance(insuranceItem)
                val insuranceList =
                    requestAddInsurance?.executeAsync { r: Response -> InsuranceItemsParser(r).parse() }
                // Because of the safe call, a null Call would publish null and pass null to
                // onSuccess.
                insurancesLD.value = insuranceList
                onSuccess(insuranceList)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                postInsurance = false
            }
        }
    }

    /**
     * Failures are only logged; there is no callback to the caller.
     */
    fun tutorialFetch() {
        if (tutorialFetching) return
        tutorialFetching = true
        uiScope.launch {
            try {
                // collect runs until the flow completes, so tutorialFetching stays true for that
                // whole time and each emission replaces tutorialList (the legal information one).
                resourcesApi.getTutorials(
                    type = "factures"
                ).collect(TutorialListCollector(this@PersonalInformationViewModel))
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                tutorialFetching = false
            }
        }
    }

    /**
     * Non-pro accounts save both enrichment and profile; for any other isPro value
     * enrichmentUpToDate is set to true first, so the profile save alone triggers success.
     */
    fun updateAllValue(
        success: () -> Unit,
        enrichmentError: (error: CallError) -> Unit,
        profileError: (error: CallError) -> Unit
    ) {
        nextAccount ?: return
        if (nextAccount?.activityStatus?.partProStatus?.isPro == false) {
            updateProfileEnrichment(success, enrichmentError)
        } else {
            enrichmentUpToDate = true
        }

        // Runs after the enrichment save has been launched, so the two requests overlap; either
        // order of completion ends in one success call.
        updateProfile(success, profileError)
    }
}
