/*
 * Shows the external-review offer inside the unsubscribe promo flow, sharing UnsubscribeViewModel
 * with the host activity so selectedReason, actualPromoOffers and offerShow steer its title and
 * back handling. The title is chosen from the selected reason. The valid button opens the review
 * screen in a new NavigatorActivity and closes the current one. The cancellation button runs the
 * callback passed to create, then advances the view model to the next offer. A back press, from
 * the system or the app bar, steps the view model back and pops this fragment.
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
import talmeno.ilokyou.databinding.FragmentAvisExterneBinding
import talmeno.ilokyou.fragment.review.manage_review.get_review.GetReviewFragmentDestination
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment2
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.util.setOnDebouncedClickListener

class AvisExterneFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        matomoScreen = "PromotionExternalReview"
        super.onCreate(savedInstanceState)
    }

    /**
     * Only create assigns this; otherwise it stays null and the cancellation click just advances
     * the offer.
     */
    private var onClickNext: (() -> Unit)? = null
    var _bind: FragmentAvisExterneBinding? = null
    /**
     * Throws if read before onCreateView or once onDestroy has set _bind to null.
     */
    val bind get() = _bind!!

    private val viewModel: UnsubscribeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _bind = FragmentAvisExterneBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only these two reasons replace the title; any other reason keeps the layout's own text.
        if (viewModel.selectedReason == UnsubscribeFragment2.ReasonUnsubscribeSP.NOT_ENOUGH_INTERVENTION) {
            bind.tvEncartTitle.text = "Vous ne recevez pas assez de demandes car vous n’avez pas assez d’avis"
        }

        if (viewModel.selectedReason == UnsubscribeFragment2.ReasonUnsubscribeSP.NOT_ENOUGH_RESPOND) {
            bind.tvEncartTitle.text = "Vous n’obtenez pas de réponses positives car vous n’avez pas assez d’avis"
        }

        // Navigate arrier fragment
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){

            //Si retour en arrière sur l'offre booster on remet la status bar sur sa couleur principale
            viewModel.actualPromoOffers?.let { promoOffers ->
                if(promoOffers.first == UnsubscribeFragment2.PromoOffer.BOOSTER_OFFERT && viewModel.offerShow == 2 ) {
                    // Only when the first promo offer is BOOSTER_OFFERT and offerShow is 2; every
                    // other case leaves the status bar colour unchanged.
                    requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(),
                        R.color.royal_60
                    )
                }
            }

            // The view model steps back before the pop, so its offer position follows the back
            // stack.
            viewModel.previousOffer()
            parentFragmentManager.popBackStack()
        }

        bind.btnValid.setOnDebouncedClickListener {
            matomoTracker.trackEvent("PromotionExternalReview", "Click", "Ask external review (Trial)")
            startActivity(NavigatorActivity.newIntent(requireContext(), GetReviewFragmentDestination))
            // Finishing the host activity means back from the review screen does not return to
            // this flow.
            activity?.finish()
        }

        bind.btnResiliation.setOnDebouncedClickListener {
            // The caller's callback runs before nextOffer changes the shared offer state.
            onClickNext?.invoke()
            viewModel.nextOffer()
        }

        // Navigate arrier fragment
        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener {
            // Going through the dispatcher makes the app-bar arrow run the same callback as a
            // system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    fun setResiliationButtonLoading(isLoading: Boolean) {
        // Reads bind, so it may only be called while this fragment's view exists.
        bind.btnResiliation.setLoading(isLoading)
    }

    companion object {
        fun create(onClickNext: () -> Unit): AvisExterneFragment {
            val fragment = AvisExterneFragment()
            fragment.onClickNext = onClickNext
            return fragment
        }
    }
}
