/*
 * Shows a promotion screen in the unsubscribe flow with the rating average, review count and
 * member total, offering to stay subscribed or continue cancelling. The statistics are read from
 * dataHolder(), while offer progress lives in the activity-scoped UnsubscribeViewModel shared with
 * other fragments of the flow. The continue action first runs the lambda given to create, then
 * advances the view model, and back navigation steps the view model back and pops the back stack.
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
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentInformationEltetraOffreBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.PerimeterSearchesDestination
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment2
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.formatStats

@StabilityInferred(parameters = 0)
class InformationElteTraOffreFragment : BaseFragment() {
    /**
     * Scoped to the activity, so offerShow and the offer list are the same instance the other
     * unsubscribe fragments read and change.
     */
    private val viewModel: UnsubscribeViewModel by activityViewModels()

    var _bind: FragmentInformationEltetraOffreBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroy has cleared _bind.
     */
    val bind get() = _bind!!

    private var onClickNext: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        matomoScreen = "PromotionStatsAV"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _bind = FragmentInformationEltetraOffreBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With stats present, an average of 4.7 becomes "4,7/5"; with stats null the safe call
        // yields null, whose toString gives "null/5", while the next two lines would throw on the
        // same null.
        bind.tvNote.text = dataHolder().stats?.avExternalRatingAverage.toString().replace(".", ",") + "/5"
        bind.tvCalcualteAvis.text = string(R.string.calculed_with, dataHolder().stats!!.avExternalRatingGlobalCount.formatStats())
        bind.tvMemberCount.text = dataHolder().stats!!.avMembersTotal.formatStats()


        // The callback is added enabled and is bound to the view lifecycle, so it is removed when
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            // The status bar colour is reset only for a booster first offer when offerShow is 2.
            if (viewModel.actualPromoOffers?.first == UnsubscribeFragment2.PromoOffer.BOOSTER_OFFERT) {
                if(viewModel.offerShow == 2)
                    requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.royal_60)
            }
            // At offerShow 1 an extra entry is popped here, so two pops are queued in total.
            if(viewModel.offerShow == 1){
                parentFragmentManager.popBackStack()
            }
            viewModel.previousOffer()
            parentFragmentManager.popBackStack()
        }
        bind.btnValid.setOnDebouncedClickListener {
            matomoTracker.trackEvent("PromotionStatsAV", "Click", "Stay subscribed (Trial)")


            // Finishing the current activity keeps back from returning into the unsubscribe flow.
            startActivity(NavigatorActivity.newIntent(requireContext() , PerimeterSearchesDestination()))
            activity?.finish()
        }

        bind.btnResiliation.setOnDebouncedClickListener {
            // The callback runs before nextOffer and is null when the fragment was not built
            // through create.
            onClickNext?.invoke()
            viewModel.nextOffer()
        }
        // The toolbar button goes through the dispatcher so it runs the same back logic as the
        // system back.
        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Relies on bind, so it is only valid while the view exists.
     */
    fun setResiliationButtonLoading(isLoading: Boolean) {
        bind.btnResiliation.setLoading(isLoading)
    }

    companion object {
        /**
         * The only shown way to set onClickNext.
         */
        fun create(onClickNext: () -> Unit): InformationElteTraOffreFragment {
            return InformationElteTraOffreFragment().apply {
                this.onClickNext = onClickNext
            }
        }
    }
}
