/*
 * Runs the second registration screen. It shows or hides the name, commercial-name and job fields
 * according to the professional status chosen earlier, and prefills them from the registration
 * form held by the activity-scoped view model. Each edit is written straight back into that form,
 * and focus listeners show a field's error when the user leaves it. The validate button reruns
 * every check and calls the view model's register only when none fails. On success it opens mobile
 * certification and finishes the activity; on failure it sets a server password message or shows a
 * dialog chosen by the API error code.
 */
package talmeno.ilokyou.fragment_offline.register

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlin.text.Regex
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.EventsActivity
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.offline.RegisterViewModel
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.databinding.OffFragmentRegisterStep2Binding
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.register.RegisterForm
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.certif_mobil.CertifyMobileNewDestination
import talmeno.ilokyou.fragment.utils.SearchAddressDestination
import talmeno.ilokyou.fragment_offline.OfflineFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.persistence.Store
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PasswordStrength
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.contains
import talmeno.ilokyou.util.extensions.isNotMail
import talmeno.ilokyou.util.extensions.isNotPhone
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

@AndroidEntryPoint
class RegisterStep2Fragment : Hilt_RegisterStep2Fragment() {
    /**
     * French user-facing messages shared by the focus-time checks and checkFormValidity, so a
     * field shows the same wording whether it is flagged on leaving it or on validation.
     */
    companion object {
        private const val pleaseInsert = "Veuillez renseigner ce champ."
        private const val firstNameIllegal = "Votre prénom contient des caractères non valides."
        private const val nameIllegal = "Votre nom contient des caractères non valides."
        private const val mailIncorrect = "L'adresse e-mail ne semble pas correcte."
        private const val mailNoAt = "Veuillez inclure le \"@\" dans l'adresse e-mail."
        private const val weakPasswordTextError = "Votre mot de passe doit contenir 3 des 4 catégories de caractères (lettres majuscules, lettres minuscules, chiffres et caractères spéciaux)."
        private const val respectFormat = "Veuillez respecter le format requis (06xxxxxxxx ou 07xxxxxxxx)."

        /**
         * Takes no arguments; everything the screen needs comes from the activity-scoped view
         * model, not from fragment arguments.
         */
        @JvmStatic
        fun create() = RegisterStep2Fragment()

        /**
         * Opens a help article in EventsActivity. Used by both the phone-already-used dialog and
         * the unknown-error dialog. It takes the fragment explicitly because it lives in the
         * companion.
         */
        private fun onErrorPhoneFAQ(frg: RegisterStep2Fragment) {
            val uri = Uri.parse("https://support.example/hc/fr/articles/360018208240-Mon-num%C3%A9ro-de-t%C3%A9l%C3%A9phone-est-d%C3%A9j%C3%A0-rattach%C3%A9-%C3%A0-un-compte-existant-que-faire-")
            frg.startActivity(EventsActivity.getIntent(frg.requireContext(), uri))
        }
    }

    /**
     * Assigned in onCreateView. Every listener, the address result callback and the error handlers
     * read it, so none of them may run before the view exists.
     */
    private lateinit var bind: OffFragmentRegisterStep2Binding
    /**
     * Shared with the other registration steps through the activity, so regForm keeps values
     * across steps and across recreation of this fragment's view.
     */
    private val viewModel: RegisterViewModel by activityViewModels()
    /**
     * Null means no password has been typed. It is recomputed on every password edit and forced to
     * VERY_STRONG when the password field is hidden. The focus check and checkFormValidity both
     * read it instead of the field text.
     */
    private var strength: PasswordStrength? = null
    /**
     * Created in onCreateView from the fragment's context.
     */
    private lateinit var pt: PimpMyToast

    @Inject
    lateinit var store: Store

