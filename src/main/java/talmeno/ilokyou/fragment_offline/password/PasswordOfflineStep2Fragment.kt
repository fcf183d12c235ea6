/*
 * Offline password-reset screen: tapping the mail button asks the activity-scoped view model for a
 * new password, with one callback showing a success toast and the other an error toast. A back
 * arrow that pops the parent back stack is shown and wired only when the fragment is built through
 * create with true.
 */
package talmeno.ilokyou.fragment_offline.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.OffFragmentPasswordStep2Binding
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils

class PasswordOfflineStep2Fragment : BaseFragment() {

    private lateinit var bind: OffFragmentPasswordStep2Binding
    /**
     * Scoped to the activity, so this fragment shares one instance with the activity's other
     * fragments.
     */
    private val passwordViewModel by activityViewModels<PasswordOfflineViewModel>()
    /**
     * Set by create before the view exists and read once in onCreateView.
     */
    private var showPopBackButton = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = OffFragmentPasswordStep2Binding.inflate(inflater, container, false)

        bind.btnAskMail.setOnDebouncedClickListener {
            // The first lambda runs on success, the second on failure.
            passwordViewModel.askNewPassword(
                {
                    PimpMyToast(context).greenTopToast("E-mail envoyé avec succès !")
                },
                {
                    PimpMyToast(context).error()
                }
            )
        }

        // When false, the arrow gets no listener and keeps the visibility from the layout.
        if(showPopBackButton) {
            ViewUtils.ensureVisible(bind.imgBack)
            bind.imgBack.setOnDebouncedClickListener {
                parentFragmentManager.popBackStack()
            }
        }

        return bind.root
    }

    companion object {
        @JvmStatic
        fun create(popBackButton: Boolean): PasswordOfflineStep2Fragment = PasswordOfflineStep2Fragment().apply {
            showPopBackButton = popBackButton
        }
    }
}
