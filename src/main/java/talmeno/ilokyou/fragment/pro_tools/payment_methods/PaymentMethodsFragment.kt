/*
 * Edits which payment methods the user accepts, using one switch per method plus IBAN, BIC and
 * free-text fields that are enabled only while their switch is on. Saved values arrive through the
 * view model's paymentMethodsItemOld and fill the views, while switch and text listeners copy each
 * edit into paymentMethodsItemNew. nothingToSave compares the two objects, and the back-press
 * callback uses it to decide whether to ask before leaving. Save and preview both run checkError
 * first, then call the view model with success and failure callbacks that each clear the button's
 * loading state.
 */
package talmeno.ilokyou.fragment.pro_tools.payment_methods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.PaymentMethodsFragmentBinding
import talmeno.ilokyou.fragment.utils.PdfViewerNewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.addAllCapFilter
import talmeno.ilokyou.util.extensions.addIbanFilter
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.trimSpace

class PaymentMethodsFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun create() = PaymentMethodsFragment()
    }

    /**
     * Scoped to this fragment by viewModels(), so the old and new items last as long as the
     * fragment does.
     */
    private val viewModel : PaymentMethodsViewModel by viewModels()
    /**
     * Assigned in onCreateView; any use before that throws.
     */
    internal lateinit var bind : PaymentMethodsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = PaymentMethodsFragmentBinding.inflate(inflater, container, false)
        // Registered with viewLifecycleOwner, so the callback is dropped when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressDispatcher)

        bind.appBar.setNavigationOnClickListener {
            // Toolbar navigation goes through the same unsaved-changes logic as the system back
            // button.
            onBackPressDispatcher.handleOnBackPressed()
        }

        bind.btnSee.setOnDebouncedClickListener {
            // checkError can switch off bank transfer or other methods whose fields are blank, so
            // the preview is fetched with that adjusted state.
            if (!checkError()) {
                viewModel.previewOrdersFetch({
                    bind.btnSee.setLoading(false)
                    // On success the fetched result opens PdfViewerNewFragment on top of this
                    // screen.
                    parentFragmentManager.addFragment(PdfViewerNewFragment.create(it))
                }, {
                    bind.btnSee.setLoading(false)
                    it.showError(bind.root)
                })
            } else
                bind.btnSee.setLoading(false)
        }

        bind.btnSave.setOnDebouncedClickListener {
            // checkError runs first because it may switch options off, and nothingToSave must compare
            // that adjusted state. When nothingToSave is true nothing is sent and the screen stays
            // open.
            if (checkError() || nothingToSave()) {
                bind.btnSave.setLoading(false)
            } else {
                viewModel.updatePaymentMethodsSend({
                    PimpMyToast(requireContext()).greenTopToast("Les modes de paiement acceptés ont été enregistrés.")
                    bind.btnSave.setLoading(false)
                    // The callback is removed before popping, so the unsaved-changes check no
                    // longer runs for this fragment.
                    onBackPressDispatcher.remove()
                    activity?.supportFragmentManager?.popBackStack()
                }, {
                    it.showError(bind.root)
                    bind.btnSave.setLoading(false)
                })
            }
        }

        setUpCheckedListener()
        setUpObserver()


        // Each text change is stored in paymentMethodsItemNew, so nothingToSave sees edits without
        // reading the views again.
        bind.edtIban.doAfterTextChanged {
            viewModel.paymentMethodsItemNew.iban = it
        }

        bind.edtBic.doAfterTextChanged {
            viewModel.paymentMethodsItemNew.bic = it
        }

        bind.edtOther.doAfterTextChanged {
            viewModel.paymentMethodsItemNew.other = it
        }

        // Only a failure callback is passed here; on failure the error is shown and the screen
        // closes without asking.
        viewModel.paymentMethodsFetch {
            it.showError(bind.root)
            onBackPressDispatcher.remove()
            activity?.supportFragmentManager?.popBackStack()
        }

        return bind.root
    }

    /**
     * Returns true when any check fails, and every failing field gets its own error message. It
     * first switches off bank transfer when both IBAN and BIC are blank, and "other" when its text
     * is blank. This fires their listeners, which update the new item and disable the fields. With
     * bank transfer still on, the IBAN must have at least 27 characters after trimSpace and the
     * BIC at least 8 after trim. For example, a 20-character IBAN with an empty BIC keeps the
     * switch on, flags both fields and returns true.
     */
    private fun checkError(): Boolean {
        var isError = false
        if (bind.swPaymentBankTransfer.isChecked && bind.edtIban.text?.trimSpace().isNullOrEmpty() && bind.edtBic.text?.trim().isNullOrEmpty())
            bind.swPaymentBankTransfer.isChecked = false
        if (bind.swPaymentOther.isChecked && bind.edtOther.text?.trim().isNullOrEmpty())
            bind.swPaymentOther.isChecked = false

        if (bind.swPaymentBankTransfer.isChecked) {
            if (bind.edtIban.text?.trimSpace().isNullOrEmpty()) {
                bind.edtIban.onError("Ce champ est obligatoire.")
                isError = true
            } else if (bind.edtIban.text?.trimSpace()?.length!! < 27) {
                bind.edtIban.onError("Cet IBAN n’est pas valide.")
                isError = true
            }
            if (bind.edtBic.text?.trim().isNullOrEmpty()) {
                bind.edtBic.onError("Ce champ est obligatoire.")
                isError = true
            } else if (bind.edtBic.text?.trim()?.length!! < 8) {
                bind.edtBic.onError("Cet BIC n’est pas valide.")
                isError = true
            }
        }
        return isError
    }

    /**
     * Created enabled. The prompt only appears when this fragment is the single back-stack entry
     * and nothingToSave is false. With deeper stacks it pops straight away. The cancel button does
     * nothing, so the screen stays open.
     */
    internal val onBackPressDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if ((activity?.supportFragmentManager?.backStackEntryCount ?: 0) == 1) {
                if (!nothingToSave())
                    GenericPopUpDialog().run {
                        setTitle("Quitter")
                        setMessage("En quittant cet écran, vos modes de paiement acceptés ne seront pas sauvegardés. Souhaitez-vous vraiment quitter ?")
                        addTextViewButton(this@PaymentMethodsFragment.getString(R.string.cancel_cta)) {}
                        addTextViewButton("Quitter", R.color.negative) {
                            remove()
                            this.activity?.supportFragmentManager?.popBackStack()
                        }
                        show(this@PaymentMethodsFragment.childFragmentManager)
                    }
                else {
                    remove()
                    this@PaymentMethodsFragment.activity?.supportFragmentManager?.popBackStack()
                }
            } else
                activity?.supportFragmentManager?.popBackStack()
        }
    }

    // True when the edited payment methods match the saved ones.
    internal fun nothingToSave() : Boolean {
        val oldData = viewModel.paymentMethodsItemOld.value
        val newData = viewModel.paymentMethodsItemNew

        // IBAN and BIC are compared only while bank transfer is accepted, and the other text only
        // while other methods are accepted. So old {acceptBank=false, iban="X"} and new
        // {acceptBank=false, iban=""} count as equal.
        return oldData.acceptBank == newData.acceptBank &&
                (!newData.acceptBank || oldData.iban == newData.iban) &&
                (!newData.acceptBank || oldData.bic == newData.bic) &&
                oldData.acceptBankCard == newData.acceptBankCard &&
                oldData.acceptCheck == newData.acceptCheck &&
                oldData.acceptCash == newData.acceptCash &&
                oldData.acceptCesu == newData.acceptCesu &&
                oldData.acceptOthers == newData.acceptOthers &&
                (!newData.acceptOthers || oldData.other == newData.other)
    }

    /**
     * The switch listeners keep paymentMethodsItemNew in step with the UI. They are set before
     * setUpObserver runs, so loaded values that change a switch are also copied into the new item.
     */
    private fun setUpCheckedListener() {
        bind.edtIban.bind.edtContentText.addIbanFilter()
        bind.edtBic.bind.edtContentText.addAllCapFilter()

        bind.swPaymentBankTransfer.setOnCheckedChangeListener{ _, isChecked ->
            viewModel.paymentMethodsItemNew.acceptBank = isChecked
            bind.edtBic.isEnabled = isChecked
            bind.edtIban.isEnabled = isChecked
        }

        bind.swPaymentOther.setOnCheckedChangeListener { _, isChecked ->
            viewModel.paymentMethodsItemNew.acceptOthers = isChecked
            bind.edtOther.isEnabled = isChecked
        }

        bind.swPaymentBankCard.setOnCheckedChangeListener { _, isChecked ->
            viewModel.paymentMethodsItemNew.acceptBankCard = isChecked
        }

        bind.swPaymentCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.paymentMethodsItemNew.acceptCheck = isChecked
        }

        bind.swPaymentCash.setOnCheckedChangeListener { _, isChecked ->
            viewModel.paymentMethodsItemNew.acceptCash = isChecked
        }

        bind.swPaymentCesu.setOnCheckedChangeListener { _, isChecked ->
            viewModel.paymentMethodsItemNew.acceptCesu = isChecked
        }



        // Tapping a row flips its switch, which fires that switch's listener, so rows and switches
        // update the model the same way.
        bind.layoutBankTransfer.setOnDebouncedClickListener {
            bind.swPaymentBankTransfer.isChecked = !bind.swPaymentBankTransfer.isChecked
        }

        bind.layoutCbEltetra.setOnDebouncedClickListener {
            bind.swPaymentBankCard.isChecked = !bind.swPaymentBankCard.isChecked
        }

        bind.layoutCheck.setOnDebouncedClickListener {
            bind.swPaymentCheck.isChecked = !bind.swPaymentCheck.isChecked
        }

        bind.layoutCash.setOnDebouncedClickListener {
            bind.swPaymentCash.isChecked = !bind.swPaymentCash.isChecked
        }

        bind.layoutCesu.setOnDebouncedClickListener {
            bind.swPaymentCesu.isChecked = !bind.swPaymentCesu.isChecked
        }

        bind.layoutOther.setOnDebouncedClickListener {
            bind.swPaymentOther.isChecked = !bind.swPaymentOther.isChecked
        }
    }

    /**
     * Setting isChecked only fires a listener when the value changes. That is why field enablement
     * is also set here directly, in case the loaded state matches the switch's current one.
     */
    private fun setUpObserver() {
        viewModel.paymentMethodsItemOld.observe(viewLifecycleOwner) {
            bind.swPaymentBankTransfer.isChecked = it.acceptBank
            bind.edtBic.isEnabled = it.acceptBank
            bind.edtIban.isEnabled = it.acceptBank
            // A null IBAN, BIC or other text is shown as an empty field.
            bind.edtIban.text = it.iban ?: ""
            bind.edtBic.text = it.bic ?: ""

            bind.swPaymentBankCard.isChecked = it.acceptBankCard
            bind.swPaymentCheck.isChecked = it.acceptCheck
            bind.swPaymentCash.isChecked = it.acceptCash
            bind.swPaymentCesu.isChecked = it.acceptCesu

            bind.swPaymentOther.isChecked = it.acceptOthers
            bind.edtOther.isEnabled = it.acceptOthers
            bind.edtOther.text =  it.other ?: ""
        }
    }
}
