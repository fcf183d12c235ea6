/*
 * Edits the user's visit card (avatar, title, subtitle, job, phone, address and whether to show
 * the rating) in a form backed by the activity-scoped CommunicationViewModel. Its visitCardInfo
 * both fills the fields on open and receives the edited values after a successful save. A new
 * avatar goes through a photo picker dialog, a square UCrop crop into a file under filesDir, and a
 * result callback that records the cropped URI in the view model. Saving validates with
 * checkOnError and sends the fields through patchVisitCardInfo, while preview sends them through
 * postVisitCardInfoPreview and opens the result in a PDF viewer. The isDataSpendToBack flag
 * decides whether back and the toolbar arrow leave directly or first ask to cancel, quit or save
 * and quit.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.visit_card

import android.app.Activity
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

import com.yalantis.ucrop.UCrop

import java.io.File
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentMyVisitCardInfoBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationViewModel
import talmeno.ilokyou.fragment.photo_pictures.SelectPhotoDialogFragment
import talmeno.ilokyou.fragment.utils.PdfViewerNewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.addPhoneNumberFormattingWatcher
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.setTint
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.setOnDebouncedClickListener

class MyVisitCardInfoFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; bind uses !!, so reading it while _bind is
     * null throws.
     */
    var _bind: FragmentMyVisitCardInfoBinding? = null
    val bind: FragmentMyVisitCardInfoBinding get() = _bind!!
    /**
     * Scoped to the activity, so visitCardInfo and the avatar flags are shared with the activity's
     * other fragments and outlive this screen when it is popped.
     */
    private val viewModel: CommunicationViewModel by activityViewModels()
    /**
     * Result of the last checkOnError run: true when at least one required check failed, read
     * right after that call to decide whether a request is sent.
     */
    private var isOnError = false
    /**
     * True while the form holds nothing unsaved. Text edits, the switch and a new avatar clear it,
     * while a successful print save and the end of onViewCreated set it. When true, back leaves
     * without the confirmation dialog.
     */
    private var isDataSpendToBack = true

    companion object {
        fun create() = MyVisitCardInfoFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Screen name for analytics, assigned before super.onCreate runs.
        matomoScreen = "Business Card Infos"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _bind = FragmentMyVisitCardInfoBinding.inflate(inflater, container, false)
        bind.switchPhone.setTint(
            R.color.switch_neutral, R.color.neutral_20
        )
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fourteen characters is exactly the length the phone regex in checkOnError accepts, as in
        // a formatted number such as 01 23 45 67 89.
        bind.tfNumTel.setMaxCharacter(14)
        bind.tfNumTel.bind.edtContentText.addPhoneNumberFormattingWatcher()
        // Listeners are attached before the fields are filled below, so filling them fires the
        // change listeners and clears isDataSpendToBack. The assignment at the end of this method
        // sets it back.
        setupListeners()
        if (!(viewModel.visitCardInfo.avatarUrl.isNullOrEmpty())) {
            // A locally picked avatar is kept as a URI, the stored one comes as Base64 data
            if ((viewModel.isVisitCardAvatarChange || viewModel.isVisitCardAvatarChangeAndQuit) && viewModel.isVisitCardRefetch.not()) {
                // Here avatarUrl is handed to load as text, so it is expected to hold the URI
                // string that a save copies in after a local pick.
                bind.imgAvatar.load("${viewModel.visitCardInfo.avatarUrl}") {
                    avatar()
                }
                bind.btnChangePic.ensureVisible()
            } else {
                // NO_WRAP expects Base64 without line breaks; text that is not valid Base64 makes
                // decode throw IllegalArgumentException.
                bind.imgAvatar.load(Base64.decode(viewModel.visitCardInfo.avatarUrl, Base64.NO_WRAP)) {
                    avatar()
                }
                bind.btnChangePic.ensureVisible()
                // With the refetch flag cleared, a later opening with an avatar marked as changed
                // takes the URI branch above.
                viewModel.isVisitCardRefetch = false
            }
        }
        // A null displayRating counts as off, the same as false.
        if (viewModel.visitCardInfo.displayRating == true) {
            bind.switchPhone.isChecked = true
        } else {
            bind.switchPhone.isChecked = false
        }
        // A null field leaves the text field as inflated, while an empty string still overwrites
        // it.
        if (viewModel.visitCardInfo.title != null) {
            bind.tfTitre.text = viewModel.visitCardInfo.title
        }
        if (viewModel.visitCardInfo.subtitle != null) {
            bind.tfSousTitre.text = viewModel.visitCardInfo.subtitle
        }
        if (viewModel.visitCardInfo.job != null) {
            bind.tfMetier.text = viewModel.visitCardInfo.job
        }
        if (viewModel.visitCardInfo.phone != null) {
            bind.tfNumTel.text = viewModel.visitCardInfo.phone
        }
        if (viewModel.visitCardInfo.addressText != null) {
            bind.tfAdresse.text = viewModel.visitCardInfo.addressText
        }
        // With no average rating the label shows a dash and a neutral tint. A value such as 4.5
        // shows 4.5/5 sur with the compound drawable tinted gold.
        if (viewModel.visitCardInfo.averageRating == null) {
            bind.tvNote.text = "-/5 sur"
            TextViewCompat.setCompoundDrawableTintList(
                bind.tvNote,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.neutral_30))
            )
        } else {
            bind.tvNote.text = "${viewModel.visitCardInfo.averageRating}/5 sur"
            TextViewCompat.setCompoundDrawableTintList(
                bind.tvNote,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gold_50))
            )
        }
        // Undoes the flag cleared by the change listeners while the fields were filled above, so
        // just opening the screen does not count as an unsaved edit.
        isDataSpendToBack = true
    }

    /**
     * Shows a newly picked avatar from a URI string or a file, preferring the URI when both are
     * given; with neither it does nothing. A shown avatar marks the form as unsaved and hides the
     * missing-image error that checkOnError may have shown.
     */
    private fun avatarLoader(uri: String?, picFile: File? = null) {
        if (uri == null && picFile == null) return
        bind.imgAvatar.load(uri ?: picFile) {
            avatar()
        }
        bind.btnChangePic.ensureVisible()
        isDataSpendToBack = false
        bind.tvErrorImage.ensureGone()
    }

    /**
     * Only an OK result with a non-null UCrop output changes anything. The cropped URI is then
     * stored as a string and flagged as changed, so later saves and previews send it instead of
     * the stored avatar. A cancelled crop leaves the screen and view model untouched.
     */
    private val croppedPic =
        activityForResult { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val picNewUri = UCrop.getOutput(data)
                    if (picNewUri != null) {
                        // toFile accepts only file-scheme URIs, which holds here because the crop
                        // destination is built with Uri.fromFile.
                        avatarLoader(null, picNewUri.toFile())
                        viewModel.visitCardAvatarUri = picNewUri.toString()
                        viewModel.isVisitCardAvatarChange = true
                    }
                }
            }
        }

    /**
     * Opens the photo picker. When it hands back a URI, an empty target file is created under
     * filesDir/tmpPic and UCrop is launched to crop the image into it, with the result arriving in
     * croppedPic.
     */
    private fun changeProfilePicture() {
        val selectPhotoDialog = SelectPhotoDialogFragment()
        selectPhotoDialog.onFile = { uir ->
            CoroutineScope(Dispatchers.Main).launch {
                // A null URI from the picker ends the flow without a crop.
                uir?.let { uri ->
                    val localPath =
                        requireContext().filesDir.absolutePath + "/tmpPic/"
                    // The current time in milliseconds gives each crop its own name, of the form
                    // avt<millis>.jpg.
                    val fileToCrop = File("${localPath}" + "avt" + Date().time + ".jpg")
                    // Failures creating the folder or file are only printed, and the crop is still
                    // launched with the same destination.
                    try {
                        File(localPath).mkdirs()
                        fileToCrop.createNewFile()
                    } catch (err: Exception) {
                        err.printStackTrace()
                    }
                    val options = UCrop.Options().apply {
                        setRootViewBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        setToolbarColor(ContextCompat.getColor(requireContext(), R.color.black))
                        setToolbarWidgetColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.blue_50
                            )
                        )
                        setActiveControlsWidgetColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.black))
                        setShowCropGrid(false)
                    }
                    // The fixed 1:1 ratio makes the cropped avatar square.
                    val intent =
                        UCrop.of(uri, Uri.fromFile(fileToCrop))
                            .withAspectRatio(1f, 1f)
                            .withOptions(options)
                            .getIntent(requireContext())
                    croppedPic.launch(intent)
                }
            }
        }
        // Shown on childFragmentManager, so the dialog belongs to this fragment.
        selectPhotoDialog.show(childFragmentManager, null)
    }

    /**
     * Runs every check instead of stopping at the first failure, so each invalid field shows its
     * own message in one pass, and isOnError ends true if any check failed. The avatar passes when
     * either a cropped URI or a stored avatar exists. Subtitle and job are not checked.
     */
    fun checkOnError() {
        isOnError = false
        if (viewModel.visitCardAvatarUri.isNullOrEmpty() && viewModel.visitCardInfo.avatarUrl.isNullOrEmpty()) {
            isOnError = true
            bind.tvErrorImage.ensureVisible()
        }
        if (bind.tfTitre.text.isNullOrEmpty()) {
            isOnError = true
            bind.tfTitre.onError("Ce champ est obligatoire.")
        }
        // Accepts exactly 14 characters: a leading 0 then 13 digits or spaces. For example, 01 23
        // 45 67 89 passes, while 0123456789, with 10 characters, fails.
        val regex = Regex("^0[0-9 ]{13}\$")
        if (!bind.tfNumTel.text!!.matches(regex)) {
            isOnError = true
            bind.tfNumTel.onError("Le numéro de téléphone n'est pas valide.")
        }
        // An empty number already fails the regex above; because this check runs after it, the
        // required-field message is the one applied last.
        if (bind.tfNumTel.text.isNullOrEmpty()) {
            isOnError = true
            bind.tfNumTel.onError("Ce champ est obligatoire.")
        }
        if (bind.tfAdresse.text.isNullOrEmpty()) {
            isOnError = true
            bind.tfAdresse.onError("Ce champ est obligatoire.")
        }
    }

    // Restores the back handler once this screen is on top again
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        // Once the fragment is detached, parentFragmentManager would throw, so the listener does
        // nothing then.
        if (!isAdded) return@OnBackStackChangedListener
        val fragment =
            parentFragmentManager.findFragmentById(R.id.container)
        // The handler is reinstalled only when this screen is the top fragment in the container,
        // not on every back-stack change.
        if (fragment is MyVisitCardInfoFragment) {
            setHandler()
        }
    }

    /**
     * Removes the back-stack listener, then registers a back callback bound to the view lifecycle,
     * so it goes away with the view. The dispatcher runs the most recently added enabled callback,
     * so this one takes over from the temporary callback added when print or preview opened
     * another screen.
     */
    private fun setHandler() {
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // With nothing unsaved, back pops this screen without asking.
            if (isDataSpendToBack) {
                parentFragmentManager.popBackStack()
                return@addCallback
            }
            // Three stacked buttons: cancel only closes the dialog, quit drops the pending avatar
            // and leaves, and save-and-quit validates and saves before leaving.
            GenericPopUpDialog().let { dialog ->
                dialog.setTitle("Quitter")
                dialog.setMessage("En quittant cet écran, vous perdrez les informations non enregistrées. Souhaitez-vous vraiment quitter ?")
                dialog.setOrientation(LinearLayout.VERTICAL)
                dialog.addTextViewButton(
                    "ANNULER", R.color.neutral_100, {
                        dialog.dismissAllowingStateLoss()
                    })
                dialog.addTextViewButton(
                    "QUITTER", R.color.information, {
                        matomoTracker.trackEvent(
                            "Business Card Infos",
                            "Quit",
                            "Quit modal"
                        )
                        // Records that an avatar pick is being thrown away, then clears the
                        // pending pick so the next opening does not reuse it.
                        if (viewModel.isVisitCardAvatarChange) viewModel.isVisitCardAvatarChangeAndQuit =
                            true
                        viewModel.isVisitCardAvatarChange = false
                        viewModel.visitCardAvatarUri = null
                        parentFragmentManager.popBackStack()
                        dialog.dismissAllowingStateLoss()
                    })
                dialog.addTextViewButton(
                    "ENREGISTRER ET QUITTER", R.color.information,
                    {
                        // On invalid input no request is sent and the field errors appear, but the
                        // dialog still closes below, leaving the user on the form.
                        checkOnError()
                        if (!isOnError) {
                            // visitCardInfo is updated from the fields only in resultNotNull,
                            // after the server accepts the patch. On failure the error is shown
                            // against this screen's view.
                            viewModel.patchVisitCardInfo(
                                avatar = if (viewModel.isVisitCardAvatarChange) viewModel.visitCardAvatarUri else viewModel.visitCardInfo.avatarUrl,
                                onSuccess = {
                                    matomoTracker.trackEvent(
                                        "Business Card Infos",
                                        "Quit & Save",
                                        "Quit modal"
                                    )
                                    viewModel.visitCardInfo.title =
                                        bind.tfTitre.text.toString()
                                    viewModel.visitCardInfo.subtitle =
                                        bind.tfSousTitre.text.toString()
                                    viewModel.visitCardInfo.job =
                                        bind.tfMetier.text.toString()
                                    viewModel.visitCardInfo.phone =
                                        bind.tfNumTel.text.toString()
                                    viewModel.visitCardInfo.addressText =
                                        bind.tfAdresse.text.toString()
                                    if (viewModel.isVisitCardAvatarChange) viewModel.visitCardInfo.avatarUrl =
                                        viewModel.visitCardAvatarUri
                                    viewModel.visitCardInfo.displayRating =
                                        bind.switchPhone.isChecked
                                    parentFragmentManager.popBackStack()
                                },
                                onError = {
                                    it.showError(requireView())
                                },
                                title = bind.tfTitre.text,
                                subtitle = bind.tfSousTitre.text,
                                job = bind.tfMetier.text,
                                displayRating = bind.switchPhone.isChecked,
                                phone = bind.tfNumTel.text,
                                addressText = bind.tfAdresse.text

                            )
                        }
                        dialog.dismissAllowingStateLoss()
                    })
                dialog.show(childFragmentManager)
            }
        }
    }

    private fun setupListeners() {
        setHandler()
        bind.layoutAvatar.setOnDebouncedClickListener(true) {
            changeProfilePicture()
        }

        // The toolbar arrow mirrors the back handler: it leaves directly when nothing is unsaved
        // and otherwise shows the same three-choice dialog.
        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener(true) {
            if (isDataSpendToBack) {
                parentFragmentManager.popBackStack()
                return@setOnDebouncedClickListener
            }
            GenericPopUpDialog().let { dialog ->
                dialog.setTitle("Quitter")
                dialog.setMessage("En quittant cet écran, vous perdrez les informations non enregistrées. Souhaitez-vous vraiment quitter ?")
                dialog.setOrientation(LinearLayout.VERTICAL)
                dialog.addTextViewButton(
                    "ANNULER", R.color.neutral_100, {
                        dialog.dismissAllowingStateLoss()
                    })
                dialog.addTextViewButton(
                    "QUITTER", R.color.information, {
                        matomoTracker.trackEvent(
                            "Business Card Infos",
                            "Quit",
                            "Quit modal"
                        )
                        // Same discard as the back handler's quit button.
                        if (viewModel.isVisitCardAvatarChange) viewModel.isVisitCardAvatarChangeAndQuit =
                            true
                        viewModel.isVisitCardAvatarChange = false
                        viewModel.visitCardAvatarUri = null
                        parentFragmentManager.popBackStack()
                        dialog.dismissAllowingStateLoss()
                    })
                dialog.addTextViewButton(
                    "ENREGISTRER ET QUITTER", R.color.information,
                    {
                        checkOnError()
                        if (!isOnError) {
                            // Same save as the back handler's save-and-quit; its error path also
                            // clears the print button's loading state.
                            viewModel.patchVisitCardInfo(
                                avatar = if (viewModel.isVisitCardAvatarChange) viewModel.visitCardAvatarUri else viewModel.visitCardInfo.avatarUrl,
                                onSuccess = {
                                    matomoTracker.trackEvent(
                                        "Business Card Infos",
                                        "Quit & Save",
                                        "Quit modal"
                                    )
                                    viewModel.visitCardInfo.title =
                                        bind.tfTitre.text.toString()
                                    viewModel.visitCardInfo.subtitle =
                                        bind.tfSousTitre.text.toString()
                                    viewModel.visitCardInfo.job =
                                        bind.tfMetier.text.toString()
                                    viewModel.visitCardInfo.phone =
                                        bind.tfNumTel.text.toString()
                                    viewModel.visitCardInfo.addressText =
                                        bind.tfAdresse.text.toString()
                                    if (viewModel.isVisitCardAvatarChange) viewModel.visitCardInfo.avatarUrl =
                                        viewModel.visitCardAvatarUri
                                    viewModel.visitCardInfo.displayRating =
                                        bind.switchPhone.isChecked
                                    parentFragmentManager.popBackStack()
                                },
                                onError = {
                                    bind.btnPrint.isLoading(false)
                                    it.showError(requireView())
                                },
                                title = bind.tfTitre.text,
                                subtitle = bind.tfSousTitre.text,
                                job = bind.tfMetier.text,
                                displayRating = bind.switchPhone.isChecked,
                                phone = bind.tfNumTel.text,
                                addressText = bind.tfAdresse.text

                            )
                        }
                        dialog.dismissAllowingStateLoss()
                    })
                dialog.show(childFragmentManager)
            }
        }

        // Print saves the form first, and only a successful save can open the print screen.
        bind.btnPrint.setOnDebouncedClickListener {
            checkOnError()
            if (!isOnError) {
                // A newly cropped avatar is sent as its URI string; otherwise the stored avatar is
                // sent back as it is.
                viewModel.patchVisitCardInfo(
                    avatar = if (viewModel.isVisitCardAvatarChange) viewModel.visitCardAvatarUri else viewModel.visitCardInfo.avatarUrl,
                    onSuccess = {
                        viewModel.visitCardInfo.title =
                            bind.tfTitre.text.toString()
                        viewModel.visitCardInfo.subtitle =
                            bind.tfSousTitre.text.toString()
                        viewModel.visitCardInfo.job =
                            bind.tfMetier.text.toString()
                        viewModel.visitCardInfo.phone =
                            bind.tfNumTel.text.toString()
                        viewModel.visitCardInfo.addressText =
                            bind.tfAdresse.text.toString()
                        if (viewModel.isVisitCardAvatarChange) viewModel.visitCardInfo.avatarUrl =
                            viewModel.visitCardAvatarUri
                        viewModel.visitCardInfo.displayRating = bind.switchPhone.isChecked
                        isDataSpendToBack = true
                        bind.btnPrint.isLoading(false)
                        matomoTracker.trackEvent(
                            "Business Card Infos",
                            "Print",
                            if (dataHolder().currentUser.isPremierUser) "Premier" else "Standard"
                        )
                        if (dataHolder().currentUser.isPremierUser) {
                            // For Premier users, a temporary back callback pops the print screen
                            // and arms backStackListener, which reinstalls this screen's handler
                            // once it is on top again. Other users only get a toast, after the
                            // save has already gone through.
                            requireActivity().onBackPressedDispatcher.addCallback(
                                viewLifecycleOwner
                            ) {
                                parentFragmentManager.popBackStack()
                                parentFragmentManager.addOnBackStackChangedListener(backStackListener)
                            }
                            // The callback above is registered before the print screen is added,
                            // so back from that screen reaches it first.
                            parentFragmentManager.addFragment(MyVisitCardImpressionFragment.create())
                        } else {
                            PimpMyToast(requireContext()).redTopToast("Fonctionnalité réservée aux abonnés Premier.")
                        }
                    },
                    onError = {
                        bind.btnPrint.isLoading(false)
                        it.showError(requireView())
                    },
                    title = bind.tfTitre.text,
                    subtitle = bind.tfSousTitre.text,
                    job = bind.tfMetier.text,
                    displayRating = bind.switchPhone.isChecked,
                    phone = bind.tfNumTel.text,
                    addressText = bind.tfAdresse.text
                )
            } else {
                // Validation failed, so no request runs and the loading state is cleared here
                // instead of in a callback.
                bind.btnPrint.isLoading(false)
            }
        }

        // Preview skips checkOnError and leaves isDataSpendToBack as it is. It sends the current
        // field values and, on success, opens the returned result in a PDF viewer behind the same
        // temporary back callback and listener that print uses.
        bind.btnShow.setOnDebouncedClickListener {
            viewModel.postVisitCardInfoPreview(
                avatar = if (viewModel.isVisitCardAvatarChange) viewModel.visitCardAvatarUri else viewModel.visitCardInfo.avatarUrl,
                onSuccess = {
                    bind.btnShow.isLoading(false)
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner
                    ) {
                        parentFragmentManager.popBackStack()
                        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
                    }
                    parentFragmentManager.addFragment(PdfViewerNewFragment.create(it))
                },
                onError = {
                    bind.btnShow.isLoading(false)
                    it.showError(requireView())
                },
                title = bind.tfTitre.text,
                subtitle = bind.tfSousTitre.text,
                job = bind.tfMetier.text,
                displayRating = bind.switchPhone.isChecked,
                phone = bind.tfNumTel.text,
                addressText = bind.tfAdresse.text
            )
            // Tracked on every click, whether or not the preview request later succeeds.
            matomoTracker.trackEvent(
                "Business Card Infos",
                "Click",
                "Preview"
            )
        }

        // Each edit clears that field's error and marks the form as unsaved.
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

        // Any toggle of the rating switch marks the form as unsaved; its value is read only when
        // saving or previewing.
        bind.switchPhone.setOnCheckedChangeListener { buttonView, isChecked ->
            isDataSpendToBack = false
        }
    }
}
