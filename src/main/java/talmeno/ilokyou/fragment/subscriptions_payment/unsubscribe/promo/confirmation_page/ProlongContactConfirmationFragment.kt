/*
 * Shows the confirmation page reached after an unsubscribe reason is picked, filling its texts
 * from the unsubscribe view model shared with the activity. The reason chosen earlier decides the
 * branch: either a contact-request message with a help link, or the extended free-trial end date
 * followed by the later price. The close button marks subscriptions for refresh, reloads the user
 * through the subscriptions view model and finishes the activity.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.confirmation_page

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.activity.subscritions.SubscriptionsViewModel
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProlongTryOrContactBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment2
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class ProlongContactConfirmationFragment : BaseFragment() {

    /**
     * Backing binding, set in onCreateView and cleared in onDestroy; bind throws if read outside
     * that span.
     */
    var _bind: FragmentProlongTryOrContactBinding? = null
    val bind get() = _bind!!

    /**
     * Both view models are activity-scoped, so they carry the reason and trial data set by earlier
     * screens in the flow.
     */
    private val viewModel: UnsubscribeViewModel by activityViewModels()
    private val subViewModel by activityViewModels<SubscriptionsViewModel>()

    companion object {
        fun create() = ProlongContactConfirmationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentProlongTryOrContactBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val formatter = Formatter.dd_slash_MM_slash_yyyy

        // Registered disabled, so it consumes no back press unless enabled later.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {}

        // Only this reason shows the contact link and hides the price line.
        if (viewModel.selectedReason == UnsubscribeFragment2.ReasonUnsubscribeSP.PRO_NOT_UNDERSTAND) {
            bind.tvContact.ensureVisible()
            bind.tvPrice.ensureGone()

            bind.tvDate.text =
                "Notre équipe vous rappellera d’ici 72h.\n" +
                        "En attendant, vous pouvez continuer à profiter gratuitement de votre abonnement. Vous ne serez pas prélevé durant cette période."

            bind.tvTitle.text = "Votre demande de contact a été prise en compte"

            bind.tvContact.setOnDebouncedClickListener(true) {
                openWebPage(Uri.parse("https://support-pro.example/hc/fr/sections/15368173112722-Conseil-et-accompagnement"))
            }
        }

        // These two reasons show the trial end and price; any other reason leaves the layout's
        // default texts.
        if (
            viewModel.selectedReason == UnsubscribeFragment2.ReasonUnsubscribeSP.PRO_NOT_ENOUGH_TIME ||
            viewModel.selectedReason == UnsubscribeFragment2.ReasonUnsubscribeSP.NOT_CONCURRENT
        ) {
            // If trialExtendInfo or its end date is null, the text reads "null"; otherwise the
            // date is formatted day/month/year.
            bind.tvDate.text = "Essai gratuit jusqu’au ${viewModel.trialExtendInfo?.trialEnd?.toString(formatter)}."

            // A missing period counts as not "month", so it falls to the annual wording.
            if ((viewModel.trialExtendInfo?.billingPeriod ?: "") == "month") {
                // The price gets a French decimal comma, so 9.99 becomes "9,99"; null trial info
                // prints "null".
                bind.tvPrice.text = "Puis ${
                    viewModel.trialExtendInfo?.let {
                        it.billingPrice.toString().replace('.', ',')
                    }
                } € / mois, engagement 12 mois."
            } else {
                bind.tvPrice.text = "Puis abonnement annuel ${
                    viewModel.trialExtendInfo?.let {
                        it.billingPrice.toString().replace('.', ',')
                    }
                } €."
            }
        }

        bind.btnWatchAll.setOnDebouncedClickListener {
            // Sets the shared refresh flag and asks for a user reload, then closes the whole
            // activity rather than only this fragment.
            dataHolder().refreshSubs = true
            subViewModel.refreshUser()
            activity?.finish()
        }
    }
}
