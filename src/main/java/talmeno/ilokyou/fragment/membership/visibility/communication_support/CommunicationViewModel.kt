/*
 * Keeps the editing state for a member's visit card and prospectus and runs their network calls
 * through MembershipApi on uiScope. Each of the nine actions has its own Boolean guard. The method
 * returns at once if the guard is set, and otherwise sets it and launches a coroutine, so repeated
 * taps start only one request per action. Fetch results are published as UiState values in two
 * state flows that start at Loading; fetches, prints and uploads reset them to Loading, while
 * patches and previews report only through callbacks. The temp pictures, the selection LiveData
 * and the avatar change flags are plain mutable state that callers outside the class read and
 * write.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.MembershipApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.ProspectusInfo
import talmeno.ilokyou.entity.VisitCardInfo

/**
 * Hilt constructs this view model with the injected MembershipApi. The print, preview and upload
 * jobs receive the view model itself as an argument alongside the caller's callbacks.
 */
@HiltViewModel
class CommunicationViewModel @Inject constructor(
            internal val membershipApi: MembershipApi
) : CoroutineViewModel()  {

    /**
     * These are five nullable picture slots: the avatar plus images 1 to 4. The patch and preview
     * methods take the matching prospectusAvatar and prospectusImage1..4 as Int values, not as
     * these objects.
     */
    var tempProspectusAvatar: ProspectusInfo.PictureDetails?=null
    get() { return field }
    set(value) {field = value }


    var tempProspectusImage1: ProspectusInfo.PictureDetails?=null
    get() { return field }
    set(value) {field = value }

    var tempProspectusImage2: ProspectusInfo.PictureDetails?=null
    get() { return field }
    set(value) {field = value }

    var tempProspectusImage3: ProspectusInfo.PictureDetails?=null
    get() { return field }
    set(value) {field = value }

    var tempProspectusImage4: ProspectusInfo.PictureDetails?=null
    get() { return field }
    set(value) {field = value }

    var visitCardAvatarUri:String?=null
    get() { return field }
    set(value) {field = value }

    /**
     * Only fetchVisitCardInfo sets this to true, after a successful fetch while an avatar change
     * flag is set. No method in this class sets it back to false.
     */
    var isVisitCardRefetch:Boolean=false
        get() { return field }

    /**
     * If either this flag or isVisitCardAvatarChangeAndQuit is true, the next successful visit
     * card fetch marks isVisitCardRefetch. This class never clears either flag.
     */
    var isVisitCardAvatarChange:Boolean=false
        get() { return field }
        set(value) { field=value}

    var isVisitCardAvatarChangeAndQuit:Boolean=false
        get() { return field }
        set(value) { field=value}


    /**
     * This starts as the createEmpty value and is read-only from outside. The fetch methods
     * publish into the state flows and never write this field.
     */
    var visitCardInfo: VisitCardInfo=VisitCardInfo.createEmpty()
            get() {return field}

    var prospectusInfo: ProspectusInfo= ProspectusInfo.createEmpty()
        get() {return field}

    /**
     * The public property returns this same MutableLiveData instance, so observers and anyone who
     * posts a selection share one holder.
     */
    private val _visitCardModelSelected = MutableLiveData<CommunicationModel?>(null)
    val visitCardModelSelected: MutableLiveData<CommunicationModel?>
        get() = _visitCardModelSelected

    private val _prospectusModelSelected = MutableLiveData<CommunicationModel?>(null)
    val prospectusModelSelected: MutableLiveData<CommunicationModel?>
        get() = _prospectusModelSelected

    /**
     * The flow starts at Loading, so an observer that collects before any fetch sees Loading
     * rather than empty data.
     */
    private val _visitCardInfoModel = MutableStateFlow<UiState<VisitCardInfo>>(UiState.Loading)
    val visitCardInfoModel: MutableStateFlow<UiState<VisitCardInfo>>
        get() = _visitCardInfoModel


    private val _prospectusInfoModel = MutableStateFlow<UiState<ProspectusInfo>>(UiState.Loading)
    val prospectusInfoModel: MutableStateFlow<UiState<ProspectusInfo>>
        get() = _prospectusInfoModel

    /**
     * Every guard is a plain var that is checked and set before the coroutine is launched. A call
     * that finds its guard true returns silently, so the caller gets neither onSuccess nor
     * onError.
     */
    var preview: Boolean = false
    var postUpload: Boolean = false
    var patching: Boolean = false

    var fetching: Boolean = false

    var prospectusPreview: Boolean = false

    var patchingProspectus: Boolean = false
    var fetchingProspectus: Boolean = false

    var printing: Boolean = false

    var printingProspectus: Boolean = false

    fun getVisitCardPrint( onSuccess: (Uri) -> Unit, onError: (CallError) -> Unit) {
        // While printing stays true, a second call is ignored. This method sets the flag but does
        // not clear it.
        if ( printing ) return
        printing= true

        // The visit card flow goes back to Loading before the print job starts, so observers leave
        // any previous Success or Error state at once.
        _visitCardInfoModel.value=UiState.Loading

        uiScope.launch {
            //printing
            visitCardPrintJob(onSuccess,this@CommunicationViewModel, onError)
        }

    }

    /**
     * This mirrors getVisitCardPrint but uses the printingProspectus guard and the prospectus
     * flow.
     */
    fun getProspectusPrint(onSuccess: ( Uri ) -> Unit, onError: (CallError) -> Unit) {
        if (printingProspectus) return
        printingProspectus = true

        _prospectusInfoModel.value = UiState.Loading

        uiScope.launch {
            //printing
            prospectusPrintJob(onSuccess, this@CommunicationViewModel, onError)
        }
    }

    /**
     * The method moves the prospectus flow through Loading and then to Success or Error, and its
     * guard is released when the request ends.
     */
    fun fetchProspectusInfo() {
        if ( fetchingProspectus ) return
        fetchingProspectus = true
        _prospectusInfoModel.value = UiState.Loading

        uiScope.launch {
            try {
                // Only CallError is caught. Any other exception leaves the flow at Loading, but
                // the finally block still runs.
                val prospectusInfoLoaded = membershipApi.getProspectus()

                _prospectusInfoModel.value = UiState.Success(prospectusInfoLoaded)

            } catch (e: CallError) {
                //Signal ViewModel, that we have an error
                _prospectusInfoModel.value = UiState.Error(e)
                Timber.e(e)
            } finally {
                // Clearing the flag in finally means a failed request does not block a later
                // retry.
                fetchingProspectus = false
            }
        }
    }

    /**
     * For example, if the method is called twice quickly, the second call returns at once while
     * the first is in flight. The flow stays Loading until getVisitCard either returns or throws.
     */
    fun fetchVisitCardInfo() {
        if ( fetching ) return
            fetching = true
            _visitCardInfoModel.value = UiState.Loading

            uiScope.launch {
                try {
                    val visitCardInfoLoaded = membershipApi.getVisitCard()

                    _visitCardInfoModel.value = UiState.Success(visitCardInfoLoaded)
                    // Both checks run only after Success has been published. A failed fetch never
                    // sets isVisitCardRefetch, even after an avatar change.
                    if(isVisitCardAvatarChange || isVisitCardAvatarChangeAndQuit){
                    isVisitCardRefetch=true}

                } catch (e: CallError) {
                    //Signal ViewModel, that we have an error
                    _visitCardInfoModel.value = UiState.Error(e)
                    Timber.e(e)
                } finally {
                    fetching = false
                }
            }
            return
        }

    /**
     * Every field defaults to null, so callers name only the fields they pass. The values are
     * forwarded by position, so their order here must match patchVisitCard.
     */
    fun patchVisitCardInfo(
                             templateId:  Int? = null,
                             color: String? = null,
                             applyColorAnywhere: Boolean?= null,
                             title: String? = null,
                             subtitle: String? = null,
                             job: String?= null,
                             displayRating: Boolean?= null,
                             phone: String?= null,
                             addressText: String?= null,
                             avatar: String?=null,
                             onSuccess: () -> Unit = {},

                             onError: (CallError) -> Unit = { ZASnackbar(it).show()    }

    ) {
        // This shares the pattern of the other guards. A second patch started while one is running
        // is dropped, not queued.
        if ( patching ) return
        patching = true

        uiScope.launch {
            try {
                membershipApi.patchVisitCard(templateId,
                    color, applyColorAnywhere, title, subtitle, job, displayRating,
                    phone, addressText, avatar)
                // onSuccess runs only after patchVisitCard returns. The visit card flow is not
                // updated here, so it keeps its last value until fetchVisitCardInfo runs again.
                onSuccess()
            } catch (e: CallError) {
                //Signal ViewModel, that we have an error
                onError(e)
                Timber.e(e)
            } finally {
                patching = false
            }
        }
    }

    /**
     * The method forwards 27 nullable fields by position to patchProspectus. Its picture
     * parameters are Int values, unlike the PictureDetails held in the temp fields.
     */
    fun patchProspectusInfo( templateId: Int? = null,
                             color: String? = null,
                             applyColorAnywhere:  Boolean? = null,
                             title: String? = null,
                             subtitle: String? = null,
                             job: String? = null,
                             displayRating: Boolean? = null,
                             presentation: String? = null,
                             service1: String? = null,
                             service2: String? = null,
                             service3: String? = null,
                             service4: String? = null,
                             service5: String? = null,
                             phone: String? = null,
                             addressText: String? = null,
                             companyName: String? = null,
                             companyAddressText: String? = null,
                             siret: String? = null,
                             rcs: String? = null,
                             legalStatus: String? = null,
                             shareCapital: Int? = null,
                             other: String? = null,
                             prospectusAvatar: Int? = null,
                             prospectusImage1: Int? = null,
                             prospectusImage2: Int? = null,
                             prospectusImage3: Int? = null,
                             prospectusImage4: Int? = null,


                                 onSuccess: () -> Unit = {},
                                 onError: (CallError) -> Unit = { ZASnackbar(it).show()   }

    ) {
        // patchingProspectus is separate from patching, so a visit card patch and a prospectus
        // patch can run at the same time.
        if ( patchingProspectus ) return
        patchingProspectus = true

        uiScope.launch {
            try {
                membershipApi.patchProspectus(
                                  templateId,
                                  color,
                                  applyColorAnywhere, title,
                                  subtitle,
                                  job,
                                  displayRating,
                                  presentation,
                                  service1,
                                  service2,
                                  service3,
                                  service4,
                                  service5,
                                  phone,
                                  addressText,
                                  companyName,
                                  companyAddressText,
                                  siret,
                                  rcs,
                                  legalStatus,
                                  shareCapital,
                                  other,
                                  prospectusAvatar,
                                  prospectusImage1,
                                  prospectusImage2,
                                  prospectusImage3,
                                  prospectusImage4)

                           // A CallError thrown by patchProspectus skips this call and goes to
                           // onError instead. The default onError shows the error in a ZASnackbar.
                           onSuccess()


            } catch (e: CallError) {
                //Signal ViewModel, that we have an error
                onError(e)
                Timber.e(e)
            } finally {
                patchingProspectus = false
            }
        }
    }

    /**
     * The preview result reaches the caller only as a Uri through onSuccess. Neither state flow is
     * touched by this method.
     */
    fun postVisitCardInfoPreview(
        title: String? = null,
        subtitle: String? = null,
        job: String?= null,
        displayRating: Boolean?= null,
        phone: String?= null,
        addressText: String?= null,
        avatar: String?=null,
        onSuccess: (Uri) -> Unit,
        onError: ( CallError) -> Unit = { ZASnackbar(it).show() }
    ) {
        // The preview flag is set here and is not cleared in this method, so later previews are
        // ignored while it stays true.
        if ( preview ) return
        preview = true

        uiScope.launch {
            visitCardInfoPreviewJob(onSuccess,this@CommunicationViewModel,
                title,
                subtitle,
                job,
                displayRating,
                phone,
                addressText,
                avatar,

                onError)
        }
    }

    /**
     * This takes the same fields as patchProspectusInfo without templateId, color and
     * applyColorAnywhere. The values are passed on by position to prospectusInfoPreviewJob,
     * together with the callbacks.
     */
    fun postProspectusInfoPreview( title: String? = null,
                                   subtitle: String? = null,
                                   job: String? = null,
                                   displayRating: Boolean? = null,
                                   presentation: String? = null,
                                   service1: String? = null,
                                   service2: String? = null,
                                   service3: String? = null,
                                   service4: String? = null,
                                   service5: String? = null,
                                   phone: String? = null,
                                   addressText: String? = null,
                                   companyName: String? = null,
                                   companyAddressText: String? = null,
                                   siret: String? = null,
                                   rcs: String? = null,
                                   legalStatus: String? = null,
                                   shareCapital: Int? = null,
                                   other: String? = null,
                                   prospectusAvatar: Int? = null,
                                   prospectusImage1: Int? = null,
                                   prospectusImage2: Int? = null,
                                   prospectusImage3: Int? = null,
                                   prospectusImage4: Int? = null,
                                   onSuccess: (Uri) -> Unit,
                                   onError: ( CallError) -> Unit = { ZASnackbar(it).show() }

    ) {
        // prospectusPreview guards only this method and is independent of the visit card preview
        // flag.
        if ( prospectusPreview ) return
        prospectusPreview = true

        uiScope.launch {
            prospectusInfoPreviewJob(onSuccess,this@CommunicationViewModel,
                title,
                subtitle,
                job,
                displayRating,
                presentation,
                service1,
                service2,
                service3,
                service4,
                service5,
                phone,
                addressText,
                companyName,
                companyAddressText,
                siret,
                rcs,
                legalStatus,
                shareCapital,
                other,
                prospectusAvatar,
                prospectusImage1,
                prospectusImage2,
                prospectusImage3,
                prospectusImage4,
                onError)
        }
    }

    /**
     * picture_type is passed through unchanged. onSuccess receives a PictureDetails, the same type
     * as the temp picture fields.
     */
    fun postUploadPicture( picture_type: String,
                                   picture: File,
                                   onSuccess: (ProspectusInfo.PictureDetails) -> Unit,
                                   onError: (CallError) -> Unit = { ZASnackbar(it).show() }

    ) {
        // A second upload started while postUpload is true is dropped, even if it carries a
        // different file.
        if ( postUpload ) return
        postUpload = true
        // The upload sets the prospectus flow to Loading, so any screen observing the prospectus
        // shows Loading during the upload, just as it does during a fetch or a print.
        _prospectusInfoModel
            .value= UiState.Loading
        uiScope.launch {
            postUploadPictureJob(onSuccess, this@CommunicationViewModel, picture_type, picture, onError)
        } }


}
