/*
 * Requests an SMS code for the phone number passed in the "PARAMS" argument, then collects a
 * four-digit code and submits it. onCreate reads that destination, and onCreateView sends the
 * first request and wires the listeners. Each digit field writes into codeArray and calls
 * checkCode, which rebuilds the joined code string and enables or disables the continue button.
 * The button and the send key on the keyboard both submit through sendCode. On success the phone
 * is marked certified in dataHolder, and passToConnect then either pops the back stack or restarts
 * MainActivity.
 */
package talmeno.ilokyou.fragment.certif_mobil

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentCertifMobileNewBinding
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.addCurrencyFilter
import talmeno.ilokyou.util.extensions.fadeOut
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener

class CertifMobileNewAccountFragment : BaseFragment() {

    private lateinit var bind: FragmentCertifMobileNewBinding
    private val viewModel: CertifMobileViewModel by viewModels()
    private lateinit var toast: PimpMyToast

    private var code: String? = null
    /**
     * One slot per digit field, in field order. A slot is null while its field does not hold
     * exactly one character, and checkCode builds code only when all four slots are filled.
     */
    private val codeArray: Array<Number?> = arrayOfNulls(4)
    private var data: CertifyMobileNewDestination? = null

    /**
     * The debug force-SMS flag is read when the request is built and cleared right after the
     * request is launched, so it affects only one request.
     */
    private fun certif() {
        viewModel.certif(
            forceSms = DebugLandActivity.forceSendSms(requireContext()),
            onSuccess = {
                bind.layoutLoading.fadeOut()
            },
            onError = { apiError ->
                when (apiError.apiError?.apiErrorEnum) {
                    ApiErrors.MOBILE_PHONE_ALREADY_USED -> {
                        toast.redTopToast(R.string.phone_number_already_exists)
                        passToConnect()
                    }
                    ApiErrors.NEXMO_INVALID_PHONE_NUMBER -> {
                        toast.orangeTopToast("Numéro de téléphone incorrect (mauvais format)")
                        passToConnect()
                    }
                    ApiErrors.NEXMO_CODE_NOT_SENT -> {
                        toast.orangeTopToast("Oups, votre code n'a pas pu être envoyé. Essayez encore. Et si le problème persiste, n'hésitez pas à contacter l'assistance.")
                        passToConnect()
                    }
                    // Only this case and the next one keep the user on the screen so they can ask
                    // again. Every other error, including unknown ones, leaves through
                    // passToConnect.
                    ApiErrors.NEXMO_TOO_MANY_ATTEMPTS -> {
                        toast.orangeTopToast("Merci de patienter quelques secondes avant de faire une nouvelle demande de code.")
                    }
                    ApiErrors.NEXMO_CODE_SENDING -> {
                        toast.orangeTopToast("Votre code est en cours d'envoi. Merci de patienter quelques minutes, avant une nouvelle tentative.")
                    }
                    ApiErrors.NEXMO_ALREADY_VERIFIED -> {
                        toast.orangeTopToast("Le numéro a déjà été certifié.")
                        passToConnect()
                    }
                    else -> {
                        toast.redTopToast(R.string.phone_number_code_generation_error)
                        passToConnect()
                    }
                }
            },
        )

        DebugLandActivity.resetForceSendSms(requireContext())
    }

    /**
     * Keeps code and the button state in step with the digit slots. For example, slots 1, 0, 4, 2
     * give code "1042" and an enabled button. If any slot is null, code is reset to null and the
     * button is disabled.
     */
    private fun checkCode() {
        if (codeArray.any { it == null }) {
            bind.btnContinue.isEnabled = false
            code = null
        } else {
            bind.btnContinue.isEnabled = true
            // Starts from an empty string so that each digit is appended in field order.
            code = ""

            codeArray.forEach {
                code += it.toString()
            }
        }
    }

    private fun passToConnect() {
        // An already connected user is returned to the previous back stack entry. Otherwise
        // MainActivity is started with the current activity's intent data and the welcome extras,
        // and the host activity is finished so that Back does not return here.
        if (data?.isAlreadyConnected == true) {
            parentFragmentManager.popBackStack()
        } else {
            val intent = MainActivity
                .newIntent(bind.root.context)
                .setData(requireActivity().intent.data)

            intent.putExtra("SHOW_WELCOME_DIALOG", true)
            intent.putExtra("FIRST_NAME", data?.firstName)
            intent.putExtra("IS_PRO", data?.isPro)

            startActivity(intent)
            requireActivity().finish()
        }
    }

