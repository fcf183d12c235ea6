/*
 * Shows a screen whose button asks support for cancellation, then unsubscribes, then adds the
 * final unsubscribe screen. The view model is scoped to the activity, so its offer state is shared
 * with the other fragments that use it in that activity. Both the system back action and the app
 * bar button go through the same back callback. That callback steps the view model back one offer
 * and then pops this fragment.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentChangeStatusErrorBinding
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragmentFinal
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ChangeStatusErrorFragment : BaseFragment(){

    var _bind: FragmentChangeStatusErrorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, because both leave _bind null.
     */
    val bind: FragmentChangeStatusErrorBinding get() = _bind!!
    private val viewModel: UnsubscribeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        matomoScreen = "PromotionChangeStatus"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentChangeStatusErrorBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so this callback is removed when the view is destroyed and
        // is not left registered on the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.previousOffer()
            parentFragmentManager.popBackStack()
        }

        // Ask support for cancellation first, then unsubscribe and show the final screen
        bind.btnResiliation.setOnDebouncedClickListener {
            matomoTracker.trackEvent(
                "PromotionChangeStatus",
                "Click",
                "Resiliate and change status (Trial)"
            )
            // Either failure, whether of the support request or of the unsubscribe, shows the
            // error on this view and turns off the button's loading state. Unsubscribe is never
            // called unless the request succeeds.
            viewModel.askCustomerSupportRequest(
                requestType = "ask_for_cancellation",
                onError = {
                    it.showError(bind.root)
                    bind.btnResiliation.setLoading(false)
                },
                onSuccess = {
                    viewModel.unsubscribe(
                        onError = {
                            it.showError(bind.root)
                            bind.btnResiliation.setLoading(false)
                        },
                        onSuccess = {
                            parentFragmentManager.addFragment(UnsubscribeFragmentFinal.create(null))
                        }
                    )

                }
            )
        }

        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener {
            // Going through the dispatcher runs the back callback registered above, so
            // previousOffer is called before the pop here too.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no state of its own and relies on the shared
         * view model.
         */
        fun create() = ChangeStatusErrorFragment()
    }

}
