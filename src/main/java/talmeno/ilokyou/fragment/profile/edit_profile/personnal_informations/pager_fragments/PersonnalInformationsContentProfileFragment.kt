/*
 * Edits the user's personal and professional profile inside a pager page by reading and writing
 * the `nextAccount` draft of the activity-scoped `PersonalInformationViewModel`. Each true
 * emission of `accountFetched` records the starting status, and `fillView` copies the draft into
 * the views. The first true emission for each view also runs `setUpListeners`, which attaches
 * text, focus, drop-down, date-picker and address listeners. After that, each edit writes straight
 * back into `nextAccount`, and most of them set `startedEdit`. Address picks go to a search screen
 * and come back through `actResAddress`, routed by `addressSource`. `checkValidity` and
 * `handleError` are public and flag fields from local checks or from an API `CallError`.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName
import com.aminography.primecalendar.civil.CivilCalendar
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.databinding.FragmentPersonnalInformationsContentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.PhoneCertificationStatus
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.cash_balance.KYCValidationDestination
import talmeno.ilokyou.fragment.certif_mobil.CertifyMobileDestination
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationViewModel
import talmeno.ilokyou.fragment.utils.SearchAddressDestination
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.ToolTip
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.contains
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isMail
import talmeno.ilokyou.util.extensions.isNotMail
import talmeno.ilokyou.util.extensions.isNotPhone
import talmeno.ilokyou.util.extensions.isPhone
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.view.AVNewTextFieldDropDownItem

/**
 * Marked for Hilt injection; the activityViewModels delegate below resolves against the hosting
 * activity's view-model store rather than this fragment's.
 */
@AndroidEntryPoint
class PersonnalInformationsContentProfileFragment : Hilt_PersonnalInformationsContentProfileFragment() {

    /**
     * Assigned in onCreateView and read by nearly every method, so a recreated view replaces it
     * with a fresh binding whose views carry no listeners yet.
     */
    lateinit var bind: FragmentPersonnalInformationsContentBinding
    /**
     * accountFetched can emit true more than once. This guard attaches the listeners on the first
     * emission for each view only, so they are never stacked.
     */
    private var listenersReady = false
    /**
     * Set only when the phone-certification screen is launched from setUpCertifBox; onResume then
     * copies certifiedPhone from the shared account into the draft once and clears the flag.
     */
    private var needCheckMobileCertify = false

    /**
     * create() builds the fragment with no arguments; the constants are the French messages passed
     * to onError and to toasts by the validation code below.
     */
    companion object {
        @JvmStatic
        fun create() =
            PersonnalInformationsContentProfileFragment()

        /**Validation errors*/
        private const val pleaseInsert = "Ce champ est requis."
        private const val respectFormat = "Numéro invalide (06xxxxxxxx ou 07xxxxxxxx)."
        private const val mailIncorrect = "E-mail invalide"
        private const val mailNoAt = "Veuillez inclure le \"@\" dans l'adresse e-mail."
        private const val invalidSiret = "Votre numéro Siret ne semble pas valide."
        private const val addressIncorrect = "L'adresse ne semble pas correcte."
    }

    /**
     * Activity-scoped, so any fragment of the same activity using activityViewModels shares this
     * instance, including its nextAccount draft, pending addresses, siretInProgress and
     * startedEdit.
     */
    internal val viewModel: PersonalInformationViewModel by activityViewModels()

    /**
     * Status as of the latest true accountFetched emission; the status drop-down compares each
     * pick against it to decide whether the switch is allowed. It is PARTICULIER until the first
     * emission.
     */
    private var oldStatusPro = StatusPro.PARTICULIER
    /**
     * Tag written by whichever address field was clicked last and read by actResAddress; while it
     * is empty, neither branch of the result's when matches and the picked address is dropped.
     */
    private var addressSource: String = ""

    /**
     * Kept as a property so the launcher exists from construction. On RESULT_OK it reads the
     * picked address from the "address_selected" extra and stores it as the new company or main
     * address, according to addressSource, also showing its fullAddress.
     */
    private val actResAddress = activityForResult { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            @Suppress("DEPRECATION")
            val listAddress = if (Build.VERSION.SDK_INT >= 33)
                result.data?.extras?.getParcelable(
                    "address_selected",
                    ResourceUserAddressModel::class.java)
            else
                result.data?.extras?.getParcelable<ResourceUserAddressModel>("address_selected")
            // A missing address leaves the draft and the fields untouched; a found one marks the
            // form as edited.
            listAddress?.let {
                viewModel.startedEdit = true
                when (addressSource) {
                    "company_address_name" -> {
                        viewModel.newCompanyAddress = it
                        bind.edtAddressPro.setText(it.fullAddress)
                    }

                    "personnal_address" -> {
                        viewModel.newMainAddress = it
                        bind.edtAddress.setText(it.fullAddress)
                    }
                }

            }

        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is a base-class field, assigned before super.onCreate runs.
        matomoScreen = "EditInformation"
        super.onCreate(savedInstanceState)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container; the fragment framework adds the returned root
        // itself.
        bind = FragmentPersonnalInformationsContentBinding.inflate(inflater, container, false)

        // The SIRET hint shows only when the completion data asks for legal details and the stored
        // account (not the draft) is not INDEPENDENT; the status drop-down and the SIRET text
        // listener recompute it later.
        bind.tvInfoSiret.visibility = (if (dataHolder().userCompletion.showLegal &&
            dataHolder().account?.activityStatus?.partProStatus != StatusPro.INDEPENDENT)
                View.VISIBLE
            else
                View.GONE)

        // Tapping the verification title opens a tooltip explaining that these personal details
        // stay private to the user.
        bind.tvVerifPersonnalTitle.setOnDebouncedClickListener {
            ToolTip(requireContext(), "En renseignant ces informations personnelles, vous apportez une réelle valeur ajoutée à votre profil en rassurant les membres Proxima sur votre identité réelle. Ces informations ne seront pas communiquées aux autres membres. Vous seul y avez accès.")
                .show(it)
        }

        return bind.root
    }


