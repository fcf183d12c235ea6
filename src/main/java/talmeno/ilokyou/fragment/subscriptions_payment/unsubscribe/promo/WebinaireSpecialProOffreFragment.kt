/*
 * Shows a webinar promotion step inside an unsubscribe flow and shares UnsubscribeViewModel with
 * the activity to track which offer is shown. The confirm button logs an event, opens a web page
 * and finishes the activity. The resiliation button runs the callback given at creation, then
 * moves the view model to the next offer. Back navigation steps to the previous offer and pops the
 * back stack once or twice, depending on offerShow.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentWebinaireSpecialProOffreBinding
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment2
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.setOnDebouncedClickListener

class WebinaireSpecialProOffreFragment : BaseFragment() {

    /**
     * Throws when _bind is null, which is before onCreateView or after onDestroy.
     */
    val bind get() = _bind!!
    var _bind: FragmentWebinaireSpecialProOffreBinding? = null

    private val viewModel: UnsubscribeViewModel by activityViewModels()

    private var onClickNext: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is ready when the base onCreate runs.
        matomoScreen = "PromotionWebinar"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentWebinaireSpecialProOffreBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Restores the status bar colour only when the first current offer is BOOSTER_OFFERT
            // and offerShow is 2.
            if (viewModel.actualPromoOffers?.first == UnsubscribeFragment2.PromoOffer.BOOSTER_OFFERT && viewModel.offerShow == 2) {
                requireActivity().window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.royal_60)
            }

            // When offerShow is 1, two entries are popped in total.
            if (viewModel.offerShow == 1)
                parentFragmentManager.popBackStack()
            viewModel.previousOffer()
            parentFragmentManager.popBackStack()
        }

        bind.btnValid.setOnDebouncedClickListener {

            val initiateData = viewModel.initiateCancelData.value

            // Gives "Subscribe (Trial)" when the subscription has a trial end, else "Subscribe".
            var isTrialEnd = if (initiateData?.subscription?.trialEnd != null) " (Trial)" else ""

            matomoTracker.trackEvent(
                "PromotionWebinar",
                "Click",
                "Subscribe$isTrialEnd"
            )

            openWebPage(Uri.parse("https://pages.company.example/webinaire-onb-pro"))

            activity?.finish()
        }

        bind.btnResiliation.setOnDebouncedClickListener {

            // Runs before nextOffer, so the callback sees the offer state before it advances.
            onClickNext?.invoke()

            viewModel.nextOffer()
        }

        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener {
            // Routes the toolbar button through the dispatcher, so it takes the same path as
            // system back.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    fun setResiliationButtonLoading(loading: Boolean) {
        bind.btnResiliation.setLoading(loading)
    }


    companion object {

        fun create(onClickNext: () -> Unit) : WebinaireSpecialProOffreFragment {
            val fragment = WebinaireSpecialProOffreFragment()
            fragment.onClickNext = onClickNext
            return fragment
        }
    }
}
