/*
 * Edits a prospectus form whose data lives in the activity-scoped CommunicationViewModel.
 * setupListeners copies viewModel.prospectusInfo into the text fields, switch, rating and
 * pictures, then wires the click handlers and change watchers; setupView then hides the photo
 * slots that the selected CommunicationModel does not use. Picked avatar and photo files go to
 * helper handlers, and the viewModel's temp uploads take precedence over saved usersUploads when
 * the form is previewed. The print button runs checkOnError, which sets the shared isOnError flag,
 * and patches the prospectus only when that flag stays false. Any edit clears isDataSpendToBack,
 * and from then on both the toolbar back button and the system back callback ask before leaving.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentMyProspectusInfoBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.membership.visibility.business_card.SelectGalPicBottom
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationModel
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationViewModel
import talmeno.ilokyou.fragment.photo_pictures.SelectPhotoDialogFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.ToolTip
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.addNumericOnlyWatcher
import talmeno.ilokyou.util.extensions.addPhoneNumberFormattingWatcher
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureInvisible
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.setTint
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * All view work goes through bind, so it has to run between onCreateView and onDestroyView.
 * Instances come from create() and take no arguments.
 */
class MyProspectusInfoFragment : BaseFragment() {
    /**
     * Backing field for bind. It is set in onCreateView and cleared in onDestroyView, and cleared
     * again in onDestroy.
     */
    var _bind: FragmentMyProspectusInfoBinding? = null
    /**
     * Throws once _bind is null. Valid only between onCreateView and onDestroyView.
     */
    val bind: FragmentMyProspectusInfoBinding get() = _bind!!

    /**
     * Holds the most recent SelectGalPicBottom. It is replaced each time the gallery option is
     * chosen in the photo dialog.
     */
    private var bts: SelectGalPicBottom? = null
    /**
     * Result of the last checkOnError run. The print click reads it immediately after calling
     * checkOnError, and each run resets it to false before testing.
     */
    internal var isOnError: Boolean = false
    /**
     * Scoped to the host activity, so prospectusInfo, the temp uploads and the selected model
     * outlive this fragment's view and are shared with the activity's other fragments.
     */
    internal val viewModel: CommunicationViewModel by activityViewModels()
    /**
     * Starts true. Every text watcher and the rating switch listener in setupListeners set it to
     * false. While it is true, back leaves directly; otherwise a confirmation dialog is shown.
     */
    internal var isDataSpendToBack = true


    override fun onCreate(savedInstanceState: Bundle?) {

        // Assigned before super.onCreate, so the value is already set when BaseFragment's onCreate
        // runs.
        matomoScreen = "Prospectus Infos"

        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        _bind = FragmentMyProspectusInfoBinding.inflate(inflater, container, false)

        bind.switchPhone.apply {

            setTint(R.color.switch_neutral, R.color.neutral_20)

        }

        return bind.root

    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance stays in the back stack.
        _bind = null

    }

    override fun onDestroy() {

        super.onDestroy()

        // The binding is released with the view.
        _bind = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // 14 characters matches the exact length that checkOnError's regex requires. For example,
        // "06 12 34 56 78" is ten digits plus four spaces.
        bind.tfNumTel.setMaxCharacter(14)
        bind.tfNumTel.bind.edtContentText.addPhoneNumberFormattingWatcher()

        // Share capital is later parsed with toInt(), so this field is limited to digits.
        bind.tfMontantCapitalSocial.bind.edtContentText.addNumericOnlyWatcher()

        setupListeners()

        // Must run after setupListeners. setupListeners makes imgPhotoNCenter visible for every
        // saved photo, and setupView then hides the slots the model does not use. With the order
        // reversed, a saved second photo would reappear under FirstModel.
        setupView()


    }

