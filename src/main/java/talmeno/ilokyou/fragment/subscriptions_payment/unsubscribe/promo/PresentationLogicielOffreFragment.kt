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
import talmeno.ilokyou.databinding.FragmentPresentationLogicielOffreBinding
import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialsDestination
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment2
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * Fragment displaying the software presentation offer for an unsubscribe scenario.
 *
 * It shows the proposed software offer and allows the user to either apply the offer
 * or start the resiliation (cancellation) flow.
 */
class PresentationLogicielOffreFragment: BaseFragment() {

    companion object {
        /**
         * Creates a new instance of [PresentationLogicielOffreFragment] with the given callback.
         *
         * @param onClickNext Lambda executed when the user proceeds.
         * @return A new [PresentationLogicielOffreFragment] instance.
         */
        fun create(onClickNext: () -> Unit): PresentationLogicielOffreFragment {
            val frag = PresentationLogicielOffreFragment()
            frag.onClickNext = onClickNext
            return frag
        }
    }

    /**
     * Callback invoked when the user continues the flow.
     */
    private var onClickNext: (() -> Unit)? = null

    /**
     * The offer counter lives in the activity-scoped view model, so it is shared with the other
     * unsubscribe fragments and outlives this one.
     */
    private val viewModel: UnsubscribeViewModel by activityViewModels()
    var _bind: FragmentPresentationLogicielOffreBinding? = null
    val bind: FragmentPresentationLogicielOffreBinding get() = _bind!!

    /**
     * Inflates the layout for this fragment using ViewBinding.
     *
     * @return The root view of the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentPresentationLogicielOffreBinding.inflate(inflater, container, false)
        return bind.root
    }

    /**
     * Called when the fragment is destroyed.
     *
     * Clears the [_bind] reference to prevent memory leaks.
     */
    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    /**
     * Called after the view has been created.
     *
     * - Registers [onBackPressedDispatcher] to manage back press
     * navigation and update status bar color when needed.
     * - Sets up click listeners for buttons:
     *   - **Valid**: navigates to the tutorials screen and finishes the activity.
     *   - **Resiliation**: moves to the next unsubscribe flow step.
     * - Handles back navigation by going back
     * to the previous offer in [viewModel].
     *
     * @param view The view returned by [onCreateView].
     * @param savedInstanceState Previous state of the fragment, if available.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is bound to viewLifecycleOwner, so it is removed with the view and added
        // again on each view creation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            //Mise à jour de la couleur de la statusBar
            if (
                (viewModel.actualPromoOffers?.first == UnsubscribeFragment2.PromoOffer.BOOSTER_OFFERT) &&
                viewModel.offerShow == 2
            ) {
                requireActivity().window.statusBarColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.royal_60
                )
            }

            // When offerShow is 1 this pops one extra entry, so two pops are queued in total. It
            // is read before previousOffer() changes the counter.
            if(viewModel.offerShow == 1) parentFragmentManager.popBackStack()

            // Gestion du compteur / offre précédente
            viewModel.previousOffer()

            // Retour fragment
            parentFragmentManager.popBackStack()
        }
        bind.btnValid.setOnDebouncedClickListener {
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(),
                    TutorialsDestination
                )
            )
            // The activity finishes after launching tutorials so that the unsubscribe flow cannot
            // be reached again with back.
            activity?.finish()
        }
        bind.btnResiliation.setOnDebouncedClickListener{
            onClickNext?.invoke()
            viewModel.nextOffer() // apres la navigation avec onClickNext passe à l'offre promo suivante
        }
        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener {
            // This goes through the dispatcher so the app bar arrow runs the same callback as the
            // system back: status bar update, counter step and pops.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Updates the loading state of the "Résiliation" button.
     *
     * @param isLoading Whether the button should be displayed in the loading state.
     */
    fun setResiliationButtonLoading(isLoading: Boolean) {
        // bind throws if _bind is null, so this may only be called while the binding is set.
        bind.btnResiliation.setLoading(isLoading)
    }

}
