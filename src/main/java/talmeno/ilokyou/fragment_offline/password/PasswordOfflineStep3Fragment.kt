/*
 * Lets the user enter a new password twice, grades the first entry's strength and shows that grade
 * as the field's hint, and enables the confirm button only when both entries match, are non-blank
 * and have a strength. A token given through create is passed to the activity-scoped view model in
 * onCreate, before any reset request. On click, resetPassword runs; success shows a toast and then
 * logs in with the returned token or navigates back, while failure shows the error and re-enables
 * the button.
 */
package talmeno.ilokyou.fragment_offline.password

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import kotlin.jvm.JvmStatic
import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.OffFragmentPasswordStep3Binding
import talmeno.ilokyou.util.PasswordStrength
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.showError

class PasswordOfflineStep3Fragment : BaseFragment() {

    // VARIABLES ===============================================================================================================================================

    internal lateinit var bind: OffFragmentPasswordStep3Binding
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and see
     * the resetToken set here.
     */
    private val passwordViewModel: PasswordOfflineViewModel by activityViewModels()

    /**
     * Latest text of each field, kept so that each field's listener can compare it with the other
     * field.
     */
    private var password1: String? = null
    private var password2: String? = null
    /**
     * Null while the first field is blank; a non-null value is one of the conditions for enabling
     * btnValid.
     */
    private var strength: PasswordStrength? = null
    private var token: String? = null

    // CONSTRUCTORS ============================================================================================================================================

    companion object {
        @JvmStatic
        fun create(): PasswordOfflineStep3Fragment {
            return PasswordOfflineStep3Fragment()
        }

        /**
         * Keeps the token in a field; it only reaches the view model in onCreate.
         */
        @JvmStatic
        fun create(token: String): PasswordOfflineStep3Fragment {
            val fragment = PasswordOfflineStep3Fragment()
            fragment.token = token
            return fragment
        }
    }

    // POP BACK CONTROL ========================================================================================================================================

    private fun popBack() {
        // Delegates to the activity's back dispatcher; does nothing when the fragment has no
        // activity.
        this.activity?.apply {
            onBackPressedDispatcher?.onBackPressed()
        }
    }

    // LIFE CYCLE --------------------------------------------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Writes resetToken only when a token was given, so create() without a token leaves the
        // view model's current value as it is.
        token?.let {
            passwordViewModel.resetToken = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OffFragmentPasswordStep3Binding.inflate(inflater, container, false)
        bind = binding

        binding.apply {
            edtPassword1.doAfterTextChanged {
                password1 = it
                // Blank or null text gives a null strength, which clears the hint and keeps the
                // button disabled.
                strength = when {
                    (it != null) && it.isNotBlank()    -> PasswordStrength.calculateStrength(it.toString())
                    else                                -> null
                }
                // The strength label is shown through the field's error slot for every non-blank
                // entry, not only for weak ones.
                strength?.let {
                    edtPassword1.onError(it.stringResId.string())
                } ?: run {
                    edtPassword1.clearOnError()
                }
                // Example: first "abc1", second "abc1", with a strength present, enables the
                // button; typing "abc12" in the first field disables it again until the second
                // field matches.
                btnValid.isEnabled = (it != null) && it.isNotBlank() && (password1 == password2) && (strength != null)

            }

            edtPassword2.doAfterTextChanged {
                password2 = it
                // Non-blank is checked on the second field here, but equality with password1 makes
                // both fields non-blank.
                btnValid.isEnabled = (it != null) && it.isNotBlank() && (password1 == password2) && (strength != null)
            }

            // Toggles masking: visible text becomes masked, and anything else becomes visible; the
            // cursor is then put back at the end of the text.
            edtPassword1.onClickIconAction = {
                if (edtPassword1.bind.edtContentText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    edtPassword1.bind.edtContentText.transformationMethod = PasswordTransformationMethod.getInstance()
                    edtPassword1.bind.edtContentText.setSelection(edtPassword1.bind.edtContentText.length())
                } else {
                    edtPassword1.bind.edtContentText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    edtPassword1.bind.edtContentText.setSelection(edtPassword1.bind.edtContentText.length())
                }
            }

            edtPassword2.onClickIconAction = {
                if (edtPassword2.bind.edtContentText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    edtPassword2.bind.edtContentText.transformationMethod = PasswordTransformationMethod.getInstance()
                    edtPassword2.bind.edtContentText.setSelection(edtPassword2.bind.edtContentText.length())
                } else {
                    edtPassword2.bind.edtContentText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    edtPassword2.bind.edtContentText.setSelection(edtPassword2.bind.edtContentText.length())
                }
            }

            // The button is disabled and the progress bar shown before the request, so repeated
            // taps cannot start a second reset.
            btnValid.setOnDebouncedClickListener {
                // Only the first entry is sent; the match with the second one is enforced only
                // through the button's enabled state.
                password1?.let { pwd1 ->
                    if (pwd1.isNotBlank()) {
                        it.isEnabled = false
                        pgbValid.ensureVisible()

                        passwordViewModel.resetPassword(pwd1, { token ->
                            it.isEnabled = true
                            bind.pgbValid.ensureGone()

                            PimpMyToast(requireContext()).greenTopToast("Le mot de passe a bien été modifié")

                            // Inside OfflineActivity the token returned by the reset logs the user
                            // in directly; any other activity, or none, falls back to back
                            // navigation.
                            activity?.let {
                                if (it is OfflineActivity) {
                                    it.loginWithToken(token)
                                } else {
                                    popBack()
                                }
                            } ?: run {
                                popBack()
                            }
                        }, { error ->
                            error.showError(view)

                            // Restores the controls so the user can retry after the error.
                            bind.pgbValid.ensureGone()
                            bind.btnValid.isEnabled = true
                        })
                    }
                }
            }
        }
        return binding.root
    }
}