    /**
     * showAVPhoto adds a choice of gallery pictures from the prospectus meta. A picked gallery
     * picture is shown in imageView and kept as pending for its slot. A picked file is uploaded
     * into imageView's slot, or, when imageView is null, cropped first as the avatar.
     */
    private fun changeProfilePicture(showAVPhoto: Boolean? = false, imageView: ImageView? = null) {

        val dialog = SelectPhotoDialogFragment()

        // Only the photo slots pass true. The avatar click uses the defaults, so the gallery
        // option is offered only for photos.
        if (showAVPhoto == true) {

            dialog.showAVPhoto = true

            // Builds a fresh sheet from the meta's gallery pictures on each tap, and that list may
            // be null when meta is absent. The handler is given the tapped imageView.
            // dismissAllowingStateLoss closes the photo dialog without throwing if state was
            // already saved.
            dialog.onShowAVPhotos = {

                bts = SelectGalPicBottom.create(viewModel.prospectusInfo.meta?.galleryPictures)

                bts?.setOnValid(ProfilePictureDetailsHandler(this, imageView))

                dialog.dismissAllowingStateLoss()

                bts?.show(childFragmentManager, null)

            }

        }


        // imageView is null for the avatar and is the tapped slot for photos. It is passed
        // unchanged to handleProfilePictureResult.
        dialog.onFile = { uri ->

            CoroutineScope(Dispatchers.Main).launch{

                // Run on the main dispatcher because the image view may only be touched from the
                // main thread.
                handleProfilePictureResult(uri, this@MyProspectusInfoFragment, imageView)

            }

        }

        // Shown with childFragmentManager, so the dialog belongs to this fragment rather than to
        // the activity.
        dialog.show(childFragmentManager, null)

    }

    /**
     * Runs with the cropped avatar. The avatar is hidden and the progress bar shown during the
     * upload. On success, the uploaded picture becomes tempProspectusAvatar, which supplies
     * avatarId on save. On failure, the error is shown and the avatar view comes back.
     */
    internal val croppedPic: ActivityResultLauncher<Intent> = activityForResult {

        // Any other result code, a null intent or a null UCrop output leaves the screen unchanged.
        if (it.resultCode == Activity.RESULT_OK) {

            it.data?.let { data ->

                UCrop.getOutput(data)?.let { resultUri ->

                    bind.imgAvatar.ensureInvisible()
                    bind.pgbAvatar.ensureVisible()
                    bind.btnChangePic.ensureGone()

                    // toFile() accepts only file-scheme URIs and throws for any other scheme. The
                    // upload is tagged "prospectus_avatar", and both callbacks receive this
                    // fragment so they can restore the avatar views.
                    viewModel.postUploadPicture("prospectus_avatar", resultUri.toFile(), CroppedPicSuccess(this), CroppedPicError(this))

                }

            }

        }

    }

    /**
     * Runs every rule without stopping at the first failure, so all invalid fields are flagged at
     * once. It only raises errors. Text field errors are cleared by the watchers in
     * setupListeners, and the engagement error is cleared by the checkbox listener.
     */
    internal fun checkOnError() {

        // Reset first, so an earlier failed run does not keep blocking a form that is now valid.
        isOnError = false

        // The avatar is satisfied by either a new upload or a saved avatar with a large URL.
        // isNullOrEmpty treats an empty URL string as missing.
        if (viewModel.tempProspectusAvatar?.pictureUrls?.large.isNullOrEmpty()) {

            if (viewModel.prospectusInfo.usersUploads?.prospectusAvatar?.pictureUrls?.large.isNullOrEmpty()) {

                isOnError = true

                bind.tvErrorImage.ensureVisible()

            }

        }

        // Only null or empty text fails here. A title made only of spaces passes.
        if (bind.tfTitre.text.isNullOrEmpty()) {

            isOnError = true

            bind.tfTitre.onError("Ce champ est obligatoire.")

        }

        // Accepts "0" followed by 13 digits or spaces, 14 characters in all. "06 12 34 56 78"
        // passes; "0612345678" (10 characters) and "+33 6 12 34 56 78" fail.
        val regex = Regex("^0[0-9 ]{13}$")

        if (!regex.matches(bind.tfNumTel.text!!)) {

            isOnError = true

            bind.tfNumTel.onError("Le numéro de téléphone n'est pas valide.")

        }

        // For an empty phone both checks fail, and this mandatory-field message is the one set
        // last.
        if (bind.tfNumTel.text.isNullOrEmpty()) {

            isOnError = true

            bind.tfNumTel.onError("Ce champ est obligatoire.")

        }

        if (bind.tfAdresse.text.isNullOrEmpty()) {

            isOnError = true

            bind.tfAdresse.onError("Ce champ est obligatoire.")

        }

        if (bind.tfZoneDeText.text.isNullOrEmpty()) {

            isOnError = true

            bind.tfZoneDeText.onError("Ce champ est obligatoire.")

        }

        // The box turns to the negative colour and the message appears. The checkbox listener and
        // the tvConfirmation click both restore the neutral tint.
        if (!bind.checkboxEngagement.isChecked) {

            isOnError = true

            bind.checkboxEngagement.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.checkbox_negative)

            bind.tvErrorConfirmation.ensureVisible()

        }