    /**
     * Handles the address search screen launched from the location field. Only RESULT_OK updates
     * anything; a cancelled search leaves the form address and the field unchanged.
     */
    private val actResAddress = activityForResult { result ->
        if (result.resultCode == Activity.RESULT_OK) {

            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the deprecated untyped one with the same key.
            val address = if (Build.VERSION.SDK_INT >= 33) {
                result.data?.extras?.getParcelable("address_selected", ResourceUserAddressModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.extras?.getParcelable<ResourceUserAddressModel>("address_selected")
            }
            // If the result carries no "address_selected" extra, the address is null and both the
            // form and the field keep their previous value.
            address?.let {
                viewModel.regForm.address = it
                bind.tfLocation.text = it.fullAddress
            }
        }
    }

    /**
     * Builds the view and shapes it for the status in regForm. It then restores saved values and
     * attaches all listeners. Order matters here: fields are filled before the text listeners
     * exist, so prefilling does not write back into the form.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = OffFragmentRegisterStep2Binding.inflate(inflater, container, false).apply {
            // Logged on every view creation, including when the view is rebuilt after returning
            // from the back stack.
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavRegisterStep2)
            // Needed for the links inside the acceptance text to react to taps.
            tvAcceptEverythingText.movementMethod = LinkMovementMethod.getInstance()
        }
        pt = PimpMyToast(requireContext())

        // The status picks the visible fields and where the keyboard lands. For example,
        // ENTREPRISE hides first and last name, makes the commercial name mandatory, shows job,
        // and focuses the commercial name. A null status falls to else and keeps the layout's
        // default visibility.
        when (viewModel.regForm.statusPro) {
            StatusPro.ENTREPRISE -> {
                ViewUtils.ensureGone(bind.tfFirstName)
                ViewUtils.ensureGone(bind.tfLastName)
                bind.tfCommercialName.labelName = "Nom commercial"
                bind.tfCommercialName.isOptional = false
                ViewUtils.ensureVisible(bind.tfCommercialName)
                ViewUtils.ensureVisible(bind.tfJob)
                // The keyboard request is delayed by 200 ms through myTimer rather than made
                // directly during view creation.
                myTimer(200L) { Keyboard.showAndFocusOn(bind.tfCommercialName.bind.edtContentText) }
            }

            // ASSOCIATION relabels the commercial-name field for the association's name and makes
            // it mandatory, but hides job.
            StatusPro.ASSOCIATION -> {
                ViewUtils.ensureVisible(bind.tfFirstName)
                ViewUtils.ensureVisible(bind.tfLastName)
                bind.tfCommercialName.labelName = "Nom de l'association"
                bind.tfCommercialName.isOptional = false
                ViewUtils.ensureVisible(bind.tfCommercialName)
                ViewUtils.ensureGone(bind.tfJob)
                myTimer(200L) { Keyboard.showAndFocusOn(bind.tfFirstName.bind.edtContentText) }

            }

            // AUTO_ENTREPRENEUR shows all four fields, with the commercial name marked optional.
            StatusPro.AUTO_ENTREPRENEUR -> {
                ViewUtils.ensureVisible(bind.tfFirstName)
                ViewUtils.ensureVisible(bind.tfLastName)
                bind.tfCommercialName.labelName = "Nom commercial"
                bind.tfCommercialName.isOptional = true
                ViewUtils.ensureVisible(bind.tfCommercialName)
                ViewUtils.ensureVisible(bind.tfJob)
                myTimer(200L) { Keyboard.showAndFocusOn(bind.tfFirstName.bind.edtContentText) }

            }

            // PARTICULIER only needs personal names, so job and commercial name are both hidden.
            StatusPro.PARTICULIER -> {
                ViewUtils.ensureVisible(bind.tfFirstName)
                ViewUtils.ensureVisible(bind.tfLastName)
                ViewUtils.ensureGone(bind.tfJob)
                ViewUtils.ensureGone(bind.tfCommercialName)
                myTimer(200L) { Keyboard.showAndFocusOn(bind.tfFirstName.bind.edtContentText) }
            }

            else -> Unit
        }
        retrieveValues()
        setUpBoxListeners()
        setUpTextListeners()
        bind.btnValid.setOnDebouncedClickListener { checkFormValidity() }

        return bind.root
    }

    /**
     * Get values from viewModel and display them in fields
     */
    private fun retrieveValues() {
        // Copies only non-null form values into the fields, so a field with no saved value keeps
        // whatever the layout gives it.
        val form = viewModel.regForm
        form.firstName?.let { bind.tfFirstName.text = it }
        form.lastName?.let {
            // For these statuses the saved last name is dropped from the form and the field is
            // left unfilled. ASSOCIATION, which still shows that field, therefore has to have it
            // typed again.
            if (form.statusPro == StatusPro.ASSOCIATION || form.statusPro == StatusPro.ENTREPRISE) {
                //On supprime le nom de la forme pour ces statuts
                viewModel.regForm.lastName = null
            } else {
                bind.tfLastName.text = it
            }
        }
        form.address?.let { bind.tfLocation.text = it.fullAddress }
        form.phoneNumber?.let { bind.tfPhone.text = it }
        form.email?.let { bind.tfEmail.text = it }

        // The password is never prefilled and must be retyped each time this view is created. The
        // form's stored password is not cleared here.
        bind.tfPassword.text = null

        // Both checkboxes are restored from the form before their listeners are attached.
        bind.checkPartner.isChecked = form.receivePartnersInfo
        bind.checkCondition.isChecked = form.acceptConditions
    }

    /**
     * Adds onCheckedChangedListener for checkboxes
     */
    private fun setUpBoxListeners() {
        // Checking the box hides the error that checkFormValidity made visible. Unchecking it does
        // not show the error again until the next validation.
        bind.checkCondition.setOnCheckedChangeListener { _, isChecked ->
            if (bind.errorAccept.isVisible && isChecked) {
                ViewUtils.ensureGone(bind.errorAccept)
            }
            // The form flag is what checkFormValidity tests, not the checkbox itself.
            viewModel.regForm.acceptConditions = isChecked
        }

        // The partner opt-in is stored but never validated.
        bind.checkPartner.setOnCheckedChangeListener { _, isChecked ->
            viewModel.regForm.receivePartnersInfo = isChecked
        }
    }

    /**
     * Adds focusListeners & TextWatchers to fields
     */
    private fun setUpTextListeners() {
        // The field's icon toggles between visible text and masked text. The selection is set to
        // the text length after each switch so the cursor sits at the end again.
        bind.tfPassword.onClickIconAction = {
            if (bind.tfPassword.bind.edtContentText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                bind.tfPassword.bind.edtContentText.transformationMethod = PasswordTransformationMethod.getInstance()
                bind.tfPassword.bind.edtContentText.setSelection(bind.tfPassword.bind.edtContentText.length())
            } else {
                bind.tfPassword.bind.edtContentText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                bind.tfPassword.bind.edtContentText.setSelection(bind.tfPassword.bind.edtContentText.length())
            }
        }

        // FIRST NAME listeners
        bind.tfFirstName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && viewModel.regForm.firstName == null) { bind.tfFirstName.onError(pleaseInsert) }
        }