    private fun sendCode(codeString: String?) {
        // Only a code of exactly four characters is submitted. While code is null because a field
        // is empty, tapping continue does nothing.
        if (!codeString.isNullOrBlank() && codeString.length == 4) {
            viewModel.sendCode(codeString, {
                // The local user and account flags are updated before navigating, so later screens
                // see the phone as certified.
                dataHolder().currentUser.isPhoneCertified = true
                dataHolder().account?.certifiedPhone = true

                // Shows a green confirmation toast built from the fragment's context.
                PimpMyToast(context).greenTopToast("Votre numéro vient d’être certifié !")
                passToConnect()
            }, {
                // On failure the user stays on the screen with the typed digits and can correct
                // them.
                PimpMyToast(bind.root.context).redTopToast(R.string.wrong_cert_phone_code)
            })
        }
    }

    private fun setUpCodeListener() {
        bind.number1.addCurrencyFilter(false, 0, false)
        bind.number2.addCurrencyFilter(false, 0, false)
        bind.number3.addCurrencyFilter(false, 0, false)
        bind.number4.addCurrencyFilter(false, 0, false)

        // Chaque chiffre saisi est mémorisé, puis le focus passe au champ suivant
        bind.number1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            // One character means a digit was entered: it is parsed into the slot and focus moves
            // to the next field. Any other length, such as an empty field after a delete, clears
            // the slot.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.toString().length == 1) {
                    codeArray[0] = text!!.toString().toInt()
                    checkCode()
                    bind.number2.requestFocus()
                } else {
                    codeArray[0] = null
                    checkCode()
                }
            }
        })

        bind.number2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.toString().length == 1) {
                    codeArray[1] = text!!.toString().toInt()
                    checkCode()
                    bind.number3.requestFocus()
                } else {
                    codeArray[1] = null
                    checkCode()
                }
            }
        })

        bind.number3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.toString().length == 1) {
                    codeArray[2] = text!!.toString().toInt()
                    checkCode()
                    bind.number4.requestFocus()
                } else {
                    codeArray[2] = null
                    checkCode()
                }
            }
        })

        bind.number4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.toString().length == 1) {
                    codeArray[3] = text!!.toString().toInt()
                    checkCode()
                    // The last field has no next field, so focus stays on it.
                    bind.number4.requestFocus()
                } else {
                    codeArray[3] = null
                    checkCode()
                }
            }
        })

        // The send action on the last field submits the same code as the continue button.
        // Returning true marks the action as handled; other actions fall through to the default
        // handling.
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

        // The "later" button is hidden for users who are already connected.
        bind.btnLater.visibility = if (data?.isAlreadyConnected == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

        bind.btnLater.setOnDebouncedClickListener {
            passToConnect()
        }

        bind.btnSendAgain.setOnDebouncedClickListener {
            // While a request is in progress, viewModel.sending is true and the resend tap is
            // ignored.
            if (!viewModel.sending) {
                certif()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are required, and the "PARAMS" parcelable is asserted non-null. API 33 and
        // above use the typed getter; older versions use the untyped one.
        val bundle = arguments!!

        data = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("PARAMS", CertifyMobileNewDestination::class.java)!!
        } else {
            bundle.getParcelable<CertifyMobileNewDestination>("PARAMS")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentCertifMobileNewBinding.inflate(inflater, container, false)
        toast = PimpMyToast(requireContext())

        // Without a destination, the screen navigates away and requests no code. Otherwise the
        // first SMS request goes out as soon as the view is created.
        if (data == null) {
            passToConnect()
        } else {
            certif()

            // Shows the number the code was sent to.
            bind.tvSubTitle.text = "Saisissez le code reçu par SMS au ${data!!.phoneNumber}"
            setUpListeners()
            setUpCodeListener()
        }

        return bind.root
    }


    override fun onResume() {
        super.onResume()
        // Shows the keyboard focused on the first digit field, scheduled through myTimer with 200.
        // Any exception raised there is logged instead of crashing the screen.
        try {
            myTimer(200) {
                Keyboard.showAndFocusOn(bind.number1)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        /**
         * Returns an instance with no arguments. Callers must set arguments containing a "PARAMS"
         * entry before onCreate runs, because onCreate requires it.
         */
        @JvmStatic
        fun create(): CertifMobileNewAccountFragment {
            return CertifMobileNewAccountFragment()
        }
    }
}
