/*
 * Runs the first step of an offline password reset: the user types an email, and the submit button
 * is enabled only while the text passes isMail. A click asks the activity-scoped view model for a
 * new password. On success this fragment is replaced by step 2, which gets the same back-button
 * flag; on error a toast is shown.
 */
package talmeno.ilokyou.fragment_offline.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.OffFragmentPasswordStep1Binding
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isMail
import talmeno.ilokyou.util.setOnDebouncedClickListener

class PasswordOfflineStep1Fragment : BaseFragment() {
    lateinit var bind: OffFragmentPasswordStep1Binding

    private val passwordViewModel: PasswordOfflineViewModel by activityViewModels()
    /**
     * Defaults to false; only create sets it, and it is not saved in the fragment arguments.
     */
    private var showPopBackButton = false

    companion object {
        @JvmStatic
        fun create(popBackButton: Boolean) = PasswordOfflineStep1Fragment().apply {
            this.showPopBackButton = popBackButton
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = OffFragmentPasswordStep1Binding.inflate(inflater, container, false)

        bind.edtMail.doAfterTextChanged {
            // A null text counts as invalid, so the button stays disabled.
            val valid = it?.isMail() ?: false
            passwordViewModel.email = it
            bind.btnValid.enableContent(valid)
        }
        // Set after the listener is attached, so restoring the saved email also runs validation
        // and sets the button state.
        bind.edtMail.text = passwordViewModel.email


        bind.btnValid.setOnDebouncedClickListener {
            // The loading state stays on until one of the callbacks below runs while the fragment
            // is resumed.
            bind.btnValid.setLoading(true)

            // The callbacks can arrive after the fragment has left the resumed state; the next step
            // or the error then waits until it is resumed again.
            passwordViewModel.askNewPassword(onSuccess = {
                lifecycleScope.launch {
                    withResumed {
                        parentFragmentManager.replace(PasswordOfflineStep2Fragment.create(showPopBackButton))
                        bind.btnValid.setLoading(false)
                    }
                }
            }, onError = {
                lifecycleScope.launch {
                    withResumed {
                        PimpMyToast(bind.root.context).error()
                        bind.btnValid.setLoading(false)
                    }
                }
            })
        }

        // When the flag is false, the back arrow keeps its layout visibility and gets no click
        // handler.
        if (showPopBackButton) {
            bind.imgBack.ensureVisible()
            bind.imgBack.setOnDebouncedClickListener {
                parentFragmentManager.popBackStack()
            }
        }

        return bind.root
    }

}
