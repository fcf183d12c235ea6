/*
 * Shows one offer screen in the unsubscribe flow, proposing a status change instead of cancelling.
 * It shares an activity-scoped UnsubscribeViewModel that tracks the current offer position.
 * Validating sends a support request and, on success, adds the confirmation screen. Declining runs
 * the caller's callback and then advances the offer. Back moves the offer position back and pops
 * the stack.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentChangementDeStatusOffreBinding
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.scenaris.UnsubscribeChangeStatusValidFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ChangeStatusStopFragment : BaseFragment() {

    companion object {

        /**
         * The callback is kept only in a field, not in the arguments Bundle, so an instance
         * rebuilt by the fragment manager has it null.
         */
        fun create(onClickNext: () -> Unit): ChangeStatusStopFragment {
            return ChangeStatusStopFragment().apply { this.onClickNext = onClickNext }
        }
    }

    var _bind: FragmentChangementDeStatusOffreBinding? = null
    /**
     * Throws if read before onCreateView or after _bind is cleared.
     */
    val bind get() = _bind!!
    private var onClickNext: (() -> Unit)? = null
    private val viewModel: UnsubscribeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _bind = FragmentChangementDeStatusOffreBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so the callback is removed with the view. When offerShow is
        // 1, two pops are queued, leaving two back-stack entries.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (viewModel.offerShow == 1) {
                parentFragmentManager.popBackStack()
            }
            viewModel.previousOffer()
            parentFragmentManager.popBackStack()
        }

        bind.btnValid.setOnDebouncedClickListener {
            viewModel.askCustomerSupportRequest(
                "part_pro_status_change",
                {
                    // On failure, the error is shown against the root view.
                    it.showError(bind.root)
                },
                {
                    parentFragmentManager.addFragment(UnsubscribeChangeStatusValidFragment.create())
                }
            )
        }
        bind.btnResiliation.setOnDebouncedClickListener {
            onClickNext?.invoke()
            viewModel.nextOffer()
        }
        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener {
            // Routes through the dispatcher so the toolbar runs the same back callback as the
            // system button.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
