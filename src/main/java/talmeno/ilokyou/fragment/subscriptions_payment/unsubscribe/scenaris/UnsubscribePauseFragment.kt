/*
 * Offers a subscription pause as an alternative to cancelling, with one option per pause duration.
 * The factory stores the pause list, the preselected position and a flag on the new instance
 * before its view is built. onCreateView fills a dropdown with the formatted durations and keeps
 * the pause-date and contract-extension texts matched to the chosen entry. Pausing goes through
 * the activity-scoped view model and, on success, opens a navigator activity with the returned
 * dates. Declining either unsubscribes at once and adds a final screen, or replaces this screen
 * with the next unsubscribe step, depending on the flag.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.scenaris

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentUnsubscribePauseBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.subscription.PauseSubscription
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment3
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragmentFinal
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.tryGet

class UnsubscribePauseFragment : BaseFragment() {

    lateinit var bind: FragmentUnsubscribePauseBinding
    private val viewModel : UnsubscribeViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun create(pauseSubscriptions: List<PauseSubscription>, showFinalIfDecline : Boolean = false, positionSelected: Int = 0) = UnsubscribePauseFragment().apply {
            this.pauseSubscriptions = pauseSubscriptions
            this.showFinalIfDecline = showFinalIfDecline
            this.positionSelected = positionSelected
        }
    }

    private var pauseSubscriptions : List<PauseSubscription> = emptyList()
    private var positionSelected = 0

    private var showFinalIfDecline : Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        matomoScreen = "SubscriptionPause"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentUnsubscribePauseBinding.inflate(inflater, container, false)

        // The chosen pause is found by comparing display labels, so if two pauses format to the
        // same text the first in the list is used.
        bind.btnPause.setOnDebouncedClickListener { avb ->
            avb.setLoading(true)

            // Pick the subscription matching the duration shown in the dropdown
            val subscription = pauseSubscriptions.firstOrNull { it.getPauseFormatted() == bind.tvPauseDuration.text.toString() }!!

            // Click tracking happens only in the flow where the flag is false, with the event
            // action chosen by whether the current user is pro.
            if (!showFinalIfDecline) {

                val isPro = dataHolder().currentUser.pro.isPro
                if (isPro) {
                    matomoTracker.trackEvent("Subscription", "Pause activity", "Click")
                } else if (!isPro) {
                    matomoTracker.trackEvent("Subscription", "Pause", "Click")
                }
            }


            // Both callbacks clear the button's loading state, and the success callback passes the
            // returned dates into the destination of the new activity.
            viewModel.pauseSub(pauseSelected = subscription, { error ->
                avb.setLoading(false)
                error.showError(bind.root)
            }, { dates ->
                avb.setLoading(false)
                startActivity(NavigatorActivity.newIntent(
                    requireContext(),
                    UnsubscribePauseValidFragment.Companion.Dest(dates)
                ))
                // Finishes the hosting activity once the confirmation activity has been started.
                activity?.finish()
            })
        }
        bind.btnContinueUnsubNj.setOnDebouncedClickListener {
            // The button is disabled while the request runs. It is re-enabled on an unsubscribe
            // error or right after the replace, but stays disabled after a successful unsubscribe.
            ViewUtils.enableContent(bind.btnContinueUnsubNj , false)
            if(showFinalIfDecline) {
                viewModel.unsubscribe({ error ->
                    PimpMyToast(requireContext()).error(error)
                    ViewUtils.enableContent(bind.btnContinueUnsubNj , true)
                }, { date ->
                    parentFragmentManager.addFragment(UnsubscribeFragmentFinal.create(date))
                })
            } else {
                // Replaces this screen, whereas the unsubscribe path adds the final screen on top.
                parentFragmentManager.replace(UnsubscribeFragment3.create(true))
                ViewUtils.enableContent(bind.btnContinueUnsubNj , true)
            }
        }

        // Labels keep the list order, so a dropdown position is also an index into
        // pauseSubscriptions.
        val pauseSubscriptionsText = pauseSubscriptions.map { it.getPauseFormatted() }

        val adapter = ArrayAdapter(requireContext(), R.layout.text_view_item, pauseSubscriptionsText)
        // The first pause is given to tryGet as the fallback for positionSelected.
        val subscription = pauseSubscriptions.tryGet(positionSelected, pauseSubscriptions[0])

        bind.tvPauseDuration.setAdapter(adapter)
        // Passing false sets the text without filtering, so every duration stays listed in the
        // dropdown.
        bind.tvPauseDuration.setText(subscription.getPauseFormatted(), false)

        bind.tvPauseDate.text = "Votre abonnement sera mis en pause du ${Formatter.dd_slash_MM_slash_yyyy.print(subscription.pauseStart)} au ${Formatter.dd_slash_MM_slash_yyyy.print(subscription.pauseEnd)}. Aucun prélèvement ne sera effectué pendant cette période."
        // Both texts are rebuilt here so they follow the newly picked pause.
        bind.tvPauseDuration.setOnItemClickListener { _, _, position, _ ->

            val subscription = pauseSubscriptions[position]

            bind.tvPauseDate.text = "Votre abonnement sera mis en pause du ${Formatter.dd_slash_MM_slash_yyyy.print(subscription.pauseStart)} au ${Formatter.dd_slash_MM_slash_yyyy.print(subscription.pauseEnd)}. Aucun prélèvement ne sera effectué pendant cette période."
            bind.tvContractEnd.text = "La date de fin d’engagement de votre abonnement sera reportée de ${subscription.getPauseFormatted()}."
        }

        bind.tvContractEnd.text = "La date de fin d’engagement de votre abonnement sera reportée de ${subscription.getPauseFormatted()}."

        // The contract-extension text is shown only to pro users.
        bind.tvContractEnd.visibility =  if (dataHolder().currentUser.pro.isPro) View.VISIBLE else View.GONE

        return bind.root
    }

}
