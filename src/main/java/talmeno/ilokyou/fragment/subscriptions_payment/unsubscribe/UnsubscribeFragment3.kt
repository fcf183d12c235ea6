/*
 * Runs one survey step of the unsubscribe flow. It asks for a 1 to 5 score on coming back, a
 * return delay for higher scores, and a free-text suggestion. Answers are kept in the shared
 * activity-scoped view model's qa list, one QuestionAnswer per id (30 score, 31 delay, 32
 * suggestion). The vote layouts set answerWillYou and swap the delay group with the comment
 * section. The validate button stores the answers and then chooses the next step: a pause offer,
 * UnsubscribeFragment4, UnsubscribeFragment5, or a direct unsubscribe that leads to
 * UnsubscribeFragmentFinal.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.FragmentUnsubscribe3Binding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.InitiateCancelData
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.scenaris.UnsubscribePauseFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.setOnDebouncedClickListener

class UnsubscribeFragment3 : BaseFragment() {

    lateinit var bind: FragmentUnsubscribe3Binding

    private val viewModel: UnsubscribeViewModel by activityViewModels()

    private var answerBack: String? = null
    /**
     * Score read from the clicked vote layout's tag; null until a vote is clicked, and scores
     * above 2 also need a delay before validation goes on.
     */
    private var answerWillYou: Int? = null

    /**
     * When true, the pause offer branch in the validate handler is skipped.
     */
    private var showedSetPause: Boolean = false

    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    companion object {
        @JvmStatic
        fun create(showedSetPause:Boolean = false) = UnsubscribeFragment3().let { it.showedSetPause = showedSetPause; return@let it}
    }

    // True when the current user is listed in the remote config allowing the pause offer for pro accounts
    private val isProActivePause = FireBaseConfig.getJsonConfiguration(FireBaseConfig.RemoteConfigValues.CfgActiveProPauseSub)
        .tryMap("activated") { it.intValue() }
        .any { it == dataHolder().currentUser.id }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentUnsubscribe3Binding.inflate(inflater, container, false)


        // Bound to the view lifecycle so it stops with the view; it restores the status bar colour
        // when the booster promo is active, then pops this screen.
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner) {
            val actualPromoOffers = viewModel.actualPromoOffers
            if (actualPromoOffers?.first == UnsubscribeFragment2.PromoOffer.BOOSTER_OFFERT)
                requireActivity().window.statusBarColor = requireContext().let { context ->
                    ContextCompat.getColor(context, R.color.royal_60)
                }

            parentFragmentManager.popBackStack()
        }

        bind.btnCancel.setOnDebouncedClickListener {
            matomoTracker?.trackEvent("Résiliation", "Annuler_chancederevenir", "click")
            activity?.finish()
        }

        // Keeps at most one id 32 entry: clearing the text removes it, otherwise it is replaced in
        // place or appended.
        bind.edtOther.doAfterTextChanged {
            if (it.isNullOrEmpty()) {
                viewModel.qa.removeIf { qa -> qa.id == 32 }
            } else {
                val qa = QuestionAnswer(32, "Que peut-on faire de plus pour que vous reveniez ?", it.toString())
                val indexOfFirst = viewModel.qa.indexOfFirst { qa -> qa.id == 32 }
                if (indexOfFirst == -1) viewModel.qa.add(qa) else viewModel.qa[indexOfFirst] = qa

            }
        }

        // Runs on back stack changes, such as returning from a pushed screen. It clears the
        // loading state and enables the button if a delay is checked or the score is below 3; a
        // score of 4 with no delay stays disabled.
        val listener = FragmentManager.OnBackStackChangedListener {
            bind.btnValid.setLoading(false)
            bind.btnValid.isEnabled = bind.dateRadioGroup.checkedRadioButtonId != -1 || answerWillYou?.let { it < 3 } == true
        }
        backStackListener = listener
        parentFragmentManager.addOnBackStackChangedListener(listener)

        bind.btnValid.isEnabled = false
        bind.btnValid.setOnDebouncedClickListener {
            // Nothing happens until a score has been picked.
            val answer = answerWillYou ?: return@setOnDebouncedClickListener

            val qa = QuestionAnswer(30, "Pensez-vous redevenir abonné Premier ?", answer.toString())
            val indexOfFirst = viewModel.qa.indexOfFirst { it.id == 30 }

            if (indexOfFirst == -1) viewModel.qa.add(qa) else viewModel.qa[indexOfFirst] = qa

            // The score entry (id 30) is already stored here, but scores 3 to 5 stop without a
            // delay; that entry's text is the delay label from the radio listener.
            if (answer > 2 && answerBack == null) return@setOnDebouncedClickListener
            if (answer > 2) {
                val qa = QuestionAnswer(31, "Quand pensez-vous revenir ?", answerBack.orEmpty())
                val indexOfFirst = viewModel.qa.indexOfFirst { it.id == 31 }
                if (indexOfFirst == -1) viewModel.qa.add(qa) else viewModel.qa[indexOfFirst] = qa
            }

            // Scores 1 and 2 are tracked as not coming back, all others as coming back.
            if (answer == 1 || answer == 2) matomoTracker?.trackEvent("Subscription", "Not come back", "Click")
            else matomoTracker?.trackEvent("Subscription", "Come back", "Click")
            matomoTracker?.trackEvent("Résiliation", "Continuer_chancederevenir","click")

            // Maps the chosen delay to a code in time order: one month 0, three months 1, six
            // months 2, beyond six months 3. No selection also gives 3, which is the case for
            // scores 1 and 2 because their vote clears the group.
            val date = when (bind.dateRadioGroup.checkedRadioButtonId) {
                R.id.radio_one_month -> 0
                R.id.radio_six_month -> 2
                R.id.radio_three_month -> 1
                R.id.radio_six_plus_month -> 3
                else -> 3
            }

           // The pause offer needs all of these: not already shown, a code below 3,
           // canPauseSubscription true, no trialEnd, and a non-pro user or one listed in the
           // remote config. On success the pause screen gets the code; either callback clears
           // loading, and the early return skips the routing below.
           if(!showedSetPause && date!=3) {
               val data = viewModel.initiateCancelData.value as? InitiateCancelData
               if (data?.canPauseSubscription == true) {
                   if (data.subscription?.trialEnd == null && (!dataHolder().currentUser.pro.isPro || isProActivePause)) {
                       viewModel.initPauseFetch({
                           parentFragmentManager.addFragment(UnsubscribePauseFragment.create(it, true, date))
                           bind.btnValid.setLoading(false)
                       }, {
                           PimpMyToast(requireContext()).error(it)
                           bind.btnValid.setLoading(false)
                       })
                       return@setOnDebouncedClickListener
                   }
               }
           }

            // Pro users always continue to step 4.
            if (dataHolder().currentUser.pro.isPro) {
                val fragment = UnsubscribeFragment4.create()
                parentFragmentManager.addFragment(fragment)
            }
            else if (!dataHolder().currentUser.pro.isPro) {
                val data = viewModel.initiateCancelData.value as? InitiateCancelData
                // Both of these cancellation process values lead to UnsubscribeFragment5; any
                // other value, or missing data, cancels at once.
                if (data?.cancellationProcess == "ap_part_with_booster") {
                    val fragment = UnsubscribeFragment5.create()
                    parentFragmentManager.addFragment(fragment)
                } else if (viewModel.initiateCancelData.value.let { it as? InitiateCancelData }?.cancellationProcess == "ap_pro_without_trial_with_booster") {
                    val fragment = UnsubscribeFragment5.create()
                    parentFragmentManager.addFragment(fragment)
                }else{
                    // The first lambda handles an error with a toast, and the second opens the
                    // final screen with the result.
                    viewModel.unsubscribe({
                        PimpMyToast(requireContext()).error(it)
                        bind.btnValid.setLoading(false)
                    }, {
                        val fragment = UnsubscribeFragmentFinal.create(it)
                        parentFragmentManager.addFragment(fragment)
                        bind.btnValid.setLoading(false)
                    })
                }
            }
        }

        bind.layoutVote1.setOnClickListener(::onRadioCheckChange)
        bind.layoutVote2.setOnClickListener(::onRadioCheckChange)
        bind.layoutVote3.setOnClickListener(::onRadioCheckChange)
        bind.layoutVote4.setOnClickListener(::onRadioCheckChange)
        bind.layoutVote5.setOnClickListener(::onRadioCheckChange)

        // Stores the label used as the id 31 answer; clearCheck reports -1, which maps to null.
        bind.dateRadioGroup.setOnCheckedChangeListener { _, id ->
            answerBack = when (id) {
                R.id.radio_one_month -> "D’ici un mois"
                R.id.radio_six_month -> "Dans moins de six mois"
                R.id.radio_three_month -> "Dans moins de trois mois"
                R.id.radio_six_plus_month -> "Dans plus de six mois"
                else -> null
            }

            // Disables the button only when no delay is checked and the score is 3 or more.
            bind.btnValid.isEnabled = !(id == -1 && answerWillYou?.let { it >= 3 } == true)
        }

        return bind.root
    }

    override fun onDestroyView() {
        // The listener captures this view's binding, while parentFragmentManager outlives the
        // view, so it is removed here.
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Shared click handler that makes the five radios act as one group by checking only the one
     * matching the clicked layout. The score comes from the layout's string tag, and a missing tag
     * counts as 0, the low-score branch. For example, tag "4" shows the delay group and disables
     * the button until a delay is chosen.
     */
    private fun onRadioCheckChange(v: View) {
        bind.st3Radio1.isChecked = v.id == R.id.layout_vote1
        bind.st3Radio2.isChecked = v.id == R.id.layout_vote2
        bind.st3Radio3.isChecked = v.id == R.id.layout_vote3
        bind.st3Radio4.isChecked = v.id == R.id.layout_vote4
        bind.st3Radio5.isChecked = v.id == R.id.layout_vote5

        val answer = ((v.tag as? String) ?: "0").toInt()
        answerWillYou = answer
        if (answer > 2) {
            bind.layoutDateBack.ensureVisible()
            bind.layoutCommentComeback.ensureGone()
            bind.btnValid.isEnabled = false
        } else {
            bind.btnValid.isEnabled = true
            // Scores 1 and 2 drop any earlier delay, both the field and its id 31 entry.
            answerBack = null
            viewModel.qa.removeIf { q -> q.id == 31 }
            bind.dateRadioGroup.clearCheck()
            bind.layoutDateBack.ensureGone()
            bind.layoutCommentComeback.ensureVisible()
        }
    }
}
