/*
 * A bottom sheet asks for a four-digit SMS code and, once the code is complete, requests a payout
 * of the whole balance through the activity-scoped CashBalanceViewModel. onCreate triggers an SMS
 * send. onCreateView wires four one-digit fields whose TextWatchers store each digit in codeArray
 * and call checkCode, which enables the continue button and rebuilds code only when all four slots
 * are filled. Either the continue button or the send action on the fourth field passes code to
 * sendCode. On success sendCode shows a toast, zeroes the cached balance, calls onSuccess and
 * dismisses the sheet.
 */
package talmeno.ilokyou.fragment.cash_balance

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsCertifyPaymentBinding
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.addCurrencyFilter
import talmeno.ilokyou.util.extensions.showError

class CertifyPaymentBts : BottomSheetDialogFragment() {
    private lateinit var bind: BtsCertifyPaymentBinding
    private val viewModel: CashBalanceViewModel by activityViewModels()
    /**
     * One slot per input field, in field order; a slot is null while its field does not hold
     * exactly one character.
     */
    private val codeArray = arrayOfNulls<Number>(4)

    /**
     * Only read when onCreateView builds the explanation text; it stays empty when the sheet is
     * built with the no-argument create().
     */
    private var iban: String = ""

    /**
     * Called after a successful payout request and before the sheet dismisses itself.
     */
    var onSuccess: (() -> Unit)? = null;
    /**
     * The four digits joined into a string, or null while any slot is empty; this is the value
     * sendCode receives.
     */
    private var code: String? = null

    companion object {
        @JvmStatic
        fun create(): CertifyPaymentBts {
            return CertifyPaymentBts()
        }

        @JvmStatic
        fun create(iban: String): CertifyPaymentBts {
            val bts = CertifyPaymentBts()
            bts.iban = iban
            return bts
        }
    }

    // Enables the continue button and builds the code only once all four digits are set
    private fun checkCode() {
        // The first null slot disables the button, clears code and returns early, so a partial
        // code is never kept.
        codeArray.forEach { code ->
            if (code == null) {
                bind.btnContinue.isEnabled = false
                this@CertifyPaymentBts.code = null
                return
            }
        }
        bind.btnContinue.isEnabled = true
        // Starting from an empty string matters because += on a null String? would prepend the
        // text "null"; slots 1, 2, 3, 4 give "1234".
        this@CertifyPaymentBts.code = ""
        codeArray.forEach { code ->
            this@CertifyPaymentBts.code += code?.toString()
        }
    }


    private fun sendCode(code: String?) {
        // Nothing is sent unless the code has exactly four characters, so a press while any field
        // is empty does nothing.
        if (code.isNullOrBlank() || code.length != 4) return
        // The first lambda handles errors by showing them on this sheet's view, and the second
        // runs on success.
        viewModel.askForPayout(code,
                { t -> t.showError(view, true) },
                {
                    PimpMyToast(context).greenTopToast(text = "Votre demande de virement a été prise en compte. L’argent sera disponible sur votre compte bancaire selon le délai standard en vigueur.")
                    // The cached balance drops to zero because the request transfers the entire
                    // balance, as the explanation text states.
                    dataHolder().currentUser.balance = 0.0
                    onSuccess?.invoke()
                    dismissAllowingStateLoss()
                })
    }

    private fun setUpCodeListener() {
        bind.number1.addCurrencyFilter(false, 0, false)
        bind.number2.addCurrencyFilter(false, 0, false)
        bind.number3.addCurrencyFilter(false, 0, false)
        bind.number4.addCurrencyFilter(false, 0, false)

        bind.number1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Exactly one character stores the digit and moves focus to the next field; any
                // other length, such as a cleared field, empties the slot and disables the button
                // again.
                if (p0.toString().length == 1) {
                    // For example, typing 7 sets codeArray[0] to 7, rechecks the code and focuses
                    // number2.
                    codeArray[0] = Integer.valueOf(p0.toString())
                    checkCode()
                    bind.number2.requestFocus()
                } else {
                    codeArray[0] = null
                    checkCode()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        bind.number2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().length == 1) {
                    codeArray[1] = Integer.valueOf(p0.toString())
                    checkCode()
                    bind.number3.requestFocus()
                } else {
                    codeArray[1] = null
                    checkCode()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        bind.number3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().length == 1) {
                    codeArray[2] = Integer.valueOf(p0.toString())
                    checkCode()
                    bind.number4.requestFocus()
                } else {
                    codeArray[2] = null
                    checkCode()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        bind.number4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().length == 1) {
                    codeArray[3] = Integer.valueOf(p0.toString())
                    checkCode()
                    // The last field has no successor, so focus stays on it.
                    bind.number4.requestFocus()
                } else {
                    codeArray[3] = null
                    checkCode()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        // The keyboard's send action on the last field submits just like the continue button, and
        // returning true consumes the action.
        bind.number4.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendCode(code)
                true
            } else false
        }

        bind.menuBtnClose.setOnDebouncedClickListener {
            // The keyboard is hidden before the sheet is dismissed.
            Keyboard.hide(bind.root)
            dismissAllowingStateLoss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before the dialog exists, and onCreateDialog runs after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ChocoBottomSheetDialogThemeKeyboard)
        super.onCreate(savedInstanceState)
        val ctx = requireContext()
        // An SMS goes out each time the fragment is created. The debug force flag is read here and
        // reset right after, so it applies to this one send only.
        viewModel.sendSms(DebugLandActivity.forceSendSms(ctx),
                { t -> t.showError(view) },
                {
                    PimpMyToast(context).greenTopToast(text = "SMS envoyé")
                })
        DebugLandActivity.resetForceSendSms(requireContext())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener expands the sheet to full height instead of letting it open in its
        // collapsed state.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog?
        dialog!!.setOnShowListener { dialog1 ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog?
            val sheetInternal: FrameLayout? = bottomSheetDialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            sheetInternal?.let { sheetContainer ->
                BottomSheetBehavior.from<FrameLayout?>(sheetContainer).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // bind is first assigned here, so checkCode and the field listeners must not run before
        // onCreateView.
        bind = BtsCertifyPaymentBinding.inflate(layoutInflater, container, false)

        bind.btnContinue.setOnDebouncedClickListener {
            sendCode(code)
        }

        bind.btnSendAgain.setOnDebouncedClickListener {
            // Resending reads the debug force flag but, unlike onCreate, does not reset it.
            viewModel.sendSms(DebugLandActivity.forceSendSms(requireContext()),
                    { t -> t.showError(view) },
                    {
                        PimpMyToast(context).greenTopToast(text = "SMS envoyé")
                    })
        }

        // Ends with an empty account number when no IBAN was given at creation.
        bind.tvExplain.text = "Pour confirmer la demande de virement de l’intégralité de votre solde sur le compte bancaire ${iban}, veuillez renseigner le code que nous venons de vous envoyer par SMS."

        setUpCodeListener()
        return bind.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // After a 500 ms delay the keyboard opens with focus on the first digit field; any
            // exception thrown while scheduling this is only logged.
            myTimer(500) {
                Keyboard.showAndFocusOn(bind.number1)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
