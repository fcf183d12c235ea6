/*
 * Shows one offer screen in the unsubscribe promo sequence, filling its texts from dataHolder
 * stats and sharing the activity-scoped UnsubscribeViewModel with the other screens of the flow.
 * Back navigation steps the view model to the previous offer and pops this fragment. Validation
 * opens the searches perimeter destination and closes the current activity. Declining runs the
 * callback given to create and then moves the view model to the next offer.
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
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentDemandeReserveProOffreBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.PerimeterSearchesDestination
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment2
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.util.setOnDebouncedClickListener

class DemandeReserveProOffreFragment : BaseFragment() {

    companion object {
        /**
         * The callback is held in a plain field, so an instance built without create has none, and
         * a decline tap then only advances the offer.
         */
        fun create(onClickNext: () -> Unit): DemandeReserveProOffreFragment {
            val f = DemandeReserveProOffreFragment()
            f.onClickNext = onClickNext
            return f
        }
    }

    private var onClickNext: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set when the base class's
        // onCreate runs.
        matomoScreen = "PromotionProSearches"
        super.onCreate(savedInstanceState)
    }

    // === View binding === //

    var _bind: FragmentDemandeReserveProOffreBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, when _bind is null.
     */
    val bind: FragmentDemandeReserveProOffreBinding
        get() = _bind!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _bind = FragmentDemandeReserveProOffreBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    private val viewModel by activityViewModels<UnsubscribeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.tvProAskReserved.text = "${dataHolder().stats?.searchesOnlyProSearchesXMoreForProfessionalsMultiplicator} fois plus"

        val yearBetweenBef = dataHolder().stats?.searchesOnlyProSearchesYearBetweedBefore
        val yearBetweenAft = dataHolder().stats?.searchesOnlyProSearchesYearBetweedAfter
        bind.tvDate.text = "*entre ${yearBetweenBef} et ${yearBetweenAft}."

        // on back pressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Registered with viewLifecycleOwner, so the callback is removed with the view. The
            // status bar is recoloured only when the first promo offer is BOOSTER_OFFERT and
            // offerShow is 2.
            viewModel.actualPromoOffers?.first?.let {
                if (it == UnsubscribeFragment2.PromoOffer.BOOSTER_OFFERT) {
                    if (viewModel.offerShow == 2) {
                        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.royal_60)
                    }
                }
            }
            // With offerShow at 1 this extra pop plus the one below removes two entries from the
            // back stack.
            if (viewModel.offerShow == 1) {
                parentFragmentManager.popBackStack()
            }
            // The view model is rewound before the pop, so it already points at the earlier offer
            // when that offer's screen comes back.
            viewModel.previousOffer()
            parentFragmentManager.popBackStack()
        }

        // btn validate: redirection
        bind.btnValid.setOnDebouncedClickListener {
            matomoTracker.trackEvent("PromotionProSearches", "Click", "Redirect subscription searches (Trial)")
            // The new activity is started before this one is finished, so the flow is left rather
            // than returned to.
            this@DemandeReserveProOffreFragment.startActivity(NavigatorActivity.newIntent(requireContext(), PerimeterSearchesDestination()))
            this@DemandeReserveProOffreFragment.activity?.finish()

        }
        // btn résiliation: next offer
        bind.btnResiliation.setOnDebouncedClickListener {
            // The owner's callback runs before nextOffer, so it still sees the current offer.
            onClickNext?.invoke()
            viewModel.nextOffer()
        }

        // vabNav
        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener {
            // Routed through the dispatcher so the navigation icon runs the same back callback as
            // the system back action.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Lets the owner show progress on the decline button while it handles the next step.
     */
    fun setResiliationButtonLoading(isLoading: Boolean) {
        bind.btnResiliation.setLoading(isLoading)
    }
}