    /**
     * Copies the draft into every field and assumes nextAccount is non-null, which holds when the
     * accountFetched observer calls it. Pending picks in newMainAddress and newCompanyAddress win
     * over stored addresses, so a refill after an address search keeps the choice. Once listeners
     * exist, the setText calls below fire them, and those set startedEdit, which is why
     * startedEdit is reset at the end.
     */
    private fun fillView() {

        // Indexing entries by the status's own ordinal returns that same status, so the field
        // shows its editProfileName string, the same labels used to build the status drop-down.
        bind.edtStatus.setTextForce(string(StatusPro.entries[viewModel.nextAccount!!.activityStatus.partProStatus.ordinal].editProfileName))

        viewModel.nextAccount!!.activityStatus.companyStatus?.let {
            // Shows the raw enum name, matching the legal-status drop-down items, which are mapped
            // back by exact name.
            bind.edtLegalStatus.setTextForce(Account.CompanyStatus.entries[it.ordinal].name)

        }


        // Visibility per status is applied before values are set; hidden fields are still filled.
        updateViewWithStatus(viewModel.nextAccount!!.activityStatus.partProStatus)
        // The SIRET field starts with the 14-digit explanation as its error whatever its content;
        // the SIRET text listener clears it once 14 or more characters are present under the
        // legal-details condition.
        bind.edtSiret.onError("Le numéro SIRET se compose de 14 chiffres : les 9 chiffres du Siren + 5 chiffres propres à chaque établissement (NIC).")

        bind.apply {
            edtFirstName.setText(viewModel.nextAccount!!.firstName)
            edtLastName.setText(viewModel.nextAccount!!.lastName ?: "")

            viewModel.nextAccount!!.birthDate?.let {
                edtBirthDate.setText(Formatter.dd_slash_MM_slash_yyyy.print(it))
            }
            // Overrides the layoutPro visibility just set by updateViewWithStatus, using isPro()
            // instead.
            layoutPro.isVisible = viewModel.nextAccount!!.activityStatus.partProStatus.isPro()

            edtSiret.setText(viewModel.nextAccount?.activityStatus?.siret ?: "")
            edtCommercialName.setText(viewModel.nextAccount?.activityStatus?.commercialName ?: "")
            edtApe.setText(viewModel.nextAccount?.activityStatus?.apeCode ?: "")
            // The creation date is shown as dd/MM/yyyy, or empty when the draft has none.
            edtCreate.setText(viewModel.nextAccount!!.activityStatus.createdAt?.let {
                Formatter.dd_slash_MM_slash_yyyy.print(it)
            } ?: "")
            edtRm.setText(viewModel.nextAccount?.activityStatus?.rmNumber)
            edtSocialType.setText(viewModel.nextAccount?.activityStatus?.companyName)
            edtAddressPro.setText(
                (viewModel.newCompanyAddress?.fullAddress
                    ?: viewModel.nextAccount?.activityStatus?.companyAddress?.fullAddress ?: "")
            )
            // Two decimals in the default locale, so 1500 shows as "1500.00" or "1500,00"; the
            // capital listener accepts both by replacing ',' with '.' before parsing.
            edtCapital.setText(viewModel.nextAccount?.activityStatus?.companyCapitalAmount?.let {
                String.format("%.2f", it.toDouble())
            } ?: "")
            edtUrssaf.setText(viewModel.nextAccount?.activityStatus?.urssafNumber)
            // Reflects the view model's siretInProgress; setUpListeners later assigns the checkbox
            // from activityStatus.siretInProgress after attaching its listener.
            cbSiretNotReady.isChecked = viewModel.siretInProgress
            // The SIRET-in-progress button is disabled once the account's
            // missingSiretMoreThan60Days flag is set.
            btnSiretInProgress.enableContent(!viewModel.nextAccount!!.missingSiretMoreThan60Days)

        }
        bind.edtMail.setText(viewModel.nextAccount!!.email)
        bind.edtPhone.setText(viewModel.nextAccount!!.mobilePhone ?: "")
        bind.edtAddress.setText(viewModel.newMainAddress?.fullAddress
            ?: viewModel.nextAccount!!.userAddress.fullAddress)


        viewModel.startedEdit = false
        setUpCertifBox()
    }

