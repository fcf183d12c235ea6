/*
 * Collects a four-digit SMS code from four one-character fields and sends it to the
 * activity-scoped view model to sign the order. Each field's watcher writes its digit into
 * codeArray and calls checkCode, which rebuilds the shared code string and toggles the continue
 * button. The button and the keyboard send action both pass that string to sendCode. The resend
 * button asks the view model to send a new code for the loaded order.
 */
package talmeno.ilokyou.fragment.pro_tools.order.lite_order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentSignOrderBinding
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import timber.log.Timber

class ValidOrderSmsFragment : BaseFragment() {

    private lateinit var bind: FragmentSignOrderBinding
    /**
     * Shared with the host activity, so lOrderLd must already hold the order for the phone text
     * and the resend button.
     */
    private val viewModel: ShowLiteOrderViewModel by activityViewModels()
    /**
     * One slot per input field, in field order; null marks an empty field.
     */
    private val codeArray = arrayOfNulls<Number>(4)
    /**
     * Stays null until all four slots hold a digit, then holds them joined in order.
     */
    private var code: String? = null
    lateinit var pt: PimpMyToast

    companion object {
        @JvmStatic
        fun create() = ValidOrderSmsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        bind = FragmentSignOrderBinding.inflate(inflater, container, false)
        pt = PimpMyToast(requireContext())
        bind.tvSubTitleSecond.text =
            "Pour signer électroniquement ce devis, saisissez le code reçu par SMS au ${viewModel.lOrderLd.value?.userPhone}"
        setUpListeners()
        setUpCodeListener()
        return bind.root
    }


    /**
     * Enables the button and builds code only when no slot is null; for example, slots 1, 2, null,
     * 4 disable it, and 1, 2, 3, 4 give code "1234".
     */
    private fun checkCode() {
        for (i: Number? in codeArray) {
            if (i == null) {
                bind.btnContinue.isEnabled = false
                code = null
                return
            }
        }
        bind.btnContinue.isEnabled = true
        // Starts from an empty string so each digit is appended in slot order.
        code = ""
        for (i: Number? in codeArray) {
            code += i.toString()
        }
    }

    /**
     * Only a non-blank string of exactly four characters reaches valideSms; anything else is
     * ignored silently.
     */
    private fun sendCode(s: String?) {
        if (s != null && !s.isBlank()) {
            if (s.length == 4) {
                viewModel.valideSms(
                    s,
                    {
                        pt.error(it)
                    },
                    {
                        // On success, shows a confirmation toast and closes the host activity.
                        PimpMyToast(context).greenTopToast("Le Devis a été signé")
                        activity?.finish()
                    },
                )
            }
        }
    }

    private fun setUpCodeListener() {
        bind.number1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // A length of exactly one stores the digit and moves focus to the next field; any
            // other length, such as zero after deletion, clears the slot so the button turns off.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length
                if (length == 1) {
                    codeArray[0] = s.toString().toInt()
                    checkCode()
                    bind.number2.requestFocus()
                } else {
                    codeArray[0] = null
                    checkCode()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        bind.number2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length
                if (length == 1) {
                    codeArray[1] = s.toString().toInt()
                    checkCode()
                    bind.number3.requestFocus()
                } else {
                    codeArray[1] = null
                    checkCode()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        bind.number3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length
                if (length == 1) {
                    codeArray[2] = s.toString().toInt()
                    checkCode()
                    bind.number4.requestFocus()
                } else {
                    codeArray[2] = null
                    checkCode()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        bind.number4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length
                if (length == 1) {
                    codeArray[3] = s.toString().toInt()
                    checkCode()
                    // This is the last field, so focus stays on it rather than moving on.
                    bind.number4.requestFocus()
                } else {
                    codeArray[3] = null
                    checkCode()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The keyboard's send action submits the same assembled code as the continue button and
        // returns true to consume the event.
        bind.number4.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendCode(code)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun setUpListeners() {
        bind.btnContinue.setOnDebouncedClickListener {
            sendCode(code)
        }
        bind.btnSendAgain.setOnDebouncedClickListener {
            // Nothing happens if no order is loaded; otherwise sign is called with the order id to
            // request a new code.
            viewModel.lOrderLd.value?.let {
                viewModel.sign(it.id,
                    {
                        pt.error(it)
                    },
                    {
                        pt.greenTopToast("Le code de validation vient d'être envoyé")
                    })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Focusing the first field and showing the keyboard is delayed through myTimer with
            // 100; any exception is only logged.
            myTimer(100) {
                Keyboard.showAndFocusOn(bind.number1)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
