/*
 * Shows and edits a company's pricing conditions kept in an activity-scoped
 * PersonalInformationViewModel: VAT on or off, VAT number and rate, quote validity days, deposit
 * share, payment days and late-payment interest. On view creation the conditions are either
 * fetched or reused from the view model, then updateView fills the fields and setUpListeners
 * attaches watchers that write every edit straight into viewModel.pricingConditions and set
 * startedEdit. Save runs check, patches through the view model, hands the VAT flag and rate back
 * as an activity result and pops the back stack. Back navigation asks for confirmation while
 * startedEdit is set, and quitting discards the cached conditions.
 */
package talmeno.ilokyou.fragment.membership.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.PricingConditionsFragmentBinding
import talmeno.ilokyou.entity.pro_tools.PricingConditionsModel
import talmeno.ilokyou.fragment.pro_tools.tutorials.NeedHelpBottomSheet
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationViewModel
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.string

class PricingConditionsFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun create(): PricingConditionsFragment {
            return PricingConditionsFragment()
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws, since it is lateinit.
     */
    lateinit var bind: PricingConditionsFragmentBinding

    /**
     * Scoped to the hosting activity, so pricingConditions, startedEdit and tutorialList survive
     * this fragment's view and are shared with the activity's other fragments.
     */
    internal val viewModel: PersonalInformationViewModel by activityViewModels()

    private val btsTutorial: NeedHelpBottomSheet by lazy {
        // Built lazily, and shown only once tutorialList is non-empty, so the !! holds at that
        // point.
        NeedHelpBottomSheet.create(viewModel.tutorialList.value!!)
    }

    /** Set by a tap that fetches the tutorials, so the list arriving opens the sheet once. */
    private var helpAsked = false

    /**
     * Called with the patched model after a successful save, just before the back stack is popped;
     * null means nobody is notified.
     */
    var onSuccess: ((PricingConditionsModel) -> Unit)? = null

    /**
     * Enabled from construction and also run by the toolbar navigation button, so system back and
     * the app bar arrow follow the same confirmation path.
     */
    private val backPressedCallback: OnBackPressedCallback =
        (object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.startedEdit) {
                    val genericPopUpDialog = GenericPopUpDialog()
                    genericPopUpDialog.setTitle(getString(R.string.quit_cta))
                    genericPopUpDialog.setMessage(getString(R.string.lost_informations_if_quit))
                    genericPopUpDialog.addTextViewButton(getString(R.string.cancel_cta), null) {}
                    genericPopUpDialog.addTextViewButton(getString(R.string.quit_cta), R.color.negative) {
                        // Removing the callback before dispatching back keeps the dispatcher from
                        // routing the same press back here and reopening the dialog.
                        this.remove()
                        // The fields edited the cached conditions: they are fetched again on the
                        // next opening, so the discarded edits are not shown as current.
                        viewModel.pricingConditions = null
                        genericPopUpDialog.activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    genericPopUpDialog.show(this@PricingConditionsFragment.childFragmentManager)
                } else {
                    this.remove()
                    this@PricingConditionsFragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        })

    //region override functions
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = PricingConditionsFragmentBinding.inflate(inflater, container, false)

        bind.appBar.setNavigationOnClickListener { backPressedCallback.handleOnBackPressed() }

        bind.appBar.setActionButton(R.drawable.ic_circle_question_dp16_regular) {
            // An empty or missing list is fetched first, and the observer below opens the sheet
            // when it arrives.
            helpAsked = viewModel.tutorialList.value.isNullOrEmpty()
            if (helpAsked) {
                viewModel.tutorialFetch()
            } else {
                btsTutorial.show(childFragmentManager, null)
            }
        }
        viewModel.tutorialList.observe(viewLifecycleOwner) {
            if (helpAsked && !it.isNullOrEmpty()) {
                helpAsked = false
                btsTutorial.show(childFragmentManager, null)
            }
        }