        // The form's first name follows every edit. The focus check above reads this form value
        // rather than the field text.
        bind.tfFirstName.doAfterTextChanged {
            viewModel.regForm.firstName = it
        }

        // LAST NAME listeners
        bind.tfLastName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Leaving the last-name field blank shows the fill-in message; the character rule
                // is only checked on validation.
                if (bind.tfLastName.text.isNullOrBlank()) { bind.tfLastName.onError(pleaseInsert) }
            }
        }

        bind.tfLastName.doAfterTextChanged {
            viewModel.regForm.lastName = it
        }

        // LOCATION listeners
        bind.tfLocation.onClick = {
            Keyboard.hide(bind.root)
            actResAddress.launch(NavigatorActivity.newIntent(requireContext(), SearchAddressDestination(bind.tfLocation.text)))
        }

        // PHONE listeners
        bind.tfPhone.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // An empty phone gets the fill-in message. Only non-empty input is checked against
                // the mobile format, so at most one message shows on leaving the field.
                if (bind.tfPhone.text.isNullOrBlank()) {
                    bind.tfPhone.onError(pleaseInsert)
                } else {
                    if (bind.tfPhone.text.toString().isNotPhone()) {
                        bind.tfPhone.onError(respectFormat)
                    }
                }
            }
        }

        // The stored phone number is what passToConnect later hands to mobile certification.
        bind.tfPhone.doAfterTextChanged {
            viewModel.regForm.phoneNumber = it
        }

        // EMAIL listeners
        bind.tfEmail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The first matching case wins. For example, "jean.example.com" is not blank and
                // has no "@", so it gets mailNoAt before isNotMail is ever tried.
                val errorText = when {
                    bind.tfEmail.text.isNullOrBlank() -> pleaseInsert
                    !bind.tfEmail.text.toString().contains("@") -> mailNoAt
                    bind.tfEmail.text.toString().isNotMail() -> mailIncorrect
                    else -> null
                }
                if (errorText != null) { bind.tfEmail.onError(errorText) }
            }
        }

        // The email stored here also fills the support email built by onContactClick.
        bind.tfEmail.doAfterTextChanged {
            viewModel.regForm.email = it
        }

        // COMMERCIAL NAME listener
        bind.tfCommercialName.doAfterTextChanged {
            // Blank input clears the commercial name in the form.
            viewModel.regForm.commercialName = if (it.isNullOrBlank()) null else it.toString()
        }
        // On leaving the field, only ASSOCIATION is told the name is missing; ENTREPRISE is told
        // only when the button is pressed.
        bind.tfCommercialName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus and (viewModel.regForm.statusPro == StatusPro.ASSOCIATION)) {
                if (bind.tfCommercialName.text.isNullOrBlank()) { bind.tfCommercialName.onError(pleaseInsert) }
            }
        }

        //JOB Listeners
        bind.tfJob.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Job is checked on leaving the field for every status, even when the field is
                // hidden for the current one.
                if (bind.tfJob.text.isNullOrBlank()) {
                    bind.tfJob.onError(pleaseInsert)
                }
            }
        }

        // Job is written to the form on every edit, whatever the status.
        bind.tfJob.doAfterTextChanged {
            viewModel.regForm.job = it
        }

        // PASSWORD listeners
        bind.tfPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // A null strength means nothing was typed and WEAK gets the category rule. Any
                // stronger value shows no error.
                val error = when (strength) {
                    null -> pleaseInsert
                    PasswordStrength.WEAK -> weakPasswordTextError
                    else -> null
                }
                if (error != null) { bind.tfPassword.onError(error) }
            }
        }

        // A blank password resets strength to null, which brings back the requirement hint.
        // Otherwise the helper shows the label of the computed strength; "Abcdefg1", for example,
        // shows whatever label calculateStrength returns for it.
        bind.tfPassword.doAfterTextChanged {
            viewModel.regForm.passWord = it
            strength = if (it.isNullOrBlank()) null else PasswordStrength.calculateStrength(it.toString())
            bind.tfPassword.helperText = (
                if (strength == null) "Doit contenir au moins 8 caractères dont : 1 lettre majuscule, 1 lettre minuscule, 1 chiffre ou 1 caractère spécial."
                else "Force du mot de passe : ${string(strength!!.string)}"
            )
        }

        // Password isn't required when the registration doesn't come from mail
        if (viewModel.regForm.registerFrom != RegisterForm.RegisterFrom.Mail) {
            // Forcing VERY_STRONG makes the null and WEAK checks pass even though nothing can be
            // typed into the hidden field.
            ViewUtils.ensureGone(bind.tfPassword)
            strength = PasswordStrength.VERY_STRONG
        }
    }

    /**
     * Check form validity & display errors if any
     */
    private fun checkFormValidity() {
        // Every check runs instead of stopping at the first failure, so all invalid fields are
        // flagged in one press. hasError only collects the outcome.
        var hasError = false

        // CHECK FORM
        if (viewModel.regForm.address == null ) {
            bind.tfLocation.onError(pleaseInsert)
            hasError = true
        }

        if (bind.tfPhone.text.isNullOrBlank()) {
            bind.tfPhone.onError(pleaseInsert)
            hasError = true
        }
        // This runs even after the blank check, so a blank phone can also get the format message
        // through a second onError call.
        if (bind.tfPhone.text.toString().isNotPhone()) {
            bind.tfPhone.onError(respectFormat)
            hasError = true
        }

        if (bind.tfEmail.text.isNullOrBlank()) {
            bind.tfEmail.onError(pleaseInsert)
            hasError = true
        }
        // The message depends on the "@": "jean@x" gets mailIncorrect, while "jean" gets mailNoAt.
        if (bind.tfEmail.text.toString().isNotMail()) {
            val errorText = if (bind.tfEmail.text.toString().contains("@")) mailIncorrect else mailNoAt
            bind.tfEmail.onError(errorText)
            hasError = true
        }

        // Null and WEAK are the only strengths that block; a hidden password field never blocks
        // because its strength was forced to VERY_STRONG.
        if (strength == null) {
            bind.tfPassword.onError(pleaseInsert)
            hasError = true
        }
        if (strength == PasswordStrength.WEAK) {
            bind.tfPassword.onError(weakPasswordTextError)
            hasError = true
        }

        // Reads the form flag that the condition checkbox listener keeps in sync.
        if (!viewModel.regForm.acceptConditions) {
            ViewUtils.ensureVisible(bind.errorAccept)
            hasError = true
        }

        // A status is required here; a null status throws. onCreateView, by contrast, tolerates
        // null.
        when (viewModel.regForm.statusPro!!) {
            // ENTREPRISE requires job and commercial name. Its names are not checked because those
            // fields are hidden.
            StatusPro.ENTREPRISE -> {
                if (bind.tfJob.text.isNullOrBlank()) {
                    bind.tfJob.onError(pleaseInsert)
                    hasError = true
                }

                if (bind.tfCommercialName.text.isNullOrBlank()) {
                    bind.tfCommercialName.onError(pleaseInsert)
                    hasError = true
                }
            }

            // ASSOCIATION requires its association name plus both personal names. Job is not
            // required.
            StatusPro.ASSOCIATION -> {
                if (bind.tfCommercialName.text.isNullOrBlank()) {
                    bind.tfCommercialName.onError(pleaseInsert)
                    hasError = true
                }

                if (bind.tfLastName.text.isNullOrBlank()) {
                    bind.tfLastName.onError(pleaseInsert)
                    hasError = true
                } else if (!bind.tfLastName.text.toString().matches(Regex("[a-zA-Z àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ'-]+"))) {
                    bind.tfLastName.onError(nameIllegal)
                    hasError = true
                }

                if (bind.tfFirstName.text.isNullOrBlank()) {
                    bind.tfFirstName.onError(pleaseInsert)
                    hasError = true
                } else if (!bind.tfFirstName.text.toString().matches(Regex("[a-zA-Z àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ'-]+"))) {
                    bind.tfFirstName.onError(firstNameIllegal)
                    hasError = true
                }
            }

            else -> {
                if (bind.tfLastName.text.isNullOrBlank()) {
                    bind.tfLastName.onError(pleaseInsert)
                    hasError = true
                } else if (!bind.tfLastName.text.toString().matches(Regex("[a-zA-Z àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ'-]+"))) {
                    bind.tfLastName.onError(nameIllegal)
                    hasError = true
                }

                if (bind.tfFirstName.text.isNullOrBlank()) {
                    bind.tfFirstName.onError(pleaseInsert)
                    hasError = true
                } else if (!bind.tfFirstName.text.toString().matches(Regex("[a-zA-Z àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ'-]+"))) {
                    bind.tfFirstName.onError(firstNameIllegal)
                    hasError = true
                }

                // Of the two statuses in this branch, only AUTO_ENTREPRENEUR shows and requires
                // the job field.
                if (viewModel.regForm.statusPro == StatusPro.AUTO_ENTREPRENEUR) {
                    if (bind.tfJob.text.isNullOrBlank()) {
                        bind.tfJob.onError(pleaseInsert)
                        hasError = true
                    }
                }
            }
        }

        // The loading state is cleared here only on failure. On success it stays until
        // passToConnect or onError clears it.
        if (!hasError) nextStep() else bind.btnValid.setLoading(false)
    }

    /**
     * Opens a mail app to contact support about an email that already has an account. It prefills
     * the body with what the user entered so far.
     */
    private fun onContactClick() {
        val firstName: String? = viewModel.regForm.firstName
        val status: String? = viewModel.regForm.statusPro?.name
        val phoneNumber: String? = viewModel.regForm.phoneNumber
        val mail: String? = viewModel.regForm.email

        // Each part is Uri.encode'd before it goes into the mailto template, so spaces, line
        // breaks or "&" in the body cannot break the query. Missing values become empty strings
        // and a missing address becomes an empty address model.
        Intent(Intent.ACTION_SENDTO).apply {
            // Build the mailto URI, each part being encoded.
            val uriMailTo = "mailto:%s?subject=%s&body=%s"
            data = Uri.parse(String.format(uriMailTo,
                Uri.encode("support_mobile@support.example"),
                Uri.encode(string(R.string.register_contact_subject)),
                Uri.encode(string(
                        R.string.register_contact_body_main, mail ?: "", firstName ?: "",
                        status ?: "", viewModel.regForm.address ?: ResourceUserAddressModel.empty(),
                        phoneNumber ?: "")
                        + "\n\nRaison : Adresse email déja existante.")
            ))
            // NEW_TASK starts the mail app in its own task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK

        }.also {
            startActivity(it)
        }
    }

    /**
     * Handles a failed register call. A password form error from the server is shown on the field;
     * every other error gets a dialog. Both paths clear the button's loading state.
     */
    private fun onError(error: CallError) {

        // Erreur de formulaire sur le mot de passe
        if (error.apiError?.code == ApiErrors.UNEXPECTED_PARAMETER_VALUE.code) {
            // Reads errors[0].meta.form_errors.password. If that path is absent the message is
            // null, which clears the error on the layout tagged "password".
            error.jsonNode?.let { json ->
                val messageExistingAccount = json
                    .tryGet("errors")
                    ?.firstOrNull()?.tryStringOrNull("meta", "form_errors", "password")
                view?.findViewWithTag<TextInputLayout>("password")?.error = messageExistingAccount
                bind.btnValid.setLoading(false)
                return
            }
        }
        // Title, message and buttons are chosen from the API error code. Codes not listed fall to
        // the generic message with a help link.
        GenericPopUpDialog().apply {
            title = string(R.string.oups)

            when (error.apiError?.apiErrorEnum) {
                // An existing email gets three buttons: contact support, sign in with this email,
                // or dismiss.
                ApiErrors.EXISTING_USER_ACCOUNT_EMAIL_ADDRESS -> {
                    this.message = "Cette adresse email existe déjà chez MonQuartier. " +
                            "Merci de vérifier votre adresse email ou qu'elle n'est pas déjà rattachée à un compte déjà créé."
                    this.orientation = LinearLayout.VERTICAL
                    this.addTextViewButton("Nous contacter", null) { onContactClick() }
                    this.addTextViewButton(
                        "Se connecter avec cet email", null
                    ) {
                        // The shared view model is flagged before navigating away.
                        this@RegisterStep2Fragment.viewModel.forceConnect = true

                        // We check if OfflineFragment is in backStack, and if it is, we go back to it, otherwise we open it
                        val backStackEntry = (parentFragmentManager.backStackEntryCount - 1 downTo 0)
                            .map { parentFragmentManager.getBackStackEntryAt(it) }
                            .firstOrNull { it.name == "OfflineFragment" }

                        if(null != backStackEntry ){
                            parentFragmentManager.popBackStack(backStackEntry.id, 0)

                        } else {
                            // With no such entry, OfflineFragment replaces this step, which
                            // leaves the back stack.
                            parentFragmentManager.replace(OfflineFragment.create(), popCurrent = true)
                        }
                    }
                    this.addTextViewButton("Ok", R.color.negative) {}
                }

                //If mobile phone is already used
                ApiErrors.MOBILE_PHONE_ALREADY_USED -> {
                    // Reads errors[0].meta.existing_account into the message, using an empty
                    // string when any step of that path is missing.
                    val existingAccount = error.jsonNode?.tryGet("errors")?.get(0)?.tryGet("meta")?.tryString("existing_account") ?: ""
                    this.message = string(R.string.register_phone_already_exists, existingAccount)
                    this.orientation = LinearLayout.VERTICAL
                    this.addTextViewButton(
                        this@RegisterStep2Fragment.getString(R.string.help), null
                    ) {
                        onErrorPhoneFAQ(this@RegisterStep2Fragment)
                    }

                    this.addTextViewButton(
                        this@RegisterStep2Fragment.getString(R.string.offline_activity_login), null
                    ) {
                        this@RegisterStep2Fragment.viewModel.forceConnect = true

                        // We check if OfflineFragment is in backStack, and if it is, we go back to it, otherwise we show a toast
                        val offlineName = OfflineFragment::class.qualifiedName
                        // This search matches entries by OfflineFragment's fully qualified class
                        // name.
                        val backStackEntry = (parentFragmentManager.backStackEntryCount - 1 downTo 0)
                            .map { parentFragmentManager.getBackStackEntryAt(it) }
                            .firstOrNull { offlineName != null && it.name == offlineName }

                        if(null != backStackEntry ){
                            parentFragmentManager.popBackStack(backStackEntry.id, 0)

                        } else {
                            pt.redTopToast("")
                        }
                    }
                    this.addTextViewButton("Ok", R.color.negative) {}
                }

                ApiErrors.EXISTING_USER_ACCOUNT_EMAIL_ADDRESS_CANCELING -> {
                    // A deactivated or deleted existing account only gets an informational
                    // message.
                    this.message = "Un compte existant rattaché à cette adresse email a été désactivé."
                    this.addTextViewButton("Ok", R.color.negative) {}
                }
                ApiErrors.EXISTING_USER_ACCOUNT_EMAIL_ADDRESS_DELETING -> {
                    this.message = "Un compte existant rattaché à cette adresse email a été supprimé."
                    this.addTextViewButton("Ok", R.color.negative) {}
                }
                ApiErrors.TOO_MANY_CONNECTION -> {
                    // apiError is non-null whenever its enum matched, so the server's own content
                    // is shown as is.
                    this.message = error.apiError!!.content
                    this.addTextViewButton("Ok", R.color.negative) {}
                }
                else -> {
                    // Any other code, and a null apiError, gets the generic message plus the same
                    // help article as the phone case.
                    this.message = this@RegisterStep2Fragment.getString(R.string.register_unknown_error)
                    this.addTextViewButton(
                        this@RegisterStep2Fragment.getString(R.string.help), null
                    ) {
                        onErrorPhoneFAQ(this@RegisterStep2Fragment)
                    }
                    this.addTextViewButton("Ok", R.color.negative) {}
                }
            }

            // The dialog is only shown while this fragment is added, because parentFragmentManager
            // throws once the fragment is detached from its manager.
            if (this@RegisterStep2Fragment.isAdded) {
                show(this@RegisterStep2Fragment.parentFragmentManager)
            }
        }
        // Reached for every dialog case, whether or not the dialog was shown.
        bind.btnValid.setLoading(false)
    }

    /**
     * Go to next step
     */
    private fun nextStep() {

        // Sends the form through the view model with a success callback and a failure callback.
        // Success records analytics events, then moves on to certification; failure goes to
        // onError.
        viewModel.register({
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.RegisterCompleted)
            matomoTracker.trackEvent("Registration", "Register", "Success")
            AirShipTracker().event("register_success")

            passToConnect()
        }, {
            onError(it)
        })
    }

    /**
     * Start the next Activity (certify mobile activity)
     */
    private fun passToConnect() {
        // Clears loading and starts mobile certification with the form's phone number.
        // checkFormValidity rejects a blank phone before register is called, so a number has been
        // entered. The display name is the first name, else the commercial name, else "". For
        // ENTREPRISE, whose first name field is hidden, the commercial name is normally used.
        this.bind.btnValid.setLoading(false)
        startActivity(
            NavigatorActivity.newIntent(
                requireContext(),
                CertifyMobileNewDestination(viewModel.regForm.phoneNumber!!,
                    viewModel.regForm.firstName ?: viewModel.regForm.commercialName ?: "",
                    viewModel.regForm.statusPro!!.isPro)
            )
                .setData(
                    requireActivity().intent.data
                )
                .putExtra(
                    "FIRST_NAME" ,
                    viewModel.regForm.firstName ?: viewModel.regForm.commercialName ?: ""
                )
                .putExtra(
                    "IS_PRO",
                    viewModel.regForm.statusPro!!.isPro
                )
        )
        // The activity's intent data is forwarded before it is finished, and finishing it means
        // back does not lead into registration again.
        requireActivity().finish()
    }

}
