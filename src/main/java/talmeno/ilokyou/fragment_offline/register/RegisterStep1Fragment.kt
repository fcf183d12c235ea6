/*
 * Shows the first registration step, where the user picks one of three professional statuses. Each
 * button writes its status into the form held by the shared view model, then replaces this screen
 * with step two. Because the form lives in the view model, later steps read what was chosen here.
 */
package talmeno.ilokyou.fragment_offline.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.activity.offline.RegisterViewModel
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.OffFragmentRegisterStep1Binding
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener

class RegisterStep1Fragment : BaseFragment() {

    private lateinit var bind: OffFragmentRegisterStep1Binding

    /**
     * Scoped to the hosting activity, so the form outlives this fragment's replacement and is
     * shared with the next step.
     */
    private val viewModel: RegisterViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun create() = RegisterStep1Fragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set when the base implementation
        // runs.
        matomoScreen = "RegisterStep1"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = OffFragmentRegisterStep1Binding.inflate(inflater, container, false)

        bind.btnPart.setOnDebouncedClickListener {
            viewModel.regForm.statusPro = StatusPro.PARTICULIER
            nextStep()
        }

        bind.btnAutoEnt.setOnDebouncedClickListener {
            viewModel.regForm.statusPro = StatusPro.AUTO_ENTREPRENEUR
            nextStep()
        }

        bind.btnEntreprise.setOnDebouncedClickListener {
            viewModel.regForm.statusPro = StatusPro.ENTREPRISE
            nextStep()
        }

        return bind.root
    }

    private fun nextStep() {
        parentFragmentManager.replace(RegisterStep2Fragment.create())
    }
}
