/*
 * Shows an offer to extend the trial period during the unsubscribe flow, and shares
 * UnsubscribeViewModel with the host activity so that offer order and promo state carry across
 * fragments. Accepting calls trialExtend and, on success, swaps in the confirmation page.
 * Declining runs the callback passed to create and then advances to the next offer. Back
 * navigation steps back to the previous offer.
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
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProlongerPeriodeEssaiOffreBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment2
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.confirmation_page.ProlongContactConfirmationFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ProlongerPeriodeEssaiOffreFragment : BaseFragment() {

    /**
     * Holds the view binding from onCreateView until onDestroy; bind throws if it is read outside
     * that window.
     */
    var _bind: FragmentProlongerPeriodeEssaiOffreBinding? = null
    val bind: FragmentProlongerPeriodeEssaiOffreBinding
        get() = _bind!!

    private val viewModel: UnsubscribeViewModel by activityViewModels()

    /**
     * Only set through create; if it is null, the resiliation click just calls nextOffer.
     */
    private var onClickNext: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        matomoScreen = "PromotionExtendTrial"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _bind = FragmentProlongerPeriodeEssaiOffreBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if stats is null; for a value of 7 the label reads "+ 7 jours".
        bind.tvNbJours.text =
            "+ ${dataHolder().stats!!.subscriptionCancelationExtendTrialPeriodDays} jours"
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Restores the royal_60 status bar color when stepping back from the second offer and
            // the first offer is BOOSTER_OFFERT.
            if(viewModel.actualPromoOffers?.first == UnsubscribeFragment2.PromoOffer.BOOSTER_OFFERT && viewModel.offerShow == 2)
                requireActivity().window.statusBarColor = (ContextCompat.getColor(requireContext(), R.color.royal_60))
            // With offerShow == 1 this extra pop plus the one below removes two entries; otherwise
            // only one is popped.
            if(viewModel.offerShow == 1){
                parentFragmentManager.popBackStack()
            }
            viewModel.previousOffer()
            parentFragmentManager.popBackStack()
        }

        bind.btnValid.setOnDebouncedClickListener {
            // Error path: stops the button spinner and shows the error on the root view.
            val err = {err: CallError ->
                bind.btnValid.isLoading(false)
                err.showError(bind.root)
            }
            matomoTracker.trackEvent(category = "PromotionExtendTrial", action = "Click", name = "Extend trial")
            // The success lambda runs only if the extension call succeeds.
            viewModel.trialExtend(err){
                parentFragmentManager.replace(ProlongContactConfirmationFragment.create())
            }
        }
        bind.btnResiliation.setOnDebouncedClickListener {
            // The callback runs before nextOffer, so it sees the offer state before it advances.
            onClickNext?.invoke()
            viewModel.nextOffer()
        }

        // Routes the app bar's navigation icon through the dispatcher, so it runs the same back
        // handler as the system back button.
        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Permet de configurer et mettre à jour le bouton de résiliation avec un [loading]
     */
    @JvmName("setResiliationButtonLoading")
    fun setResiliationButtonLoading(loading : Boolean) {
        bind.btnResiliation.setLoading(loading)
    }

    companion object{
        /**
         * Permet de créer une instance de [ProlongerPeriodeEssaiOffreFragment].
         * @param onClickNext [() -> Unit] - Fonction lambda exécutée lorsqu'on clique sur le bouton de résiliation
         * @return [ProlongerPeriodeEssaiOffreFragment]
         */
        @JvmName("create")
        fun create( onClickNext: () -> Unit ): ProlongerPeriodeEssaiOffreFragment {
            return ProlongerPeriodeEssaiOffreFragment().apply { this.onClickNext = onClickNext }
        }
    }
}