    /**
     * Opens a DatePickerDialog on cal's date with a custom title view. DatePickerDialog takes and
     * reports months 0-based, which is why each listener adds 1 before building a Joda DateTime.
     */
    @SuppressLint("SetTextI18n")
    private fun getDatePicker(
        context: Context,
        title: String,
        cal: CivilCalendar,
        listener: DatePickerDialog.OnDateSetListener
    ): DatePickerDialog {
        val datePicker = DatePickerDialog(
            context, R.style.Date_Blue,
            listener,
            cal.year, cal.month, cal.dayOfMonth
        )

        datePicker.setCustomTitle(TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setPadding takes raw pixels, so the 16 top padding isn't scaled by screen density.
            setPadding(0, 16, 0, 0)
            setBackgroundColor(ContextCompat.getColor(context, R.color.blue_50))
            // The title font is loaded from assets on each call, and a missing file would make
            // createFromAsset fail.
            typeface =
                Typeface.createFromAsset(context.assets, "fonts/tt_chocolates_medium.otf")

            setTextColor(ContextCompat.getColor(context, R.color.white))
            textSize = 24F
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            text = title
        })
        return datePicker
    }

    /**
     * For identity, e-mail and phone, a certified state shows the check icon with a short label,
     * and an uncertified one makes the row clickable to start that verification. Click listeners
     * are attached only in the uncertified branches.
     */
    private fun setUpCertifBox() {
        val valid = IconGenerator(IconName.CircleCheck)
            .builder { }
            .build(requireContext())
        if (viewModel.nextAccount!!.isKycValidated) {
            bind.tvVerifId.text = "Identité"
            bind.imgVerifId.setImageDrawable(valid)
        } else
            bind.layoutVerifId.setOnDebouncedClickListener {
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        KYCValidationDestination
                    )
                )
            }
        if (viewModel.nextAccount!!.certifiedEmail) {
            bind.imgVerifMail.setImageDrawable(valid)
            bind.tvVerifMail.text = "E-mail"
        } else
            bind.layoutVerifMail.setOnDebouncedClickListener {
                // Asks the view model to send a verification e-mail, with one callback for the
                // success toast and one for the error toast.
                viewModel.certifyEmail(
                    { PimpMyToast(context).orangeTopToast("Un e-mail de vérification vous a été envoyé.") },
                    { PimpMyToast(context).error() }
                )
            }
        if (viewModel.nextAccount!!.certifiedPhone) {
            bind.imgVerifPhone.setImageDrawable(valid)
            bind.tvVerifPhone.text = "Téléphone mobile"
        }else {
            bind.layoutVerifPhone.setOnDebouncedClickListener {
                // The draft's phone must exist and pass isPhone before certification; otherwise
                // the field is focused, scrolled toward and flagged with the same message as the
                // toast.
                if (viewModel.nextAccount!!.mobilePhone == null) {
                    bind.edtPhone.requestFocus()
                    bind.scrollView4.smoothScrollTo(bind.edtPhone.rootView.x.toInt(), bind.edtPhone.rootView.y.toInt())
                    PimpMyToast(context).orangeTopToast(pleaseInsert)
                    bind.edtPhone.onError(pleaseInsert)
                } else if (viewModel.nextAccount!!.mobilePhone!!.isNotPhone()){
                    bind.edtPhone.requestFocus()
                    bind.scrollView4.smoothScrollTo(bind.edtPhone.rootView.x.toInt(), bind.edtPhone.rootView.y.toInt())
                    PimpMyToast(context).orangeTopToast(respectFormat)
                    bind.edtPhone.onError(respectFormat)
                }else {
                    // Set before launching so onResume refreshes certifiedPhone when the user
                    // comes back from certification.
                    needCheckMobileCertify = true
                    startActivity(
                        NavigatorActivity.newIntent(requireContext(),
                        CertifyMobileDestination(PhoneCertificationStatus.UNCERTIFIED))
                    )
                }
            }
        }
    }

    /**
     * Refreshes only the draft's certifiedPhone from the global account; the certification box
     * itself is not redrawn here.
     */
    override fun onResume() {
        super.onResume()
        if (needCheckMobileCertify) {
            viewModel.nextAccount?.apply {
                certifiedPhone = dataHolder().account?.certifiedPhone ?: false
            }
            needCheckMobileCertify = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, because the new binding's views carry no listeners, so the
        // first emission for this view must attach them again.
        listenersReady = false
        // Only true emissions act: each refills the form from the draft and updates oldStatusPro,
        // while listeners attach on the first one per view.
        viewModel.accountFetched
            .observe(viewLifecycleOwner) {
                if (it) {
                    oldStatusPro = viewModel.nextAccount!!.activityStatus.partProStatus
                    fillView()
                    if (!listenersReady){
                        setUpListeners()
                        listenersReady = true
                    }
                }
            }

    }



    /**
     * Attaches every field listener. Text and pick listeners write into the draft as the user
     * edits, so nextAccount mirrors the form without a read-back step. Focus-loss listeners only
     * flag errors and never write.
     */
    private fun setUpTextListeners() {
        // Items are the CompanyStatus enum names; a pick is mapped back by exact name, and text
        // matching no entry sets companyStatus to null.
        bind.edtLegalStatus.setListDropAdapter(
            Account.CompanyStatus.entries.map {
                DropListLegalStatus(it.name)
        } as ArrayList<DropListLegalStatus>) { view ->
            viewModel.nextAccount?.activityStatus?.companyStatus =
                Account.CompanyStatus.entries.firstOrNull { it.name == view.displayText }
        }

        // ASSOCIATION is offered only when currentUser.proStatus equals 3; otherwise it is
        // filtered out of the list.
        val dropListStatus = if(dataHolder().currentUser.proStatus == 3)
            StatusPro.entries.map { DropListStatus(string(it.editProfileName)) }
        else
            StatusPro.entries.filter { it != StatusPro.ASSOCIATION }.map {
                DropListStatus(string(it.editProfileName))
            }

        bind.edtStatus.setListDropAdapter(dropListStatus as ArrayList<DropListStatus>) {

            // The picked label is mapped back to a StatusPro by comparing editProfileName strings;
            // first throws if no entry matches.
            StatusPro.entries.first {status -> string(status.editProfileName) ==  it.displayText}.let { statusPro ->
                if (oldStatusPro.isPro() && !statusPro.isPro()){
                    GenericPopUpDialog().apply {
                        setTitle("Modification de votre statut impossible")
                        setMessage("Vous devez contacter le Service Clients pour pouvoir modifier votre statut professionnel.")
                        addTextViewButton("OK", R.color.blue_50){
                            openWebPage(Global.zenDeskUri)
                        }
                        show(this@PersonnalInformationsContentProfileFragment.childFragmentManager)
                    }
                    bind.edtStatus.setTextForce(string(oldStatusPro.editProfileName))
                } else if (!oldStatusPro.isPro() && statusPro.isPro()) {
                    viewModel.nextAccount!!.activityStatus.partProStatus = statusPro
                    viewModel.isPro.value = true
                    viewModel.startedEdit = true
                    // isIndependent is true only when INDEPENDENT is picked, so switching to
                    // another status clears it.
                    viewModel.nextAccount?.activityStatus?.isIndependent = statusPro == StatusPro.INDEPENDENT
                    updateViewWithStatus(statusPro)
                } else if (!oldStatusPro.isPro() && !statusPro.isPro()) {
                    viewModel.nextAccount!!.activityStatus.partProStatus = statusPro
                    viewModel.startedEdit = true
                    viewModel.isPro.value = false
                    updateViewWithStatus(statusPro)
                } else {
                    viewModel.isPro.value = true
                    viewModel.nextAccount!!.activityStatus.partProStatus = statusPro
                    viewModel.nextAccount?.activityStatus?.isIndependent = statusPro == StatusPro.INDEPENDENT
                    updateViewWithStatus(statusPro)
                }
                // After any pick, the SIRET hint shows only if the SIRET field is visible and
                // empty; statuses that hide the field also hide the hint.
                bind.tvInfoSiret.visibility = if (bind.edtSiret.isVisible && bind.edtSiret.text.isNullOrEmpty())
                    View.VISIBLE
                else
                    View.GONE
            }
        }



        bind.edtSocialType.doAfterTextChanged {
            viewModel.startedEdit = true
            // The company name is stored as typed, including null.
            viewModel.nextAccount?.activityStatus?.companyName = it
        }

        bind.edtRm.doAfterTextChanged {
            viewModel.startedEdit = true
            // A null RM number is stored as an empty string.
            viewModel.nextAccount?.activityStatus?.rmNumber = it ?: ""
        }

        // The first-name check reads the draft, which the text listener below keeps equal to the
        // field.
        bind.edtFirstName.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && viewModel.nextAccount!!.firstName.isBlank()) {
                bind.edtFirstName.onError(pleaseInsert)
            }
        }
        bind.edtFirstName.doAfterTextChanged {
            viewModel.startedEdit = true
            if (!it.isNullOrBlank()) {
                bind.edtFirstName.clearOnError()
            }
            // The draft's firstName is never set to null here; null text becomes "".
            viewModel.nextAccount!!.firstName = it ?: ""
        }
        bind.edtLastName.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && viewModel.nextAccount!!.lastName.isNullOrBlank()) {
                bind.edtLastName.onError(pleaseInsert)
            }
        }
        bind.edtLastName.doAfterTextChanged {
            viewModel.startedEdit = true
            if (!it.isNullOrBlank()) {
                bind.edtLastName.clearOnError()
            }
            viewModel.nextAccount!!.lastName = it ?: ""
        }

        // On focus loss, a blank phone gets the required message; otherwise text failing
        // isNotPhone gets the format message.
        bind.edtPhone.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (bind.edtPhone.text.isNullOrBlank()) bind.edtPhone.onError(pleaseInsert)
                else if(bind.edtPhone.text.toString().isNotPhone()){
                    bind.edtPhone.onError(respectFormat)
                }
            }
        }
        bind.edtPhone.doAfterTextChanged {
            viewModel.startedEdit = true
            // Stores the raw text even when it is invalid, so checkValidity judges the draft; the
            // error clears only once the text passes isPhone.
            viewModel.nextAccount!!.mobilePhone = it ?: ""
            if(it.toString().isPhone())
                bind.edtPhone.clearOnError()
        }

        bind.edtMail.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Checks run in order: blank, then missing '@', then the general format. Text
                // without '@' therefore gets the specific "@" message rather than the generic one.
                when {
                    bind.edtMail.text.isNullOrBlank() -> bind.edtMail.onError(pleaseInsert)
                    !bind.edtMail.text.toString().contains(arrayOf("@")) -> bind.edtMail.onError(
                        mailNoAt
                    )

                    else -> {

                        if (bind.edtMail.text.toString().isNotMail()) bind.edtMail.onError(
                            mailIncorrect
                        )
                    }
                }
            }
        }
        bind.edtMail.doAfterTextChanged {
            viewModel.startedEdit = true
            // Every edit is stored, valid or not; the error clears only when the text passes
            // isMail.
            viewModel.nextAccount!!.email = it ?: ""
            if (it.toString().isMail())
                bind.edtMail.clearOnError()
        }

        // Each change writes the draft. From 14 characters on, it asks the view model for the
        // SIRET status through a handler bound to this fragment, so every keystroke at that length
        // or beyond starts another lookup.
        bind.edtSiret.apply {
            doAfterTextChanged {
                viewModel.startedEdit = true
                if (!it.isNullOrBlank()) {
                    this@PersonnalInformationsContentProfileFragment.bind.edtSiret.clearOnError()
                }
                viewModel.nextAccount!!.activityStatus.siret = it

                if (it != null && it.isNotBlank() && it.length >= 14)
                    viewModel.getSiretStatus(it, SiretStatusHandler(this@PersonnalInformationsContentProfileFragment))

                // Under the same condition onCreateView uses for the hint, read from the stored
                // account and not the draft, length decides. Example: 13 characters keep the
                // explanation error and the visible hint; the 14th clears the error and hides the
                // hint.
                if (dataHolder().userCompletion.showLegal && dataHolder().account?.activityStatus?.partProStatus != StatusPro.INDEPENDENT) {
                    if (it?.length ?: 0 >= 14) {
                        this@PersonnalInformationsContentProfileFragment.bind.edtSiret.clearOnError()
                    } else
                        this@PersonnalInformationsContentProfileFragment.bind.edtSiret.onError("Le numéro SIRET se compose de 14 chiffres : les 9 chiffres du Siren + 5 chiffres propres à chaque établissement (NIC).")

                    this@PersonnalInformationsContentProfileFragment.bind.tvInfoSiret.visibility = (if ((it?.length ?: 0) >= 14)
                        View.GONE
                    else
                        View.VISIBLE)

                }
            }
            // On focus loss, a null draft SIRET gets the required message, and any shorter than 14
            // characters, including an empty one, gets invalidSiret.
            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (viewModel.nextAccount!!.activityStatus.siret == null)
                        this@PersonnalInformationsContentProfileFragment.bind.edtSiret.onError(pleaseInsert)
                    else if (viewModel.nextAccount!!.activityStatus.siret!!.length < 14)
                        this@PersonnalInformationsContentProfileFragment.bind.edtSiret.onError(invalidSiret)
                }
            }
        }

        bind.edtUrssaf.doAfterTextChanged {
            viewModel.nextAccount?.activityStatus?.urssafNumber = it
        }

        bind.edtCapital.apply {
            // The false argument is passed to the field's own currency filter, which limits what
            // can be typed here.
            addCurrencyFilter(false)
            doAfterTextChanged {
                if (!it.isNullOrBlank()) {
                    // A lone '-' is skipped since it can't be parsed, and blank text keeps the
                    // previously stored amount. Example: "1250,5" is stored as 1250.5.
                    if (it.length == 1 && it.contains(arrayOf("-"))) return@doAfterTextChanged
                    val capital = it.replace(",", ".").toDouble()
                    viewModel.nextAccount?.activityStatus?.companyCapitalAmount = capital
                }
            }
        }

        bind.edtCommercialName.doAfterTextChanged {
            viewModel.startedEdit = true
            if (!it.isNullOrBlank())
                bind.edtCommercialName.clearOnError()
            viewModel.nextAccount!!.activityStatus.commercialName = it
        }

        // On focus loss with a blank commercial name, only ENTREPRISE and AUTO_ENTREPRENEUR are
        // flagged as required; every other status clears the error.
        bind.edtCommercialName.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && viewModel.nextAccount!!.activityStatus.commercialName.isNullOrBlank()) {
                when(viewModel.nextAccount!!.activityStatus.partProStatus) {
                    StatusPro.ENTREPRISE -> {
                        bind.edtCommercialName.onError(pleaseInsert)
                    }
                    StatusPro.AUTO_ENTREPRENEUR -> bind.edtCommercialName.onError(pleaseInsert)
                    else -> bind.edtCommercialName.clearOnError()
                }
            }
        }


        bind.edtBirthDate.setOnClick {

            // The date 18 years back becomes the picker's maxDate and the date 115 years back its
            // minDate, so only ages 18 to 115 can be picked. The picker opens on the 18-year date
            // when no birth date is set.
            val maxDate = CivilCalendar(locale = Locale.FRANCE).apply { add(Calendar.YEAR, -18) }
            val minDate = CivilCalendar(locale = Locale.FRANCE).apply { add(Calendar.YEAR, -115) }
            val cal = if (viewModel.nextAccount!!.birthDate == null) maxDate
            else CivilCalendar(locale = Locale.FRANCE).apply { time = viewModel.nextAccount!!.birthDate!!.toDate() }

            getDatePicker(bind.root.context, "Date de naissance", cal)
            { _, year, month, dayOfMonth ->
                val birthDate = DateTime(year, month + 1, dayOfMonth, 0, 1)
                viewModel.nextAccount!!.birthDate = birthDate

                bind.edtBirthDate.clearOnError()
                viewModel.startedEdit = true
                bind.edtBirthDate.setText(Formatter.dd_slash_MM_slash_yyyy.print(birthDate))

            }.apply {
                // Both bounds are epoch milliseconds taken from the calendars' time.
                datePicker.minDate = minDate.time.time
                datePicker.maxDate = maxDate.time.time
            }.show()
        }
        // Opens on the stored creation date, or on today when none is set; maxDate is today, so
        // only past or current dates can be picked, with no lower bound.
        bind.edtCreate.setOnClick {
            getDatePicker(
                requireContext(),
                "Date de création",
                viewModel.nextAccount!!.activityStatus.createdAt?.let {
                    CivilCalendar(locale = Locale.FRANCE).apply { time = it.toDate() }
                } ?: CivilCalendar(locale = Locale.FRANCE))
            { _, year, month, dayOfMonth ->
                val createdAt = DateTime(year, month + 1, dayOfMonth, 0, 1)
                viewModel.nextAccount!!.activityStatus.createdAt = createdAt
                viewModel.startedEdit = true
                bind.edtCreate.setText(Formatter.dd_slash_MM_slash_yyyy.print(createdAt))
            }.apply {
                datePicker.maxDate = CivilCalendar(locale = Locale.FRANCE).time.time
            }.show()
        }

        // Blank input is ignored, so clearing the field leaves the previous APE code in the draft.
        bind.edtApe.doAfterTextChanged {
            viewModel.startedEdit = true
            if (!it.isNullOrBlank()) {
                viewModel.nextAccount!!.activityStatus.apeCode = it.toString()
            }


        }
    }

    /**
     * Drop-down items carry only their display text, and picks are mapped back to enums by that
     * text.
     */
    data class DropListLegalStatus(override var displayText: String) : AVNewTextFieldDropDownItem

    data class DropListStatus(override var displayText: String) : AVNewTextFieldDropDownItem

    /**
     * Both address fields open the same search screen prefilled with their current text. There is
     * one launcher, so addressSource must be set before each launch to route the result.
     */
    private fun setupLocationListener() {

        bind.edtAddress.setOnClick {
            addressSource = "personnal_address"
            actResAddress
                .launch(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        SearchAddressDestination(bind.edtAddress.text)
                    )
                )
        }
        bind.edtAddressPro.setOnClick {
            addressSource = "company_address_name"
            actResAddress
                .launch(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        SearchAddressDestination(bind.edtAddressPro.text)
                    )
                )
        }

    }


    /**
     * Shows or hides the pro block and its fields per status, and sets the identity title and
     * whether the first name can be edited. Hidden fields are not cleared here, so their text and
     * the draft's values remain. Statuses without a branch change nothing.
     */
    private fun updateViewWithStatus(statusPro: StatusPro) {

        when (statusPro) {
            StatusPro.PARTICULIER -> {
                bind.layoutPro.ensureGone()
                bind.tvIdTitle.text = "Mon Identité"
                bind.edtFirstName.enableContent(false)
            }

            StatusPro.ENTREPRISE -> {

                bind.apply {
                    layoutPro.ensureVisible()
                    edtApe.ensureVisible()
                    edtSiret.ensureVisible()
                    btnSiretInProgress.ensureVisible()
                    edtUrssaf.ensureGone()
                    edtLegalStatus.ensureVisible()
                    edtSocialType.ensureVisible()
                    edtAddressPro.ensureVisible()
                    edtCapital.ensureVisible()
                    edtCreate.ensureVisible()
                    edtCommercialName.ensureVisible()
                }
                bind.tvIdTitle.text = "Mon identité"
                bind.edtFirstName.enableContent(true)
            }

            StatusPro.AUTO_ENTREPRENEUR -> {
                bind.apply {
                    layoutPro.ensureVisible()
                    edtApe.ensureVisible()
                    edtSiret.ensureVisible()
                    btnSiretInProgress.ensureVisible()
                    edtUrssaf.ensureGone()
                    edtLegalStatus.ensureGone()
                    edtSocialType.ensureVisible()
                    edtAddressPro.ensureVisible()
                    edtCapital.ensureGone()
                    edtCreate.ensureVisible()
                    edtCommercialName.ensureVisible()
                }
                bind.tvIdTitle.text = "Mon identité"
                bind.edtFirstName.enableContent(false)
            }

            StatusPro.INDEPENDENT -> {
                bind.apply {
                    layoutPro.ensureVisible()
                    edtApe.ensureVisible()
                    edtSiret.ensureGone()
                    btnSiretInProgress.ensureGone()
                    edtUrssaf.ensureVisible()
                    edtLegalStatus.ensureGone()
                    edtSocialType.ensureGone()
                    edtAddressPro.ensureVisible()
                    edtCapital.ensureGone()
                    edtCreate.ensureGone()
                    edtCommercialName.ensureGone()
                }
                bind.tvIdTitle.text = "Mon identité"
                bind.edtFirstName.enableContent(false)
            }

            StatusPro.ASSOCIATION -> {

                bind.layoutPro.ensureGone()
                bind.tvIdTitle.text = "Identité du représentant légal"
                bind.edtFirstName.enableContent(true)
            }

            else -> {}
        }
    }


    /**
     * Runs once per view, after fillView. The checked states are assigned after their listeners
     * are attached, so any change from what fillView set goes through the listener and updates the
     * view model and the SIRET field.
     */
    private fun setUpListeners() {
        setUpTextListeners()
        setupLocationListener()
        bind.apply {
            // The button only toggles the checkbox, so both routes go through the single
            // checked-change listener below.
            btnSiretInProgress.setOnDebouncedClickListener {
                cbSiretNotReady.isChecked = !cbSiretNotReady.isChecked
            }

            cbSiretNotReady.setOnCheckedChangeListener { _, isChecked ->
                viewModel.siretInProgress = isChecked
                // Checking disables the SIRET field and clears its error; unchecking re-enables it
                // and shows the 14-digit explanation again when fewer than 14 characters are
                // present.
                if (isChecked) {
                    edtSiret.apply {
                        clearOnError()
                        enableContent(false)

                    }
                } else {
                    edtSiret.apply {
                        enableContent(true)
                        if (text!!.length < 14)
                            onError("Le numéro SIRET se compose de 14 chiffres : les 9 chiffres du Siren + 5 chiffres propres à chaque établissement (NIC).")
                    }
                }
            }
            cbSiretNotReady.isChecked = viewModel.nextAccount!!.activityStatus.siretInProgress

            btnArtisan.setOnDebouncedClickListener {
                cbArtisan.isChecked = !cbArtisan.isChecked
            }

            // The RM number field is visible only while the certified craftsman box is checked,
            // and the flag is written to the draft.
            cbArtisan.setOnCheckedChangeListener { _, isChecked ->
                viewModel.nextAccount?.activityStatus?.isCertifiedCraftsMan = isChecked
                edtRm.isVisible = isChecked
            }
            cbArtisan.isChecked = viewModel.nextAccount!!.activityStatus.isCertifiedCraftsMan
        }

    }

    /**
     * Flags every invalid field and brings the last one found into view.
     */
    fun checkValidity(): Boolean {
        // Returns false without flagging anything when the fragment is detached or no draft
        // exists.
        if (!isAdded)
            return false
        val nexAccount = viewModel.nextAccount ?: return false

        // Each failing check overwrites firstError, so the field focused in the end follows the
        // last failure in this order: phone, e-mail, SIRET, birth date, last name.
        var firstError: View? = null
        var flag = true

        if (nexAccount.mobilePhone == null){
            firstError = bind.edtPhone
            bind.edtPhone.onError(pleaseInsert)
            flag = false
        }
        else if (nexAccount.mobilePhone!!.isNotPhone()) {
            firstError = bind.edtPhone
            bind.edtPhone.onError(respectFormat)
            flag = false
        }

        if (nexAccount.email.isBlank()) {
            firstError = this@PersonnalInformationsContentProfileFragment.bind.edtMail
            this@PersonnalInformationsContentProfileFragment.bind.edtMail.onError(
                pleaseInsert
            )
            flag = false
        }

        if (nexAccount.email.isNotMail()) {
            firstError = this@PersonnalInformationsContentProfileFragment.bind.edtMail
            // The '@' test reads the field text while the other e-mail checks read the draft; the
            // text listener keeps them equal.
            if (!bind.edtMail.text.toString().contains(arrayOf("@"))) {
                this@PersonnalInformationsContentProfileFragment.bind.edtMail.onError(
                    mailNoAt
                )
            } else {
                this@PersonnalInformationsContentProfileFragment.bind.edtMail.onError(
                    mailIncorrect
                )
            }
            flag = false
        }

        // SIRET is required only for a pro status when siretInProgress is off. Null or empty gets
        // the required message, and fewer than 14 characters gets invalidSiret; for example "1234"
        // fails with invalidSiret.
        if (nexAccount.activityStatus.partProStatus.isPro() && !viewModel.siretInProgress) {
            when {
                nexAccount.activityStatus.siret.isNullOrEmpty() -> {
                    firstError = this@PersonnalInformationsContentProfileFragment.bind.edtSiret
                    this@PersonnalInformationsContentProfileFragment.bind.edtSiret.onError(
                        pleaseInsert
                    )
                    flag = false
                }

                nexAccount.activityStatus.siret!!.length < 14 -> {
                    firstError = this@PersonnalInformationsContentProfileFragment.bind.edtSiret
                    this@PersonnalInformationsContentProfileFragment.bind.edtSiret.onError(
                        invalidSiret
                    )
                    flag = false
                }

            }
        }
        if (nexAccount.birthDate == null) {
            firstError = this@PersonnalInformationsContentProfileFragment.bind.edtBirthDate
            this@PersonnalInformationsContentProfileFragment.bind.edtBirthDate.onError(
                pleaseInsert
            )
            flag = false
        }
        // The last name is checked from the field text, unlike the other checks, which read the
        // draft.
        if (bind.edtLastName.text.isNullOrBlank()) {
            firstError = this@PersonnalInformationsContentProfileFragment.bind.edtLastName
            this@PersonnalInformationsContentProfileFragment.bind.edtLastName.onError(
                pleaseInsert
            )
            flag = false
        }
        firstError?.let {
            // Clearing first makes requestFocus a real focus change even if the field already had
            // focus. Other views are scrolled to by mapping their bounds into the scroll view's
            // coordinates and centring on them.
            if (it is TextInputEditText) {
                it.clearFocus()
                it.requestFocus()
            } else {
                val scrollBounds = Rect()
                it.getDrawingRect(scrollBounds)
                bind.scrollView4.offsetDescendantRectToMyCoords(it, scrollBounds)
                bind.scrollView4.smoothScrollTo(scrollBounds.centerX(), scrollBounds.centerY())
            }
        }
        if (!flag)
            PimpMyToast(context).orangeTopToast("Le formulaire contient une ou des erreurs.")

        return flag
    }


    /**
     * Shows an API error on the matching fields or as a toast.
     */
    fun handleError(e: CallError) {
        // Nothing is shown when the error carries no apiError.
        val toast = PimpMyToast(context)
        e.apiError?.let { apiError ->
            when (apiError.apiErrorEnum) {
                ApiErrors.BAD_POSTAL_ADDRESS -> {
                    toast.orangeTopToast("Adresse invalide")
                    bind.edtAddress.onError(apiError.content)
                }

                ApiErrors.MISSING_OR_BAD_PARAMETER -> {
                    // Each server field error is routed by fieldName to its input; city,
                    // postal_code and address all land on the address field, and unknown names are
                    // ignored.
                    apiError.errors.forEach {
                        when (it.fieldName) {
                            "city" -> bind.edtAddress.onError(it.message)
                            "postal_code" -> bind.edtAddress.onError(it.message)
                            "mobile_phone" -> bind.edtPhone.onError(it.message)
                            "last_name" -> bind.edtLastName.onError(it.message)
                            "address" -> bind.edtAddress.onError(it.message)
                            "birth_date" -> bind.edtBirthDate.onError(it.message)
                            "ape_code" -> bind.edtApe.onError(it.message)
                            "siret" -> bind.edtSiret.onError(it.message)
                            "email_address" -> bind.edtMail.onError(it.message)
                            "commercial_name" -> bind.edtCommercialName.onError(it.message)
                        }
                    }
                    PimpMyToast(context).orangeTopToast("Le formulaire contient une ou des erreurs.")
                }

                ApiErrors.SIRET_REQUIRED -> {
                    toast.orangeTopToast("Numéro SIRET requis")
                    bind.edtSiret.onError("Numéro SIRET requis")
                }

                ApiErrors.INVALID_SIRET -> {
                    toast.orangeTopToast("Numéro SIRET invalid")
                    bind.edtSiret.onError(invalidSiret)
                }
                // Same refusal dialog as the status drop-down uses when leaving a pro status.
                ApiErrors.CANNOT_CHANGE_PART_PRO_STATUS -> GenericPopUpDialog().apply {
                    setTitle("Modification de votre statut impossible")
                    setMessage("Vous devez contacter le Service Clients pour pouvoir modifier votre statut professionnel.")
                    addTextViewButton("OK", R.color.blue_50){
                        openWebPage(Global.zenDeskUri)
                    }
                    show(this@PersonnalInformationsContentProfileFragment.childFragmentManager)
                }
                ApiErrors.MOBILE_PHONE_ALREADY_USED -> {
                    bind.edtPhone.onError(apiError.title)
                    toast.error(e)
                }
                // Both e-mail errors show the server's title on the e-mail field plus the generic
                // error toast built from the call error.
                ApiErrors.INVALID_EMAIL_ADDRESS, ApiErrors.EXISTING_USER_ACCOUNT_EMAIL_ADDRESS -> {
                    bind.edtMail.onError(apiError.title)
                    toast.error(e)
                }
                else -> toast.redTopToast("Une erreur est survenue lors de la mise à jour du profil.")
            }
        }
    }

}
