/*
 * Shows a promotional offer screen in the unsubscribe flow whose confirm button opens the
 * subscription selection screen. It shares UnsubscribeViewModel with its activity, reading
 * offerShow, actualPromoOffers and selectId, and stepping through offers with nextOffer and
 * previousOffer. Declining runs the callback passed to create, then advances the offer. The system
 * back press and the app bar's navigation button both go through the single back callback
 * registered in onViewCreated.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentAugmentationPerimetreOffreBinding
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment2
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(parameters = 0)
class AugmentationPerimetreOffreFragment : BaseFragment() {

    private val viewModel: UnsubscribeViewModel by activityViewModels()
    var _bind: FragmentAugmentationPerimetreOffreBinding? = null
    val bind get() = _bind!!
    /**
     * Set only through create; if the system recreates the fragment with its no-arg constructor
     * this stays null, and the decline button then only advances the offer.
     */
    private var onClickNext: (() -> Unit)? = null

    companion object {
        fun create(onClickNext: () -> Unit): AugmentationPerimetreOffreFragment {
            return AugmentationPerimetreOffreFragment().apply {
                this.onClickNext = onClickNext
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so it already holds this value when the base onCreate
        // runs.
        matomoScreen = "PromotionModifySubscription"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _bind = FragmentAugmentationPerimetreOffreBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.actualPromoOffers?.let {
                // The status bar is recoloured only when the first promo offer is BOOSTER_OFFERT
                // and offerShow is 2.
                if (it.first == UnsubscribeFragment2.PromoOffer.BOOSTER_OFFERT && viewModel.offerShow == 2) {
                    requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.royal_60)
                }
            }
            // With offerShow at 1 the back stack is popped twice, once here and once after
            // previousOffer.
            if (viewModel.offerShow == 1) {
                parentFragmentManager.popBackStack()
            }
            viewModel.previousOffer()
            parentFragmentManager.popBackStack()
        }
        bind.btnValid.setOnDebouncedClickListener {
            matomoTracker.trackEvent(
                "PromotionModifySubscription",
                "Click",
                "Modify Subscription (Trial)"
            )

            val fragData = SubscriptionsFragment.Companion.SubscriptionsFragData(
                Selection.Type.Premier,
                viewModel.selectId.toLong()
            )

            startActivity(SubscriptionsActivity.updateSelection(requireContext(), fragData))
            // Finishing the current activity means pressing back from SubscriptionsActivity does
            // not return to this screen.
            this.activity?.finish()
        }

        bind.btnResiliation.setOnDebouncedClickListener{
            // The callback runs before nextOffer, so it still sees the offer state from before the
            // advance.
            onClickNext?.invoke()
            viewModel.nextOffer()
        }

        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener {
            // Going through the dispatcher lets the back callback registered above handle this
            // tap.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Relies on bind, so it throws if called while _bind is null.
     */
    fun setResiliationButtonLoading(isLoading : Boolean) {
        bind.btnResiliation.setLoading(isLoading)
    }
}
