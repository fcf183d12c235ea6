/*
 * Runs a change-password screen. Three text fields store the old password, the new one and its
 * confirmation, and after every edit they recompute two flags that together enable the reset
 * button. The new-password field also gets a strength rating, and the rating's message is shown in
 * that field's error slot. Pressing the button sends the old and new passwords to the view model,
 * which reports failures through a callback. Success arrives later through the view model's
 * newToken stream, which is observed in onViewCreated. A second button opens the offline reset
 * flow.
 */
package talmeno.ilokyou.fragment.account

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentPasswordBinding
import talmeno.ilokyou.fragment_offline.password.PasswordOfflineStep1Fragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PasswordStrength
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.showError

class PasswordFragment: BaseFragment() {

    private lateinit var bind: FragmentPasswordBinding
    private val passwordViewModel by viewModels<PasswordViewModel>()

    private var password1: String? = null
    private var password2: String? = null
    private var strength: PasswordStrength? = null

    private var oldPassword: String? = null

    private var firstValid = false
    private var secondValid = false

    /**
     * This is called after each edit to any of the three fields, so the button state always
     * reflects the latest flags.
     */
    private fun checkValidity() {
        bind.btnResetPassword.isEnabled = firstValid && secondValid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "ChangePassword"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentPasswordBinding.inflate(inflater, container, false)
        bind.appBar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        bind.edtPasswordOld.doAfterTextChanged {
            oldPassword = it
            // The old password only has to be non-blank; it is not checked further here.
            firstValid = !it.isNullOrBlank()

            checkValidity()
        }

        bind.edtPasswordNew.doAfterTextChanged {
            password1 = it
            // The strength is null only for blank input, so any non-blank entry gets a rating.
            strength = if (!it.isNullOrBlank()) PasswordStrength.calculateStrength(it.toString()) else null
            val newStrength = strength
            // Because a rating exists for every non-blank entry, the error slot shows its message
            // for any typed password, strong or weak, and is cleared only when the field is blank.
            if (newStrength == null) {
                bind.edtPasswordNew.clearOnError()
            }
            else {
                bind.edtPasswordNew.onError(string(newStrength.stringResId))
            }
            // The match is also rechecked here, so changing the new password after confirming it
            // clears the flag. For example, "abc1" and "abc1" give true, but editing the first
            // field to "abc12" gives false.
            secondValid = !it.isNullOrBlank() && password1 == password2 && strength != null
            checkValidity()
        }

        bind.edtPasswordNewConf.doAfterTextChanged {
            password2 = it
            // This applies the same rule as the new-password listener, seen from the confirmation
            // side, so either field can be edited last.
            secondValid = !password2.isNullOrBlank() && password1 == password2 && strength != null
            checkValidity()
        }


        bind.edtPasswordOld.setOnClickIconAction {

            // A plain-text field is switched to masked, and anything else is switched to plain
            // text. The cursor is then put back at the end of the text.
            if (bind.edtPasswordOld.bind.edtContentText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                bind.edtPasswordOld.bind.edtContentText.transformationMethod = PasswordTransformationMethod.getInstance()
                bind.edtPasswordOld.bind.edtContentText.setSelection(bind.edtPasswordOld.bind.edtContentText.length())
            }
            else {
                bind.edtPasswordOld.bind.edtContentText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                bind.edtPasswordOld.bind.edtContentText.setSelection(bind.edtPasswordOld.bind.edtContentText.length())
            }
        }
        // This uses the same show/hide toggle as the old-password field.
        bind.edtPasswordNew.setOnClickIconAction {
            if (bind.edtPasswordNew.bind.edtContentText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                bind.edtPasswordNew.bind.edtContentText.transformationMethod = PasswordTransformationMethod.getInstance()
                bind.edtPasswordNew.bind.edtContentText.setSelection(bind.edtPasswordNew.bind.edtContentText.length())
            }
            else {
                bind.edtPasswordNew.bind.edtContentText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                bind.edtPasswordNew.bind.edtContentText.setSelection(bind.edtPasswordNew.bind.edtContentText.length())
            }
        }
        // This uses the same show/hide toggle as the other two fields.
        bind.edtPasswordNewConf.setOnClickIconAction {
            if (bind.edtPasswordNewConf.bind.edtContentText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                bind.edtPasswordNewConf.bind.edtContentText.transformationMethod = PasswordTransformationMethod.getInstance()
                bind.edtPasswordNewConf.bind.edtContentText.setSelection(bind.edtPasswordNewConf.bind.edtContentText.length())
            }
            else {
                bind.edtPasswordNewConf.bind.edtContentText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                bind.edtPasswordNewConf.bind.edtContentText.setSelection(bind.edtPasswordNewConf.bind.edtContentText.length())
            }
        }

        bind.btnResetPassword.setOnDebouncedClickListener { button ->
            if (password1.isNullOrEmpty()) return@setOnDebouncedClickListener
            // The `!!` on oldPassword relies on the button only being enabled once firstValid came
            // from a non-blank old password. The callback runs on failure and turns off the
            // button's loading state.
            passwordViewModel.changePassword(oldPassword!!, password1!!) { error ->
                error.showError(view)
                button.isLoading(false)
            }
        }

        bind.btnForgotPassword.setOnDebouncedClickListener {
            // This navigates only while the fragment is attached to a context.
            if (context != null) {
                parentFragmentManager.replace(PasswordOfflineStep1Fragment.create(true))
            }
        }

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null token means the change succeeded, so the button is reset, a confirmation
        // toast is shown and the screen is left. Null values do nothing.
        passwordViewModel.newToken.observe(viewLifecycleOwner)  {
            if (it != null) {
                bind.btnResetPassword.apply {
                    isEnabled = true
                    isLoading(false)
                }
                PimpMyToast(requireContext())
                    .greenTopToast("Le mot de passe a bien été modifié")
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): PasswordFragment {
            return PasswordFragment()
        }
    }

}