        // Each model requires all of its photos, either newly uploaded or already saved
        when(viewModel.prospectusModelSelected.value){

            // FirstModel needs photo 1. For photos, only null is tested, so an empty-string saved
            // URL counts as present, unlike the avatar check above.
            CommunicationModel.FirstModel -> {

                   if (viewModel.tempProspectusImage1 == null) {

                       if (viewModel.prospectusInfo.usersUploads?.prospectusImage1?.pictureUrls?.large == null) {

                           isOnError = true

                           bind.tvErrorImagePhotos.ensureVisible()

                       }

                   }

            }

            // SecondModel needs photos 1 to 3. Each slot is filled by either its temp upload or a
            // saved large URL.
            CommunicationModel.SecondModel -> {

                   if ((viewModel.tempProspectusImage1 == null && viewModel.prospectusInfo.usersUploads?.prospectusImage1?.pictureUrls?.large == null)
                       || (viewModel.tempProspectusImage2 == null && viewModel.prospectusInfo.usersUploads?.prospectusImage2?.pictureUrls?.large == null)
                       || (viewModel.tempProspectusImage3 == null && viewModel.prospectusInfo.usersUploads?.prospectusImage3?.pictureUrls?.large == null)) {

                       isOnError = true

                       bind.tvErrorImagePhotos.ensureVisible()

                   }

            }

            // ThirdModel needs all four photos.
            CommunicationModel.ThirdModel -> {

                   if ((viewModel.tempProspectusImage1 == null && viewModel.prospectusInfo.usersUploads?.prospectusImage1?.pictureUrls?.large == null)
                       || (viewModel.tempProspectusImage2 == null && viewModel.prospectusInfo.usersUploads?.prospectusImage2?.pictureUrls?.large == null)
                       || (viewModel.tempProspectusImage3 == null && viewModel.prospectusInfo.usersUploads?.prospectusImage3?.pictureUrls?.large == null)
                       || (viewModel.tempProspectusImage4 == null && viewModel.prospectusInfo.usersUploads?.prospectusImage4?.pictureUrls?.large == null)) {

                       isOnError = true

                       bind.tvErrorImagePhotos.ensureVisible()

                   }

            }

            // FourthModel needs photos 1 and 2.
            CommunicationModel.FourthModel -> {

                  if ((viewModel.tempProspectusImage1 == null && viewModel.prospectusInfo.usersUploads?.prospectusImage1?.pictureUrls?.large == null)
                      || (viewModel.tempProspectusImage2 == null && viewModel.prospectusInfo.usersUploads?.prospectusImage2?.pictureUrls?.large == null)) {

                      isOnError = true

                      bind.tvErrorImagePhotos.ensureVisible()

                  }

            }

            // With no model selected, no photo is required.
            null -> {}

        }

    }

    internal val backStackListener = FragmentManager.OnBackStackChangedListener {
        // isAdded guards parentFragmentManager, which throws when the fragment is detached.
        // setHandler removes this listener, so each registration triggers at most one setHandler
        // call.
        if (isAdded && parentFragmentManager.findFragmentById(R.id.container) is MyProspectusInfoFragment) {
            setHandler()
        }
    }


    private fun setHandler() {
        // Supprime le listener associé au FragmentManager
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed. Each
        // setHandler call adds another callback, and the dispatcher runs the most recently added
        // enabled one. viewLifecycleOwner throws if there is no view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // isDataSpendToBack is read at press time, not when the callback is registered.
            if (isDataSpendToBack) {

                parentFragmentManager.popBackStack()

            } else {

                // Same three buttons as the toolbar handler in setupListeners: ANNULER only
                // dismisses, while QUITTER and ENREGISTRER ET QUITTER delegate to helper actions.
                val dialog = GenericPopUpDialog().apply {

                    title = "Quitter"
                    message = "En quittant cet écran, vous perdrez les informations non enregistrées. Souhaitez-vous vraiment quitter ?"
                    orientation = LinearLayout.VERTICAL

                    addTextViewButton("ANNULER", R.color.neutral_100) {

                        this@apply.dismiss()

                    }

                    addTextViewButton("QUITTER", R.color.information, QuitProspectusAction(this@MyProspectusInfoFragment, this@apply))

                    addTextViewButton("ENREGISTRER ET QUITTER", R.color.information) {

                        this@apply.dismiss()

                        // The dialog is dismissed first. The trailing () invokes the newly built
                        // action immediately.
                        QuitAndSaveAction(this@MyProspectusInfoFragment, this@apply)()

                    }

                }

                dialog.show(childFragmentManager)

            }

        }
    }

    private fun setupImageClickListener(imageView: ImageView) {
        // Each slot opens the picker with the gallery option and passes itself, so the helper
        // handlers receive that particular view.
        imageView.setOnDebouncedClickListener(true) {
            changeProfilePicture(true, imageView)

        }
    }

    private fun setupListeners() {

        // Registered before the saved values are filled in, so the system back button is handled
        // from the start.
        setHandler()

        // Repeats the system back handling in setHandler. A change to either dialog has to be made
        // in both places.
        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener(true) {

            if (isDataSpendToBack) {

                parentFragmentManager.popBackStack()

            } else {

                val dialog = GenericPopUpDialog().apply {

                    title = "Quitter"
                    message = "En quittant cet écran, vous perdrez les informations non enregistrées. Souhaitez-vous vraiment quitter ?"
                    orientation = LinearLayout.VERTICAL

                    addTextViewButton("ANNULER", R.color.neutral_100) {

                        this@apply.dismiss()

                    }

                    addTextViewButton("QUITTER", R.color.information, QuitProspectusAction(this@MyProspectusInfoFragment, this@apply))

                    addTextViewButton("ENREGISTRER ET QUITTER", R.color.information) {

                        this@apply.dismiss()

                        QuitAndSaveAction(this@MyProspectusInfoFragment, this@apply)()

                    }

                }

                dialog.show(childFragmentManager)

            }

        }

        bind.layoutAvatar.setOnDebouncedClickListener(true) {

            // Uses the defaults: no gallery option and a null image view.
            changeProfilePicture()

        }

        setupImageClickListener(bind.imgPhoto1)

        setupImageClickListener(bind.imgPhoto2)

        setupImageClickListener(bind.imgPhoto3)

        setupImageClickListener(bind.imgPhoto4)

        // Tapping the label flips the box by hand. Setting isChecked also fires the checkbox
        // listener below, which hides the engagement error.
        bind.tvConfirmation.setOnDebouncedClickListener {

            bind.checkboxEngagement.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.check_box_neutral100)

            bind.checkboxEngagement.isChecked = !bind.checkboxEngagement.isChecked

        }

        // Preview skips checkOnError and is sent whatever the form holds.
        bind.btnShow.setOnDebouncedClickListener {

            Keyboard.forceDismiss(requireView())

            matomoTracker.trackEvent("Prospectus Infos", "Click", "Preview")

            // Each picture falls back to the saved upload's id when there is no temp upload. For
            // example, with tempProspectusImage2 unset and a saved image 2, prospectusImage2
            // carries the saved id. An empty share capital is sent as null.
            viewModel.postProspectusInfoPreview(
               title = bind.tfTitre.text,
               subtitle = bind.tfSousTitre.text,
               job = bind.tfMetier.text,
               displayRating = bind.switchPhone.isChecked,
               presentation = bind.tfZoneDeText.text,
               service1 = bind.tfPrestation1.text,
               service2 = bind.tfPrestation2.text,
               service3 = bind.tfPrestation3.text,
               service4 = bind.tfPrestation4.text,
               service5 = bind.tfPrestation5.text,
               phone = bind.tfNumTel.text,
               addressText = bind.tfAdresse.text,
               companyName = bind.tfDenominationSociale.text,
               companyAddressText = bind.tfAdresseSociale.text,
               siret = bind.tfNumeroSiret.text,
               rcs = bind.tfNumeroRcs.text,
               legalStatus = bind.tfStatutJuridique.text,
               shareCapital = if (!bind.tfMontantCapitalSocial.text.isNullOrEmpty()) bind.tfMontantCapitalSocial.text!!.toInt() else null,
               other = bind.tfAutreChamp.text,
               prospectusAvatar = if (viewModel.tempProspectusAvatar != null) viewModel.tempProspectusAvatar?.id else viewModel.prospectusInfo.usersUploads?.prospectusAvatar?.id,
               prospectusImage1 = if (viewModel.tempProspectusImage1 != null) viewModel.tempProspectusImage1?.id else viewModel.prospectusInfo.usersUploads?.prospectusImage1?.id,
               prospectusImage2 = if (viewModel.tempProspectusImage2 != null) viewModel.tempProspectusImage2?.id else viewModel.prospectusInfo.usersUploads?.prospectusImage2?.id,
               prospectusImage3 = if (viewModel.tempProspectusImage3 != null) viewModel.tempProspectusImage3?.id else viewModel.prospectusInfo.usersUploads?.prospectusImage3?.id,
               prospectusImage4 = if (viewModel.tempProspectusImage4 != null) viewModel.tempProspectusImage4?.id else viewModel.prospectusInfo.usersUploads?.prospectusImage4?.id,
                onSuccess = ProspectusSavedUriHandler(this),
                onError = ProspectusErrorHandler(this))

        }

        // Validation gates the request. When it fails, or the patch returns an error, the print
        // button's loading state is switched off again.
        bind.btnPrint.setOnDebouncedClickListener {

            // The event label is "Premier" or "Standard", depending on the current user in
            // dataHolder.
            matomoTracker.trackEvent("Prospectus Infos", "Print", if (dataHolder().currentUser.isPremierUser) "Premier" else "Standard")

            checkOnError()

            if (!isOnError) {

                // Unlike the preview, only temp upload ids are sent here, so slots not changed
                // since the temp uploads were last set pass null.
                viewModel.patchProspectusInfo(

                    title = bind.tfTitre.text,
                    subtitle = bind.tfSousTitre.text,
                    job = bind.tfMetier.text,
                    displayRating = bind.switchPhone.isChecked,
                    presentation = bind.tfZoneDeText.text,
                    service1 = bind.tfPrestation1.text,
                    service2 = bind.tfPrestation2.text,
                    service3 = bind.tfPrestation3.text,
                    service4 = bind.tfPrestation4.text,
                    service5 = bind.tfPrestation5.text,
                    phone = bind.tfNumTel.text,
                    addressText = bind.tfAdresse.text,
                    companyName = bind.tfDenominationSociale.text,
                    companyAddressText = bind.tfAdresseSociale.text,
                    siret = bind.tfNumeroSiret.text,
                    rcs = bind.tfNumeroRcs.text,
                    legalStatus = bind.tfStatutJuridique.text,
                    shareCapital = if (!bind.tfMontantCapitalSocial.text.isNullOrEmpty()) bind.tfMontantCapitalSocial.text!!.toInt() else null,
                    other = bind.tfAutreChamp.text,
                    prospectusAvatar = viewModel.tempProspectusAvatar?.id,
                    prospectusImage1 = viewModel.tempProspectusImage1?.id,
                    prospectusImage2 = viewModel.tempProspectusImage2?.id,
                    prospectusImage3 = viewModel.tempProspectusImage3?.id,
                    prospectusImage4 = viewModel.tempProspectusImage4?.id,
                    onSuccess = PrintProspectusHandler(this),
                    onError = { error ->

                        error.showError(requireView())

                        bind.btnPrint.isLoading(false)

                    },
                )

            }else bind.btnPrint.isLoading(false)

        }

        // Values are filled before the doAfterTextChanged watchers below are attached, so loading
        // saved data does not clear isDataSpendToBack.
        val prospectusInfo = viewModel.prospectusInfo

        bind.tfTitre.text = prospectusInfo.title ?: ""

        bind.tfNumTel.text = prospectusInfo.phone ?: ""

        bind.tfAdresse.text = prospectusInfo.addressText ?: ""

        bind.tfMetier.text = prospectusInfo.job ?: ""

        bind.tfSousTitre.text = prospectusInfo.subtitle ?: ""

        bind.tfZoneDeText.text = prospectusInfo.presentation ?: ""

        bind.tfPrestation1.text = prospectusInfo.service1 ?: ""

        bind.tfPrestation2.text = prospectusInfo.service2 ?: ""

        bind.tfPrestation3.text = prospectusInfo.service3 ?: ""

        bind.tfPrestation4.text = prospectusInfo.service4 ?: ""

        bind.tfPrestation5.text = prospectusInfo.service5 ?: ""

        bind.tfDenominationSociale.text = prospectusInfo.companyName ?: ""

        bind.tfAdresseSociale.text = prospectusInfo.companyAddressText ?: ""

        bind.tfNumeroSiret.text = prospectusInfo.siret ?: ""

        bind.tfNumeroRcs.text = prospectusInfo.rcs ?: ""

        bind.tfStatutJuridique.text = prospectusInfo.legalStatus ?: ""

        // Shown as plain toString, so 15000 becomes "15000"; null becomes an empty field.
        bind.tfMontantCapitalSocial.text = prospectusInfo.shareCapital?.toString() ?: ""

        bind.tfAutreChamp.text = prospectusInfo.other ?: ""

        // Only an explicit true checks the switch; null and false leave it off. It is set before
        // the switch listener exists.
        bind.switchPhone.isChecked = prospectusInfo.displayRating == true

        // The avatar uses the large URL, while the photos below use small. btnChangePic appears
        // only when a saved avatar exists.
        if (prospectusInfo.usersUploads?.prospectusAvatar?.pictureUrls?.large != null){

            bind.imgAvatar.load(prospectusInfo.usersUploads!!.prospectusAvatar?.pictureUrls?.large) {}

            bind.btnChangePic.ensureVisible()

        }

        // A missing rating shows "-/5 sur" with a neutral icon tint. Otherwise the decimal point
        // becomes a comma, so 4.5 shows as "4,5/5 sur", with a gold tint.
        if (prospectusInfo.averageRating == null){

            bind.tvNote.text = "-/5 sur"

            TextViewCompat.setCompoundDrawableTintList(bind.tvNote,

                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.neutral_30))

            )

        }else{

            bind.tvNote.text = "${prospectusInfo.averageRating.toString().replace('.', ',')}/5 sur"

            TextViewCompat.setCompoundDrawableTintList(bind.tvNote,

                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gold_50))

            )

        }

        // A saved photo makes its slot's center view visible and loads the small picture.
        // setupView later hides slots outside the model.
        if (prospectusInfo.usersUploads?.prospectusImage1?.pictureUrls?.small != null) {

            bind.imgPhoto1Center.ensureVisible()

            bind.imgPhoto1.load(prospectusInfo.usersUploads!!.prospectusImage1?.pictureUrls?.small) {}

        }

        if (prospectusInfo.usersUploads?.prospectusImage2?.pictureUrls?.small != null) {

            bind.imgPhoto2Center.ensureVisible()

            bind.imgPhoto2.load(prospectusInfo.usersUploads!!.prospectusImage2?.pictureUrls?.small) {}

        }

        if (prospectusInfo.usersUploads?.prospectusImage3?.pictureUrls?.small != null) {

            bind.imgPhoto3Center.ensureVisible()

            bind.imgPhoto3.load(prospectusInfo.usersUploads!!.prospectusImage3?.pictureUrls?.small) {}

        }

        if (prospectusInfo.usersUploads?.prospectusImage4?.pictureUrls?.small != null) {

            bind.imgPhoto4Center.ensureVisible()

            bind.imgPhoto4.load(prospectusInfo.usersUploads!!.prospectusImage4?.pictureUrls?.small) {}

        }

        // The first six watchers also clear their field's error. All of the watchers mark the form
        // as edited.
        bind.tfTitre.doAfterTextChanged {

            bind.tfTitre.clearOnError()

            isDataSpendToBack = false

        }
        bind.tfNumTel.doAfterTextChanged {

            bind.tfNumTel.clearOnError()

            isDataSpendToBack = false

        }
        bind.tfAdresse.doAfterTextChanged {

            bind.tfAdresse.clearOnError()

            isDataSpendToBack = false

        }
        bind.tfMetier.doAfterTextChanged {

            bind.tfMetier.clearOnError()

            isDataSpendToBack = false

        }
        bind.tfSousTitre.doAfterTextChanged {

            bind.tfSousTitre.clearOnError()

            isDataSpendToBack = false

        }
        bind.tfZoneDeText.doAfterTextChanged {

            bind.tfZoneDeText.clearOnError()

            isDataSpendToBack = false

        }

        // The remaining fields are optional, so their watchers only clear isDataSpendToBack.
        bind.tfPrestation1.doAfterTextChanged {

            isDataSpendToBack = false

        }

        bind.tfPrestation2.doAfterTextChanged {

            isDataSpendToBack = false

        }

        bind.tfPrestation3.doAfterTextChanged {

            isDataSpendToBack = false

        }

        bind.tfPrestation4.doAfterTextChanged {

            isDataSpendToBack = false

        }

        bind.tfPrestation5.doAfterTextChanged {

            isDataSpendToBack = false

        }

        bind.tfDenominationSociale.doAfterTextChanged {

            isDataSpendToBack = false

        }

        bind.tfAdresseSociale.doAfterTextChanged {

            isDataSpendToBack = false

        }

        bind.tfNumeroSiret.doAfterTextChanged {

            isDataSpendToBack = false

        }

        bind.tfNumeroRcs.doAfterTextChanged {

            isDataSpendToBack = false

        }

        bind.tfStatutJuridique.doAfterTextChanged {

            isDataSpendToBack = false

        }

        bind.tfMontantCapitalSocial.doAfterTextChanged {

            isDataSpendToBack = false

        }

        bind.tfAutreChamp.doAfterTextChanged {

            isDataSpendToBack = false

        }

        // The switch counts as an edit. The engagement checkbox does not: its listener only resets
        // the error display.
        bind.switchPhone.setOnCheckedChangeListener { _, _ ->

            isDataSpendToBack = false

        }

        // Fires on direct taps and on the programmatic toggle from the tvConfirmation click.
        bind.checkboxEngagement.setOnCheckedChangeListener { _, _ ->

            bind.checkboxEngagement.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.check_box_neutral100)

            bind.tvErrorConfirmation.ensureGone()

        }

    }

    private fun setupView() {

        // The tooltip is anchored to the RCS field's helper text view.
        bind.tfNumeroRcs.setOnClickToolTipAction {

            val tip = ToolTip(requireContext(), "Vous pouvez trouver votre numéro RCS sur l\u2019extrait Kbis de votre entreprise ou votre extrait K, si vous êtes un entrepreneur individuel.\nLe numéro RCS se compose tout d\u2019abord de la mention RCS, puis du numéro d\u2019immatriculation de la ville dans laquelle a été créée la société, d\u2019une lettre et enfin du numéro SIREN à 9 chiffres.")

            tip.show(bind.tfNumeroRcs.bind.tvHelperText)

        }

        // Hides the photo slots beyond the model's count, matching checkOnError: FirstModel keeps
        // slot 1, SecondModel slots 1 to 3, ThirdModel all four, and FourthModel slots 1 and 2.
        when(viewModel.prospectusModelSelected.value){

            CommunicationModel.FirstModel -> {

                bind.imgPhoto2.ensureGone()

                bind.imgPhoto3.ensureGone()

                bind.imgPhoto4.ensureGone()

                bind.imgPhoto2Center.ensureGone()

                bind.imgPhoto3Center.ensureGone()

                bind.imgPhoto4Center.ensureGone()

                // With a single photo, the row aligns to the start and the error switches to the
                // singular message.
                bind.layoutPhotoLigne1.gravity = Gravity.START

                bind.tvErrorImagePhotos.text = "Veuillez sélectionner une image."

            }

            CommunicationModel.SecondModel -> {

                // INVISIBLE rather than GONE, so slot 4 still takes up its space in the layout.
                bind.imgPhoto4.ensureInvisible()

                bind.imgPhoto4Center.ensureGone()

            }

            CommunicationModel.ThirdModel -> {}

            CommunicationModel.FourthModel -> {

                bind.imgPhoto3.ensureGone()

                bind.imgPhoto4.ensureGone()

                bind.imgPhoto3Center.ensureGone()

                bind.imgPhoto4Center.ensureGone()

            }
            // With no model selected, all four slots stay as loaded.
            null -> {}
        }

    }

    companion object {

        /**
         * No arguments are set. Everything the fragment shows comes from the activity-scoped
         * viewModel.
         */
        fun create() = MyProspectusInfoFragment()

    }

}
