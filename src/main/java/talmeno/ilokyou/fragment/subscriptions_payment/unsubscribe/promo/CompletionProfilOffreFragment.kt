/*
 * Shows a promotional screen inside an unsubscribe flow that urges the user to complete their
 * profile, filling a percentage, a progress bar and a row of attractivity levels from data
 * returned by dataHolder(). It shares UnsubscribeViewModel with the rest of the activity, reading
 * the chosen cancellation reason and current offer step and moving through offers with nextOffer
 * and previousOffer. The caller supplies its next-step callback through create. The binding exists
 * from onCreateView until onDestroy, so setResiliationButtonLoading works only in that window.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentCompletionProfilOffreBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.InitiateCancelData
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileFragmentDestination
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment2
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setOnDebouncedClickListener

class CompletionProfilOffreFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the offer position and selected reason carry over between the
     * fragments of the flow.
     */
    private val viewModel: UnsubscribeViewModel by activityViewModels()

    private var onClickNext: (() -> Unit)? = null

    var _bind: FragmentCompletionProfilOffreBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared _bind.
     */
    val bind: FragmentCompletionProfilOffreBinding get() = _bind!!

    companion object {
        /**
         * Stores the callback as a plain property on the new instance; it is not put into the
         * fragment arguments.
         */
        fun create(onClickNext: () -> Unit): CompletionProfilOffreFragment {
            return CompletionProfilOffreFragment().apply {
                this.onClickNext = onClickNext
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        matomoScreen = "PromotionCompleteProfile"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _bind = FragmentCompletionProfilOffreBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if dataHolder() has no stats loaded.
        bind.tvPourcentage.text = "${dataHolder().stats!!.profileCompletionLeaseholdersCompareTheProfilesPercent}%"


        // Registered enabled: while this view is alive, back presses run this callback instead of
        // falling through to other callbacks or to the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // The status bar colour is reset only when leaving the booster promo at offer step 2.
            if (viewModel.actualPromoOffers?.first == UnsubscribeFragment2.PromoOffer.BOOSTER_OFFERT && viewModel.offerShow == 2) {
                requireActivity().window.statusBarColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.royal_60
                )
            }

            // At step 1 this pops once here and once more below, removing two back-stack entries
            // in total.
            if(viewModel.offerShow == 1) {
                parentFragmentManager.popBackStack()
            }
            viewModel.previousOffer()
            parentFragmentManager.popBackStack()
        }

        // Each matching reason replaces the title; for other reasons the layout's own text stays.
        if (viewModel.selectedReason == UnsubscribeFragment2.ReasonUnsubscribeSP.NOT_ENOUGH_INTERVENTION) {
            bind.tvEncartTitle.text =
                "Vous ne recevez pas assez de demandes car votre profil est incomplet"
        }


        if (viewModel.selectedReason == UnsubscribeFragment2.ReasonUnsubscribeSP.NOT_ENOUGH_RESPOND) {
            bind.tvEncartTitle.text =
                "Vous n’obtenez pas de réponses positives car votre profil est incomplet"
        }


        val grey30Color = ContextCompat.getColor(requireContext(), R.color.neutral_30)
        val grey100Color = ContextCompat.getColor(requireContext(), R.color.neutral_100)

        val userCompletion = dataHolder().userCompletion

        bind.tvPercentComplete.text = " ${userCompletion.completionPercent}%"
        bind.fillProgressLayout.setProgress(userCompletion.completionPercent)
        // Each level becomes a label, highlighted when the completion percent lies within its
        // inclusive min..max range. For example, with 45% and a level of 40..60 the label is dark,
        // and other levels are light grey.
        userCompletion.attractivityLevels.forEachIndexed { index, level ->
            val textView = TextView(context)
            textView.text = level.title
            textView.textSize = 18f
            textView.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.chocolates_bold)
            textView.setTextColor(
                if (level.min <= userCompletion.completionPercent && userCompletion.completionPercent <= level.max)
                    grey100Color
                else grey30Color
            )

            textView.setPadding(dimenPx(R.dimen.gu_1), 0, dimenPx(R.dimen.gu_1), 0)
            // A chevron goes before every level except the first, so three levels give "A > B >
            // C".
            if (index == 0)
                bind.layoutAttraction.addView(textView)
            else {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER

                val imageView = ImageView(requireContext())
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_chevron_right_dp16_solid
                    )
                )
                imageView.layoutParams = layoutParams
                bind.layoutAttraction.addView(imageView)
                bind.layoutAttraction.addView(textView)
            }
        }

        bind.btnValid.setOnDebouncedClickListener {
            // The tracked label depends on whether the subscription has a trial end date.
            val offreType = if ((viewModel.initiateCancelData.value as InitiateCancelData?)?.subscription?.trialEnd != null) "Complete profile (Trial)" else "Complete profile"
            matomoTracker.trackEvent("PromotionCompleteProfile", "Click", offreType)
            // Opens the profile editor in a new activity and finishes this one, leaving the
            // unsubscribe flow.
            startActivity(NavigatorActivity.newIntent(requireContext(), EditProfileFragmentDestination()))
            activity?.finish()
        }

        bind.btnResiliation.setOnDebouncedClickListener {
            // The caller's callback runs before the view model advances to the next offer.
            onClickNext?.invoke()

            viewModel.nextOffer()
        }

        bind.appBar.bind.vabNavigation.setOnDebouncedClickListener {
            // Routes through the dispatcher so the back callback registered above handles this
            // button too.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Needs a live view, because bind throws once _bind is null.
     */
    fun setResiliationButtonLoading(isLoading: Boolean) {
        bind.btnResiliation.isLoading(isLoading)
    }
}