        // Registered with the view's lifecycle owner, this callback stays active until the view is
        // destroyed or it removes itself in handleOnBackPressed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        // A fetch happens only when no conditions are cached; otherwise the cached model,
        // including any edits kept in it, is shown again.
        if (viewModel.pricingConditions == null) {
            viewModel.fetch(
                onError = {
                    PimpMyToast(context).error()
                    bind.loadingView.ensureGone()
                },
                onSuccess = {
                    bind.radioGroupVat.setOnCheckedChangeListener { _, pos ->
                        viewModel.startedEdit = true
                        when (pos) {
                            R.id.radio_no -> {
                                bind.tvVat.ensureVisible()
                                bind.layoutRootVat.ensureGone()
                                viewModel.pricingConditions?.taxActivates = false
                            }
                            R.id.radio_yes -> {
                                bind.tvVat.ensureGone()
                                bind.layoutRootVat.ensureVisible()
                                viewModel.pricingConditions?.taxActivates = true
                            }
                        }
                    }
                    updateView(it)
                }
            )
        } else {
            bind.radioGroupVat.setOnCheckedChangeListener { _, pos ->
                viewModel.startedEdit = true
                when (pos) {
                    R.id.radio_no -> {
                        bind.tvVat.ensureVisible()
                        bind.layoutRootVat.ensureGone()
                        viewModel.pricingConditions?.taxActivates = false
                    }
                    R.id.radio_yes -> {
                        bind.tvVat.ensureGone()
                        bind.layoutRootVat.ensureVisible()
                        viewModel.pricingConditions?.taxActivates = true
                    }
                }
            }
            // The else branch runs only when pricingConditions is non-null, so the !! holds here.
            updateView(viewModel.pricingConditions!!)
        }
        return bind.root
    }
    //endregion

    private fun check(): Boolean {
        val pc = viewModel.pricingConditions ?: return false
        var valid = true
        if (bind.radioYes.isChecked) {
            valid = if (bind.edtVatNumber.text.isNullOrBlank() || bind.edtVatNumber.text!!.length == 1 && bind.edtVatNumber.text!!.contains(
                    "-"
                )
            ) {
                bind.edtVatNumber.onError(string(R.string.price_conditions_vat_error_must_be_valid))
                false
            } else true
            // A VAT number needs at least 13 characters, so "FR123" is rejected here even though
            // it passed the previous check.
            if (bind.edtVatNumber.text.isNullOrBlank() || bind.edtVatNumber.text!!.length < 13) {
                bind.edtVatNumber.onError(string(R.string.price_conditions_vat_error_character_number))
                valid = false
            }
            // Setting "0" fires the rate watcher, which stores 0.0 as defaultTaxRate before the
            // save.
            if (bind.edtVatPercentage.text?.isBlank() == true) {
                bind.edtVatPercentage.setText("0")
            }
        }
        // Quote days must be present and non-zero.
        valid = if (bind.edtQuoteDays.text.isNullOrBlank()) {
            bind.edtQuoteDays.onError(string(R.string.price_conditions_vat_error_not_nul))
            false
        } else if (bind.edtQuoteDays.text.toString().toInt() == 0) {
            bind.edtQuoteDays.onError(string(R.string.price_conditions_vat_error_not_nul))
            false
        } else {
            valid
        }
        // A blank deposit becomes "0", which the deposit watcher stores as 0.0.
        if (bind.edtDeposit.text?.isBlank() == true) {
            bind.edtDeposit.setText("0")
        }

        // Payment days get the same rule as quote days, although the watcher stores 30 for a blank
        // field.
        valid = if (bind.edtConditionsDays.text.isNullOrBlank()) {
            bind.edtConditionsDays.onError(string(R.string.price_conditions_vat_error_not_nul))
            false
        } else if (bind.edtConditionsDays.text.toString().toInt() == 0) {
            bind.edtConditionsDays.onError(string(R.string.price_conditions_vat_error_not_nul))
            false
        } else {
            valid
        }
        return valid
    }


    private fun setUpListeners() {
        bind.edtVatPercentage.addCurrencyFilter(true)
        bind.edtDeposit.addCurrencyFilter()
        bind.edtVatNumber.doAfterTextChanged { text ->
            viewModel.startedEdit = true
            viewModel.pricingConditions?.vatNumber = text
        }

        bind.edtVatPercentage.doAfterTextChanged { text ->
            if (!text.isNullOrBlank()) {
                // a lone minus sign is an unfinished negative value
                if (text.length == 1 && text.contains("-")) {
                    return@doAfterTextChanged
                }
                // Commas become dots so "19,6" parses as 19.6; text that still isn't a number is
                // ignored and leaves the model unchanged.
                val splitOnComma = text.toString().replace(",", ".").toDoubleOrNull() ?: return@doAfterTextChanged
                if (splitOnComma in -100.00..100.00) {
                    viewModel.startedEdit = true
                    viewModel.pricingConditions?.defaultTaxRate = splitOnComma
                } else {
                    // Out-of-range input is replaced by the bound, e.g. "150" becomes "100,00";
                    // that setText fires this watcher again, which then stores 100.0.
                    bind.edtVatPercentage.setText(if (splitOnComma < 0.00) "-100,00" else "100,00")
                }
            }
        }

        bind.edtDeposit.doAfterTextChanged { text ->
            if (!text.isNullOrBlank()) {
                val splitOnComma = text.toString().replace(",", ".").toDoubleOrNull() ?: return@doAfterTextChanged
                // The deposit is kept between 0 and 100; any value outside, negative ones
                // included, is replaced by "100,00", which this watcher then stores as 100.0.
                if (splitOnComma in 0.00..100.00) {
                    viewModel.startedEdit = true
                    viewModel.pricingConditions?.defaultDepositAmount = splitOnComma
                } else {
                    bind.edtDeposit.setText("100,00")
                }
            }
        }

        bind.edtQuoteDays.doAfterTextChanged { text ->
            viewModel.startedEdit = true
            // Blank or non-numeric text stores 0, a value check then rejects.
            viewModel.pricingConditions?.lifeTim = text?.toIntOrNull() ?: 0
        }

        bind.edtConditionsDays.doAfterTextChanged { text ->
            viewModel.startedEdit = true
            if (text.isNullOrBlank()) {
                // A blank field stores 30 in the model, while check still refuses to save it.
                viewModel.pricingConditions?.paymentAskedDays = 30
            } else {
                viewModel.pricingConditions?.paymentAskedDays = text.toString().toInt()
            }
        }


        // When check fails, the button's loading state is cleared so it can be pressed again.
        bind.btnSave.setOnDebouncedClickListener {
            if (check()) {
                // On success startedEdit is cleared so leaving no longer asks for confirmation,
                // and the launching activity receives the new VAT flag and rate under "vat_activ"
                // and "base_vat".
                viewModel.patch(onError = {
                        PimpMyToast(requireContext()).error(it)
                        bind.btnSave.setLoading(false)
                    }, onSuccess = {
                        PimpMyToast(requireContext()).greenTopToast("Modifications prises en compte.")
                        onSuccess?.invoke(it)
                        viewModel.startedEdit = false
                        bind.btnSave.setLoading(false)
                        val i = Intent()
                        i.putExtra("vat_activ", it.taxActivates)
                        i.putExtra("base_vat", it.defaultTaxRate)
                        activity?.setResult(Activity.RESULT_OK, i)
                        parentFragmentManager.popBackStack()
                    })
            } else {
                bind.btnSave.setLoading(false)
            }
        }
        // Checking a radio in updateView ran the radio listener and set startedEdit, so it is
        // cleared here: a freshly shown form counts as unedited.
        viewModel.startedEdit = false
    }

    /**
     * Fills the form from the given conditions, then wires the edit listeners and hides the
     * loading view; both the fetch and cached paths end here.
     */
    private fun updateView(pc: PricingConditionsModel) {
        if (pc.taxActivates) {
            bind.radioYes.isChecked = true
        } else {
            bind.radioNo.isChecked = true
        }
        bind.edtVatNumber.setText(pc.vatNumber)
        // "%.2f" follows the default locale, so 20.0 shows as "20,00" or "20.00"; the watcher's
        // comma replacement parses either form.
        bind.edtVatPercentage.setText(String.format("%.2f", pc.defaultTaxRate))
        bind.edtQuoteDays.setText(pc.lifeTim.toString())
        bind.edtDeposit.setText(String.format("%.2f", pc.defaultDepositAmount))
        bind.edtConditionsDays.setText(pc.paymentAskedDays.toString())

        // Picking an entry stores its boolean as lastPaymentActivated and counts as an edit.
        bind.edtDropInterest.setListDropAdapter(listOf(
            DropInterest(true, string(R.string.price_conditions_orders_payments_late_payment_interest_rate)),
            DropInterest(false, string(R.string.price_conditions_orders_payments_late_payment_interest_no_interests))
        )) {
            viewModel.startedEdit = true
            viewModel.pricingConditions?.lastPaymentActivated = it.activated
        }
        // Shows the label that matches the stored flag, so the field reflects the current value.
        bind.edtDropInterest.setTextForce(
            if (pc.lastPaymentActivated) string(R.string.price_conditions_orders_payments_late_payment_interest_rate)
            else string(R.string.price_conditions_orders_payments_late_payment_interest_no_interests)
        )

        // Watchers are attached only after the fields are filled, so filling them is not recorded
        // as an edit.
        setUpListeners()
        bind.loadingView.ensureGone()
    }

}
