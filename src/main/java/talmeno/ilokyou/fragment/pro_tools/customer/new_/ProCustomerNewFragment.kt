/*
 * Creates a new pro-tools customer, or edits an existing one, in a form. It can also first show a
 * found contact before opening that form. create() sets plain fields on a new instance. onCreate
 * resets the activity-scoped ProCustomerViewModel.regForm and seeds it from those fields.
 * onCreateView then builds either the found-contact layout or the form layout. In the form, text
 * watchers copy every edit into both regForm and the passed customer object. The valid button runs
 * checkFormValidity and then nextStep. nextStep picks addCustomer, patchCustomer or editCustomer
 * from the ProCustomerType flags. When the flow was started from an order, the result goes back
 * through the activity-scoped ProOrderNewViewModel.selectedUser.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.new_

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProClientNewBinding
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel.Companion.RegisterForm
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel.Companion.SourcesTypes
import talmeno.ilokyou.fragment.pro_tools.customer.view.ProCustomerFragment
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.contains
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isMail
import talmeno.ilokyou.util.extensions.isNotMail
import talmeno.ilokyou.util.extensions.isNotPhone
import talmeno.ilokyou.util.extensions.isPhone
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.toEditable

class ProCustomerNewFragment : BaseFragment() {


    /**
     * Assigned in onCreateView; every setUp method reads it, so none of them may run before the
     * view is inflated.
     */
    internal lateinit var bind: FragmentProClientNewBinding

    /**
     * Pre-filled number from create(). It is shown in edtPhone, and the add path writes it back
     * into regForm.phoneNumber just before addCustomer.
     */
    private var phone: String = ""
    /**
     * Copied into regForm.sourcesTypes in onCreate.
     */
    private var from = SourcesTypes.PhoneNumber
    /**
     * Its flags (edit, showFounded, existing, fromOrder) choose which layout is built and which
     * save call nextStep makes.
     */
    private var proCustomerType: ProCustomerType = ProCustomerType.NewFromPhoneList

    /**
     * When set, the form is pre-filled from it and the watchers change this same instance.
     * patchCustomer and editCustomer therefore receive the edited values.
     */
    private var customer: Customer? = null
    /**
     * When true, the invoice-completion title is used and a blank address is flagged as required
     * on entry.
     */
    private var forceMissing = false

    /**
     * Read only by the edit-from-order branch of nextStep. When it is null, that branch makes no
     * network call.
     */
    private var orderId: Long? = null

    /**
     * Public so a caller can assign it after create(); no code in this file invokes it.
     */
    var onSuccess: ((Customer) -> Unit)? = null

    /**
     * Activity-scoped, so regForm and its save calls are shared with other fragments of the same
     * activity.
     */
    private val viewModel: ProCustomerViewModel by activityViewModels()
    /**
     * Activity-scoped order view model; writing selectedUser here is how a chosen or created
     * customer reaches the order screen.
     */
    internal val vm: ProOrderNewViewModel by activityViewModels()


    /**
     * A fresh RegisterForm replaces any form left by an earlier screen, so no old field values are
     * sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.regForm = RegisterForm()
        viewModel.regForm.sourcesTypes = from
        customer?.let { user ->
            viewModel.regForm.avUserId = user.avId
            // ifEmpty maps only an empty token to null; a token made of spaces is kept as it is.
            viewModel.regForm.tokenAdd = user.tokenAdd.ifEmpty { null }
        }

    }


    /**
     * Inflates the binding, applies the settings shared by both modes, then hands off to one of
     * the two setUp paths.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        bind = FragmentProClientNewBinding.inflate(inflater, container, false)

        // The phone input is always hidden; the number comes from the phone field set by create().
        bind.edtLayoutPhone.ensureGone()

        // The update-customer checkbox only has meaning in edit mode; setUpViewBasics may hide it
        // again when the customer cannot be saved.
        bind.cbPatch.visibility = if (!proCustomerType.edit) GONE else VISIBLE

        // The keyboard is dismissed before navigating back, so it does not stay open over the
        // previous screen.
        bind.appBar.setNavigationOnClickListener {
            Keyboard.forceDismiss(bind.root)
            activity?.onBackPressedDispatcher?.onBackPressed()

        }

        // showFounded picks the found-contact summary; otherwise the editable form is built
        // directly.
        if (proCustomerType.showFounded) setUpViewForFounded()
        else setUpViewBasics()

        return bind.root

    }

    // ------ Set up Views ------

    private fun setUpAvatarView() {


        // Both flags use isNullOrBlank, so a name made only of spaces counts as missing.
        val lastNameMissing = customer?.lastName.isNullOrBlank()
        val firstNameMissing = customer?.firstName.isNullOrBlank()

        // Throws if no customer was passed; this method is only reached from setUpViewForFounded,
        // which also needs one.
        val user = customer!!

        // Picks the initials and the display name. Example: first "Abc", last "Def" gives "AD" and
        // "Abc Def"; with only last "Def" it gives "D" and "Def"; with both missing, firstLetter()
        // supplies the initial and the name is empty.
        val (inInitial, name) = when {
            lastNameMissing && firstNameMissing -> user.firstLetter().toString() to ""
            firstNameMissing -> user.lastName!!.first().toString() to user.lastName!!
            !lastNameMissing && !firstNameMissing -> "${user.firstName.first()}${user.lastName!!.first()}" to "${user.firstName} ${user.lastName!!}"
            else -> "${user.firstName.first()}" to user.firstName

        }

        user.avatar.let {

            // The literal "NoAvatar" means no picture, so the initials are shown without
            // attempting a load.
            val isNoAvatar = it == "NoAvatar"

            if (isNoAvatar) {

                bind.tvNoPic.text = inInitial
                bind.imgAvatar.ensureGone()

            } else {
                bind.imgAvatar.ensureVisible()

                // If loading fails, the view falls back to the same initials text as the no-avatar
                // case.
                bind.imgAvatar.load(it) {
                    onError = {
                        bind.imgAvatar.ensureGone()
                        bind.tvNoPic.text = inInitial
                    }

                }

            }

        }

        bind.tvName.text = name


    }

    /**
     * Focus listeners show errors when a field loses focus. Text watchers copy each edit into
     * regForm and the customer, and clear errors or show a green check once the input is valid.
     */
    private fun setUpTextListeners() {

        /* Erreur affichée lorsque le numéro ne respecte pas le format mobile */
        val respectMobilePhoneFormatErrorText: String = string(R.string.respect_mobile_format)

        /* Erreur affichée lorsque l'adresse mail ne contient pas de caractère "@" */
        val checkMailFormatErrorText: String = string(R.string.new_customer_view_error_save_customer)

        /* Erreur affichée lorsque l'adresse mail contient un "@" mais reste invalide */
        val mailIncorrectErrorText: String = string(R.string.new_customer_view_error_save_customer)

        /* Erreur prévenir que le champ est requis */
        val requiredFieldText: String = string(R.string.required_field)

        bind.edtFirstName.addTextChangedListener(object : TextWatcher {


            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The customer's first name is stored as a non-null string, so a null Editable
                // becomes "" here, while regForm receives null.
                customer?.firstName = s?.toString() ?: ""

                viewModel.regForm.firstName = s?.toString()
            }

        })

        /* Vérifier "Le nom de famille" */

        bind.edtLastName.setOnFocusChangeListener { v, hasFocus ->

            if (!hasFocus) {

                /* Si le champ saisie du nom de famille est vide */

                if (bind.edtLastName.text.isNullOrBlank()) {

                    // Set only when focus leaves an empty field; the watcher below clears it once
                    // any non-blank text is typed.
                    bind.edtLayoutLastName.error = requiredFieldText

                }

            }

        }
        bind.edtLastName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {


                // The error is only cleared, never set, here; setting it is left to the focus
                // listener and to checkFormValidity.
                if (!s.isNullOrBlank()) {

                    /* Suppression de la mention d'obligation */

                    bind.edtLayoutLastName.error = null

                }

                viewModel.regForm.lastName = s?.toString()


                customer?.let { user ->
                    user.lastName = s?.toString()
                }

            }

        })

        /* Vérifier "Le numéro de téléphone" */

        bind.edtPhone.setOnFocusChangeListener { v, hasFocus ->

            /* Si le champ de saisie du numéros de téléphone n'est plus en focus */
            /* Si le champ de saisie du numéros de téléphone ne correspond pas à un numéro de téléphone */

            if (!hasFocus) {

                // On blur, non-empty text gets the mobile-format error if isNotPhone, and empty
                // text gets the required-field error.
                if (!bind.edtPhone.text.isNullOrBlank()) {

                    if (bind.edtPhone.text.toString().isNotPhone()) {

                        bind.edtLayoutPhone.error = respectMobilePhoneFormatErrorText

                    }

                } else {

                    bind.edtLayoutPhone.error = requiredFieldText

                }

            }


        }

        bind.edtPhone.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                viewModel.regForm.phoneNumber = s?.toString()
                customer?.let { pair -> pair.phone = s?.toString() ?: "" }

                // A valid number clears any error and shows a green check icon; an invalid one
                // only removes the icon and keeps any existing error.
                if (s.toString().isPhone()) {


                    bind.edtLayoutPhone.error = null
                    bind.edtLayoutPhone.endIconDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_circle_green
                    )
                    bind.edtLayoutPhone.setEndIconTintList(ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.green_50
                    ))

                } else {
                    bind.edtLayoutPhone.endIconDrawable = null

                }

            }

        })
        // Assigned after the watcher is attached, so the watcher runs at once and copies the
        // number into regForm and the customer.
        bind.edtPhone.text = phone.toEditable()

        /* Vérifier "L'adresse e-mail" */

        bind.edtEmail.setOnFocusChangeListener { v, hasFocus ->

            /* Si le champ de saisie de l'adresse mail n'est plus en focus */

            if (!hasFocus) {

                /* Si le champ de saisie de l'adresse mail n'est pas vide */
                /* Si le champ de saisie de l'adresse mail contient un caractère "@" */

                if (!bind.edtEmail.text.isNullOrBlank()) {

                    // On blur, the error depends on the text: no "@" gives the format error, "@"
                    // with an invalid address gives the invalid-address error, and a valid or
                    // empty value clears it.
                    if (bind.edtEmail.text.toString().contains("@")) {

                        /* Si le champ de saisie du mail ne correspond pas à une adresse mail */

                        if (bind.edtEmail.text.toString().isNotMail()) {

                            bind.edtLayoutEmail.error = mailIncorrectErrorText

                        } else {

                            bind.edtLayoutEmail.error = null

                        }

                    } else {

                        bind.edtLayoutEmail.error = checkMailFormatErrorText

                    }

                } else {

                    bind.edtLayoutEmail.error = null

                }

            }

        }

        // Mirrors the email into regForm and the customer, and adds a green check while the text
        // is a valid address.
        bind.edtEmail.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                viewModel.regForm.email = s?.toString()
                customer?.let { user ->
                    user.email = s.toString()
                }



                if (s.toString().isMail()) {

                    bind.edtLayoutEmail.error = null
                    bind.edtLayoutEmail.endIconDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_circle_green
                    )
                    bind.edtLayoutEmail.setEndIconTintList(ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.green_50
                    ))


                } else {

                    bind.edtLayoutEmail.endIconDrawable = null

                }

            }

        })

        // Commercial name is optional: no validation, only copied into the customer and regForm.
        bind.edtComName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                customer?.let { user ->
                    user.commercialName = s.toString()
                }
                viewModel.regForm.commercialName = s.toString()

            }

        })

        // The address has no format check; typing anything clears the required error that
        // forceMissing may have set.
        bind.edtAddress.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {

                customer?.let { user ->
                    user.address = s?.toString() ?: ""
                }

                viewModel.regForm.address = s?.toString() ?: ""


                if (!s.isNullOrEmpty()) bind.edtLayoutAddress.error = null

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    /**
     * Builds the editable form. It runs from onCreateView, or from the found-contact button when
     * the contact is not an existing one.
     */
    private fun setUpViewBasics() {

        /* Champ de saisie obligatoire */

        val fieldRequired: String = string(R.string.required_field)
        // Seeded before the listeners exist, so regForm already holds the number even if edtPhone
        // never changes.
        viewModel.regForm.phoneNumber = phone
        // Listeners are attached before the pre-fill below, so each assignment of a field's text
        // runs its watcher. That writes the customer's values into regForm too.
        setUpTextListeners()

        bind.layoutFounded.ensureGone()
        bind.layoutNotFound.ensureVisible()

        bind.edtPhone.text = phone.toEditable()

        customer?.let { user ->

            bind.btnValid.text = string(R.string.valid_cta)

            // The address is always copied into the form, even when it is blank.
            bind.edtAddress.text = user.address.toEditable()

            // When the customer has an avId, the email field is hidden and checkMail is turned
            // off, so checkFormValidity skips email.
            if (user.avId == null) {
                bind.edtEmail.text = user.email.toEditable()

            } else {
                bind.edtLayoutEmail.ensureGone()
                checkMail = false
            }

            bind.edtComName.text = (user.commercialName ?: "").toEditable()

            bind.edtLastName.text = (user.lastName ?: "").toEditable()

            bind.edtFirstName.text = user.firstName.toEditable()

            // Overrides the onCreateView setting: the update-customer checkbox appears only if the
            // customer can be saved and the screen is in edit mode.
            bind.cbPatch.visibility =
                if (user.canSave && proCustomerType.edit) VISIBLE else GONE

        }

        if (proCustomerType.edit) bind.appBar.setTitle(
            string(R.string.new_customer_view_edit_customer))

        // Runs after the edit title, so with both set the invoice-completion title is the one
        // shown.
        if (forceMissing) {
            bind.appBar.setTitle(string(R.string.new_customer_view_edit_customer_invoice))

            if (customer?.address.isNullOrBlank()) {
                bind.edtLayoutAddress.error = fieldRequired
            }
        }


        bind.btnValid.let {
            // checkFormValidity returns true when the form is invalid, so nextStep runs only on
            // false.
            it.setOnDebouncedClickListener {

                checkFormValidity().let { notValid ->

                    if (!notValid) nextStep()

                }


            }
        }



    }

    /**
     * Shows the found contact. An existing contact opened from an order is selected and the screen
     * closes. An existing contact opened elsewhere opens its detail screen. A non-existing contact
     * switches to the form on click.
     */
    private fun setUpViewForFounded() {

        bind.layoutFounded.ensureVisible()
        bind.layoutNotFound.ensureGone()

        if (proCustomerType.existing) {

            bind.tvCoachTop.text =
                string(R.string.new_customer_view_contact_already_exists)

            if (proCustomerType.fromOrder) {
                bind.btnValid.text = string(R.string.valid_cta)

                bind.btnValid.setOnDebouncedClickListener {
                    customer?.let { user ->
                        vm.selectedUser.value = user
                        // vm.selectedUser is set before going back, so the order screen sees the
                        // chosen customer when it resumes.
                        activity?.onBackPressedDispatcher?.onBackPressed()

                    }
                }

            } else {
                bind.btnValid.text =
                    string(R.string.new_customer_view_see_customer_details)


                bind.btnValid.setOnDebouncedClickListener {

                    customer?.let { user ->

                        parentFragmentManager.replace(
                            ProCustomerFragment.create(user.id, false, true),
                            addToBackStack = true,
                        )

                    }

                }
            }


        } else {

            bind.btnValid.text = string(R.string.valid_cta)
            bind.btnValid.setOnDebouncedClickListener {

                // Reuses this fragment's view: it swaps the visible layouts and builds the form in
                // place, with no navigation.
                setUpViewBasics()

            }
        }

        setUpAvatarView()

        // Throws if no customer was passed, as setUpAvatarView does.
        bind.tvSecondary.text = customer!!.locationFormatted

    }

    // --------------------------

    private var checkMail = true

    /**
     * Vérification de la validité du formulaire
     */

    private fun checkFormValidity(): Boolean {

        /* Erreur affichée lorsque l'adresse mail ne contient pas de caractère "@" */
        val checkMailFormatErrorHint =


            string(R.string.new_customer_view_error_save_customer)

        /* Erreur affichée lorsque l'adresse mail contient un "@" mais reste invalide */
        val checkMailFormatErrorText: String = string(R.string.new_customer_view_error_save_customer)

        /* Erreur d'exception lors de la saisie d'un nom de famille */
        val errorTexteLastName: String = string(R.string.new_customer_view_error_save_customer)

        /* Erreur d'exception lors de la saisie d'un prénom */
        val errorTexteFirstName: String = string(R.string.new_customer_view_error_save_customer)

        /* Erreur prévenir que le champ nom de famille est requis */
        val requiredFieldText: String = string(R.string.required_field)

        // Collects failures instead of returning early, so email and last-name errors are shown
        // together in one pass.
        var notValid = false

        /* Si le champ de saisie de l'adresse mail n'est pas vide */
        /* Si le champ de saisie de l'adresse mail contient un caractère "@" */

        if (checkMail) {
            // An empty email is accepted; only a non-empty value must pass isNotMail.
            if (!bind.edtEmail.text.isNullOrBlank()) {

                if (bind.edtEmail.text.toString().isNotMail()) {

                    bind.edtLayoutEmail.error =
                        if (bind.edtEmail.text.toString().contains("@")) checkMailFormatErrorText
                        else checkMailFormatErrorHint
                    notValid = true


                }
            }
        }

        // The last name is required: letters, French accented letters, spaces, apostrophes and
        // hyphens, and at least 3 characters. Example: "Ab" passes the pattern but fails the
        // length check; a value containing a digit gets the invalid-name error.
        if (!bind.edtLastName.text.isNullOrBlank()) {

            /* Expression régulière régissant les saisies des champs nom de famille et prénom */
            val regex = Regex("[a-zA-Z àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ'-]+")

            /* Nom de famille invalide */
            if (!bind.edtLastName.text.toString().matches(regex)) {

                bind.edtLayoutLastName.error = errorTexteLastName
                notValid = true

            } else if ((bind.edtLastName.text?.length ?: 0) < 3) {
                bind.edtLayoutLastName.error = "Minimum 3 caractères"
                notValid = true

            }

        } else {
            bind.edtLayoutLastName.error = requiredFieldText
            notValid = true

        }

        // The first name is optional, but a non-blank value must match the same pattern. A
        // mismatch returns at once, so only the checks already run have set their errors.
        if (!bind.edtFirstName.text.isNullOrBlank()) {
            /* Expression régulière régissant les saisies des champs nom de famille et prénom */

            val regex = Regex("[a-zA-Z àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ'-]+")

            /* Prénom invalide */
            if (!bind.edtFirstName.text.toString().matches(regex)) {
                bind.edtLayoutFirstName.error = errorTexteFirstName
                return true
            }

        }


        // True means invalid.
        return notValid

    }

    /**
     * Shows progress and disables the button to block repeat saves. Every error callback undoes
     * both.
     */
    private fun nextStep() {
        bind.pgbValid.ensureVisible()
        bind.btnValid.isEnabled = false
        // Editing from an order: when the checkbox is ticked, the customer record is patched first
        // and linked to the order only after that succeeds; otherwise it is only linked.
        if (proCustomerType.edit && proCustomerType.fromOrder) {
            orderId?.let { orderIdNotNull ->

                customer?.let { user ->

                    if (bind.cbPatch.isChecked) {
                        viewModel.patchCustomer(user, onError = {
                            PimpMyToast(context).error(it)
                            bind.pgbValid.ensureGone()
                            bind.btnValid.isEnabled = true

                        }) {

                            editOrderCustomer(orderIdNotNull,user)

                        }
                    } else {
                        editOrderCustomer(orderIdNotNull,user)
                    }
                }


            }


        } else if (!proCustomerType.edit) {

            // Overwrites whatever the phone watcher stored with the number passed to create().
            viewModel.regForm.phoneNumber = phone

            viewModel.addCustomer(onError = {
                PimpMyToast(context).error(it)
                bind.pgbValid.ensureGone()
                bind.btnValid.isEnabled = true

            }) {
                // When started from an order, the created customer is handed to the order view
                // model before going back.
                if (proCustomerType.fromOrder) vm.selectedUser.value = it
                bind.pgbValid.ensureGone()
                bind.btnValid.isEnabled = true
                Keyboard.forceDismiss(bind.root)
                activity?.onBackPressedDispatcher?.onBackPressed()



            }

        } else {
            // Plain edit outside an order: patches the customer, then closes the screen; throws if
            // no customer was passed.
            viewModel.patchCustomer(customer!!, onError = {
                PimpMyToast(context).error(it)
                bind.pgbValid.ensureGone()
                bind.btnValid.isEnabled = true

            }) {

                bind.pgbValid.ensureGone()
                bind.btnValid.isEnabled = true
                Keyboard.forceDismiss(bind.root)
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

        }


    }

    /**
     * Links the customer to the order; on success the handler reloads the order, calls onSuccess
     * and goes back.
     */
    private fun editOrderCustomer(orderId: Long, customer: Customer) {

        // Calls editCustomer with the order id, the customer, an error callback that shows a toast
        // and restores the button, and a success handler built on this fragment.
        viewModel.editCustomer(
            orderId,
            customer,
            {
                PimpMyToast(context).error(it)
                bind.pgbValid.ensureGone()
                bind.btnValid.isEnabled = true
            },
            EditOrderCustomerSuccessHandler(this)
        )

    }

    /**
     * Holds create(), the only factory that sets this screen's state.
     */
    companion object {

        /**
         * @param phone [String] : numéro de téléphone pré-rempli
         * @param from [SourcesTypes] : permet de créer un fragment à partir d'un numéro de téléphone ou d'un token add
         * @param customer [Customer] : permet de modifier un utilisateur existant
         * @param proCustomerType [ProCustomerType] : détermine le type d'affichage
         * @param forceMissing [Boolean] : affiche le titre de complétion pour facture et signale l'adresse manquante
         * @param orderId [Long] : utilisé si [ProCustomerType.fromOrder] - permet d'associer le client à une commande
         *
         */

        @JvmStatic
        fun create(
            phone: String,
            from: SourcesTypes = SourcesTypes.PhoneNumber,
            proCustomerType: ProCustomerType,
            customer: Customer? = null,
            forceMissing: Boolean = false,
            orderId : Long? = null
        ) = ProCustomerNewFragment().also {
            // Plain properties are set on the new instance before it is attached; onCreate then
            // reads customer and from.
            it.customer = customer
            it.phone = phone
            it.from = from
            it.proCustomerType = proCustomerType
            it.forceMissing = forceMissing
            it.orderId = orderId
        }

    }

}
