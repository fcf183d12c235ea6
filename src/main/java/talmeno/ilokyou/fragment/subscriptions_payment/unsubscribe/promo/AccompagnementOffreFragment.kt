/*
 * Shows a promo offer inside the unsubscribe flow, sharing the activity-scoped
 * UnsubscribeViewModel with the other offer screens. Back presses step the view model to the
 * previous offer and pop this fragment. The valid button sends a customer-support request and, on
 * success, replaces this screen with a confirmation page. The resiliation button runs the callback
 * given to create, then advances the view model to the next offer.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentAccompagnementOffreBinding
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment2
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.confirmation_page.ProlongContactConfirmationFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.setOnDebouncedClickListener

class AccompagnementOffreFragment : BaseFragment() {
    private val viewModel: UnsubscribeViewModel by activityViewModels()
    private var onClickNext: (() -> Unit)? = null

    var _bind: FragmentAccompagnementOffreBinding? = null
    /**
     * Throws NullPointerException whenever _bind is null, so it can only be used between
     * onCreateView and onDestroy.
     */
    val bind: FragmentAccompagnementOffreBinding get() = _bind!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the screen name is already set when the base class's
        // onCreate runs.
        matomoScreen = "PromotionBecomePro"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentAccompagnementOffreBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            with(viewModel) {
                // Both offerShow checks read the value before previousOffer() changes the view
                // model.
                if (actualPromoOffers?.first == UnsubscribeFragment2.PromoOffer.BOOSTER_OFFERT &&
                    offerShow == 2
                ) {
                    requireActivity().window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.royal_60
                    )
                }
                // When offerShow is 1, this pop runs in addition to the one at the end, so two
                // back-stack entries are popped.
                if (offerShow == 1) {
                    parentFragmentManager.popBackStack()
                }
                previousOffer()
            }
            parentFragmentManager.popBackStack()
        }

        bind.btnValid.setOnDebouncedClickListener {
            matomoTracker.trackEvent("PromotionBecomePro", "Click", "Call me (Trial)")
            viewModel.askCustomerSupportRequest(
                requestType = "support_for_professionals",
                onError = {
                    it.showError(bind.root)
                },
                onSuccess = {
                    parentFragmentManager.replace(ProlongContactConfirmationFragment.create())
                }
            )
        }

        bind.btnResiliation.setOnDebouncedClickListener {
            onClickNext?.invoke()
            viewModel.nextOffer()
        }

        // Goes through the dispatcher so the toolbar button runs the same back callback as the
        // system back button.
        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Relies on bind, so it must only be called while the view exists.
     */
    fun setResiliationButtonLoading(isLoading: Boolean) {
        bind.btnResiliation.setLoading(isLoading)
    }

    companion object {
        /**
         * onClickNext is held only in memory and is not saved in the arguments bundle.
         */
        fun create(onClickNext: () -> Unit): AccompagnementOffreFragment {
            return AccompagnementOffreFragment().apply {
                this.onClickNext = onClickNext
            }
        }
    }
}
