/*
 * Shows a form for the keys that the view model's listForm emits, and sends the filled values back
 * through messingInformationPatch. Each key is also a view tag, so every step finds its view with
 * findViewWithTag. The observer reveals each tagged view and adds a (key, "") placeholder to
 * missingInformation. The address pickers and the birth date picker then replace those entries by
 * key. On submit, checkOnError runs first. The three addresses are merged next, then the visible
 * text fields are copied in, and the list is sent. The back button does nothing until a patch
 * succeeds.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.force_update_profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.aminography.primecalendar.civil.CivilCalendar
import org.joda.time.DateTime
import java.util.Locale
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AvBanner
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.DgfipProfileFormFragmentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.fragment.utils.SearchAddressDestination
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.contains
import talmeno.ilokyou.util.extensions.replaceOrAddList
import talmeno.ilokyou.view.AVNewTextField

/**
 * Dgfip Profile form Fragment
 *
 * Handle the display of missing dgfip informations
 * and give the possibility for the user to fill this information
 * the submission is only sent if the user has checked the condition
 * and filled all the fields
 *
 * companion object:
 *      - create: return a new dgfipProfileFormFragment.
 *      - destination: return the destination of the fragment with Fragment Type
 *
 * Customer function:
 *       - setUpLocationEdt: gives the possibility to select an address for the different type
 *       - setUpDateSelectEdt: gives the possibility to select the birthday of the customer
 *       - checkAddressSelected: called when the current address need to be check
 *       - getDatePicker: similar to the default date picker but with app style
 *       - checkOnError: check if the user has at least one error.
 *
 *
 * @constructor: Create a DgfipProfileFormFragment with a BaseFragment Parent
 */
class DgfipProfileFormFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every click and result handler below reads it, so none of them may
     * run before inflation.
     */
    private lateinit var bind: DgfipProfileFormFragmentBinding
    private val viewModel: DgfipProfileFormViewModel by viewModels()
    /**
     * Holds (key, value) pairs where key doubles as the view tag; updates go through
     * replaceOrAddList comparing only first, so a key is replaced in place rather than duplicated
     * by those calls.
     */
    private var missingInformation : MutableList<Pair<String, String>> = mutableListOf()
    /**
     * Tag of the address field whose click launched the search; actResAddress reads it to know
     * which field and which view model address the result belongs to.
     */
    private var addressSource: String = ""

    /**
     * Enabled with an empty body, so back presses are swallowed while the form is shown; it is
     * removed only after a successful patch.
     */
    private val backPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    private val actResAddress =
        activityForResult {
            // Only an OK result carrying a ResourceUserAddressModel under "address_selected"
            // changes anything; cancellation or a missing extra leaves both the view model and the
            // field as they were.
            if (it.resultCode == Activity.RESULT_OK) {
                val newAddress =
                    if (Build.VERSION.SDK_INT >= 33)
                        it.data?.extras?.getParcelable(
                            "address_selected",
                            ResourceUserAddressModel::class.java
                        )
                    else
                        @Suppress("DEPRECATION")
                        it.data?.extras?.getParcelable<ResourceUserAddressModel>(
                            "address_selected"
                        )
                if (newAddress != null) {
                    // addressSource is matched against each field's tag, e.g. a click on
                    // edtHomeLocation stored its tag, so the result lands in newAddressHome.
                    when (addressSource) {
                        bind.edtCompanyLocation.tag.toString() ->
                            viewModel.newAddressCompany = newAddress
                        bind.edtFiscalLocation.tag.toString() ->
                            viewModel.newAddressFiscal = newAddress
                        bind.edtHomeLocation.tag.toString() ->
                            viewModel.newAddressHome = newAddress
                    }
                    (bind.root.findViewWithTag<View>(addressSource) as? AVNewTextField)?.apply {
                        text = newAddress.fullAddress
                    }
                }
            }
        }

    /**
     * Merges the address's toApi(tag) pairs into missingInformation by key and drops an exact
     * (tag, "") placeholder if one remains; next() runs even when address is null so the chain in
     * the submit handler continues.
     */
    private fun checkAddressSelected(address: ResourceUserAddressModel?, tag: String, next: () -> Unit) {
        address?.let {
            missingInformation = missingInformation.replaceOrAddList(address.toApi(tag)) {a , b -> a.first == b.first }
            missingInformation.remove(Pair(tag, ""))
        }
        next()
    }

    /**
     * Flags every visible AVNewTextField whose key is in missingInformation and whose text is
     * empty, plus an unchecked cbAccept. It keeps going after the first error so all fields show
     * their message, and returns true if any was found.
     */
    private fun checkOnError() : Boolean{
        var hasError = false
        missingInformation.forEach {
            (bind.root.findViewWithTag<View>(it.first) as? AVNewTextField)?.apply {
                if (this.visibility == View.VISIBLE) {
                    if (text?.isEmpty() == true) {
                        onError("Ce champ est obligatoire.")
                        hasError = true
                    }
                }
            }
        }
        if (!bind.cbAccept.isChecked){
            bind.cbAccept.setError("Ce champ est obligatoire.")
            hasError = true
        }
        return hasError
    }
    /**
     * get the date picker in function of the  referred date.
     *
     * @param context, the context used to build the dialog
     * @param referenceDate, the date initially selected
     * @param listener, the onDateSetListener to do different action at the date change
     */
    private fun getDatePicker(
        context: Context,
        referenceDate: CivilCalendar,
        listener: DatePickerDialog.OnDateSetListener
    ): DatePickerDialog {
        // The dialog opens on referenceDate with the app's Date_Neutral style; the listener
        // receives the chosen date.
        val datePicker = DatePickerDialog(
            context, R.style.Date_Neutral, listener,
            referenceDate.year, referenceDate.month, referenceDate.dayOfMonth
        )

        // A custom title view replaces the dialog's default header; the font is loaded from assets
        // on each call.
        val textView = TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setPadding takes pixels, so the 16 is not scaled for density.
            setPadding(0, 16, 0, 0)
            setBackgroundColor(ContextCompat.getColor(context, R.color.neutral_100))
            typeface = Typeface.createFromAsset(
                context.assets,
                "fonts/tt_chocolates_medium.otf"
            )
            setTextColor(ContextCompat.getColor(context, R.color.white))
            textSize = 24f
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        textView.text = "Date de naissance"
        datePicker.setCustomTitle(textView)
        return datePicker
    }

    /**
     * Handle the behavior of the date EDT
     *
     * SetOnDateSetListener :
     *      - if the datePicker is close the action is canceled
     *      - Format the date with the Formatter patterns
     */
    private fun setUpDateSelectEdt() {
        // Bounds are rebuilt on every click from the current date: maxDate is 18 years back and
        // minDate 115 years back, and the picker opens on maxDate.
        bind.edtBirthdate.onClick = {
            val maxDate = CivilCalendar(locale = Locale.FRANCE).apply {
                add(CivilCalendar.YEAR, -18)
            }
            val minDate = CivilCalendar(locale = Locale.FRANCE).apply {
                add(CivilCalendar.YEAR, -115)
            }


            getDatePicker(
                bind.root.context, maxDate,
            ) { _, year, monthOfYear, dayOfMonth ->
                val dateFormat = DateTime(year, monthOfYear + 1, dayOfMonth, 0, 1)
                // The field shows the dd/MM/yyyy form, while missingInformation gets the API form
                // below.
                bind.edtBirthdate.text = Formatter.dd_slash_MM_slash_yyyy.print(dateFormat)

                // Stored under "birth_date", replacing any earlier pick, so choosing twice keeps
                // only the last date.
                missingInformation = missingInformation.replaceOrAddList(listOf(Pair("birth_date", Formatter.api_yyyyMMdd.print(dateFormat)))) { a, b -> a.first == b.first }

            }.apply {
                // DatePicker bounds are epoch milliseconds, taken from each calendar's Date.
                datePicker.minDate = minDate.time.time
                datePicker.maxDate = maxDate.time.time
            }.show()

        }
    }


    /**
     * The three handlers differ only in the field: each records its tag in addressSource before
     * launching, and passes the current text as the search's starting value.
     */
    private fun setUpLocationEdt() {

        bind.edtCompanyLocation.onClick = {
            addressSource = bind.edtCompanyLocation.tag.toString()
            actResAddress.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    SearchAddressDestination(bind.edtCompanyLocation.text)
                )
            )
        }
        bind.edtHomeLocation.onClick = {
            addressSource = bind.edtHomeLocation.tag.toString()
            actResAddress.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    SearchAddressDestination(bind.edtHomeLocation.text)
                )
            )
        }
        bind.edtFiscalLocation.onClick = {
            addressSource = bind.edtFiscalLocation.tag.toString()
            actResAddress.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    SearchAddressDestination(bind.edtFiscalLocation.text)
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = DgfipProfileFormFragmentBinding.inflate(inflater, container, false)
        // Bound to viewLifecycleOwner, so the callback is dropped with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPress)
        viewModel.listForm.observe(viewLifecycleOwner) {
            // tvNeedUpdateApp shows when the emitted list is null or empty, i.e. no known field
            // can be asked for.
            bind.tvNeedUpdateApp.isVisible = it.isNullOrEmpty()
            it?.forEach { key ->
                bind.root.findViewWithTag<View>(key)?.let { v -> ViewUtils.ensureVisible(v) }
                // Plain add, so each key starts as a placeholder that checkOnError and the submit
                // handler fill or check.
                missingInformation.add(Pair(key, ""))
            }
        }

        bind.cbAccept.setOnCheckedChangeListener { _, b ->
            if (b)
                // Only clears the error; unchecking again does not restore it until checkOnError
                // runs.
                bind.cbAccept.setError(null)
        }
        setUpLocationEdt()
        setUpDateSelectEdt()

        bind.btnValid.setOnDebouncedClickListener {
            // On any error nothing is sent and only the loading state is reset.
            if (!checkOnError()) {
                // The callbacks run in order home, company, fiscal, so all three addresses are
                // merged before the values are collected.
                checkAddressSelected(viewModel.newAddressHome, "main_address") {
                    checkAddressSelected(viewModel.newAddressCompany, "company_address") {
                        checkAddressSelected(
                            viewModel.newAddressFiscal,
                            "tax_residence_address"
                        ) {
                            if (missingInformation.isNotEmpty()) {
                                for (m in missingInformation) {
                                    // Keys containing "_date" or "_address" (ignoring case)
                                    // already hold values from the pickers; every other visible
                                    // AVNewTextField has its text copied in, with null becoming
                                    // "".
                                    if (!m.first.contains(arrayOf("_date", "_address"), true)) {
                                        (bind.root.findViewWithTag<View>(m.first) as? AVNewTextField)?.apply {
                                            if (this.visibility == View.VISIBLE) {
                                                missingInformation = missingInformation.replaceOrAddList(
                                                    listOf(
                                                        Pair(
                                                            m.first,
                                                            this.text ?: ""
                                                        )
                                                    )
                                                ) { a, b -> a.first == b.first }
                                            }
                                        }
                                    }
                                }
                            }
                            // Sends the whole list, including placeholders whose field was not a
                            // visible text view.
                            viewModel.messingInformationPatch(
                                missingInformation,
                                {
                                    bind.btnValid.setLoading(false)
                                    // Clearing needDGFIP and the banner on the shared current user
                                    // keeps the rest of the app from asking for this form again.
                                    dataHolder().currentUser.needDGFIP = false
                                    dataHolder().currentUser.bannerStatus = AvBanner.None
                                    Keyboard.hide(bind.root)
                                    // The callback must be removed before dispatching back;
                                    // otherwise the swallowing callback would consume this press
                                    // too.
                                    backPress.remove()
                                    activity?.onBackPressedDispatcher?.onBackPressed()
                                },
                                {
                                    PimpMyToast(requireContext()).error(it)
                                    // Without field errors the failure cannot be tied to a view,
                                    // so the update-app text is shown.
                                    if (it.apiError == null || it.apiError.errors.isNullOrEmpty()) {
                                        ViewUtils.ensureVisible(bind.tvNeedUpdateApp)
                                    } else {
                                        var globalError = true
                                        it.apiError.errors.forEach { field ->
                                            val view = bind.root.findViewWithTag<View>(field.fieldName)
                                            if (view != null) {
                                                (view as? AVNewTextField)?.apply {
                                                    if (this.visibility == View.VISIBLE) {
                                                        if ((text?.length ?: 0) > 0) {
                                                            // The server message is shown only on visible fields
                                                            // that already hold text; empty ones were caught by
                                                            // checkOnError before sending.
                                                            onError(field.message)
                                                        }
                                                    }
                                                }
                                                // Any returned field name that maps to a tagged view
                                                // counts, even if it is hidden or not a text field,
                                                // so the generic message stays hidden.
                                                globalError = false
                                            }
                                        }
                                        if (globalError)
                                            ViewUtils.ensureVisible(bind.tvNeedUpdateApp)
                                    }
                                    bind.btnValid.setLoading(false)
                                }
                            )
                        }
                    }
                }
            } else {
                bind.btnValid.setLoading(false)
            }
        }
        // The error handler mirrors the patch failure but only decides whether tvNeedUpdateApp
        // appears; no field messages are set.
        viewModel.missingInformationGet({
            PimpMyToast(requireContext()).error(it)
            if (it.apiError == null || it.apiError.errors.isNullOrEmpty()) {
                ViewUtils.ensureVisible(bind.tvNeedUpdateApp)
            } else {
                var globalError = true
                it.apiError.errors.forEach { field ->
                    val view = bind.root.findViewWithTag<View>(field.fieldName)
                    if (view != null) {
                        globalError = false
                    }
                }
                if (globalError)
                    ViewUtils.ensureVisible(bind.tvNeedUpdateApp)
            }
        })
        return bind.root
    }

    companion object {
        fun create() = DgfipProfileFormFragment()

        /**
         * Each toFragment call builds a new instance through create, with type Fragment.
         */
        fun destination() = object : Destination {
            override fun toFragment(): DgfipProfileFormFragment = create()
            override val type: DestinationType get() = DestinationType.Fragment
        }
    }
}
