/*
 * Shows the confirmation screen after a premier subscription payment. The fragment is built from a
 * subscription id through create or ToDest. onCreateView inflates the binding, swallows back
 * presses and starts collecting the view model's subData before asking it to fetch that id. On
 * success it fills the title, date and price texts, marks the shared user and account state as
 * premier, sends tracking events and, for pro users, opens a bottom sheet that cannot be
 * dismissed. The button leads back to the Membership tab of MainActivity.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.payed_subscription

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.activity.subscritions.PaymentType
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentPayedSubrscriptionBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.subscriptions_payment.AfterPaymentPremierBts
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.format_dd_slash_MM_slash_yyyy
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.toCashMoney
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.util.extensions.ensureGone

@StabilityInferred(parameters = 0)
class PayedSubscriptionFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun create(subId: Long): PayedSubscriptionFragment {
            val fragment = PayedSubscriptionFragment()
            fragment.subId = subId
            return fragment
        }

        /**
         * A parcelable navigation target that carries only the id. It rebuilds the screen through
         * create when resolved.
         */
        @Parcelize
        class ToDest(
            private val subId: Long
        ) : Destination, Parcelable {
            override val type: DestinationType
                get() = DestinationType.Fragment

            override fun toFragment(): Fragment {
                return create(subId)
            }
        }
    }

    internal lateinit var bind: FragmentPayedSubrscriptionBinding

    /**
     * Keeps -1 unless create assigns it, and is passed to fetch unchanged.
     */
    var subId: Long = -1
    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its
     * subData.
     */
    private val viewModel: PayedSubscriptionViewModel by activityViewModels()

    /**
     * Starts as "sp" and is replaced by the subTyp of each successful result.
     */
    internal var subTyp = "sp"

    /**
     * The refresh flag is set on the Membership tab before MainActivity is started.
     */
    private fun finishView() {
        MainActivity.Companion.TabSelected.Membership.refresh = true
        startActivity(MainActivity.goBack(requireContext(), MainActivity.Companion.TabSelected.Membership))
    }

    private fun initBaseUi() {
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        // Being enabled, it consumes every back press while the view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is blocked on this screen
            }
        })

        // The debounced listener ignores rapid repeat taps, so one tap starts one activity launch.
        bind.btnWatchAll.setOnDebouncedClickListener {
            finishView()
        }
    }

    internal fun paymentPremierApproved(data: PayedSubData) {
        matomoTracker.screen("PremierSubscription")

        bind.appBarView12.setTitle(string(R.string.subscriptions_premier_name))
        bind.tvTitle.text = string(R.string.subscription_confirmation_subscription_confirmation_premier_subscription_created)
        // For a trial with no trialEnd, the let chain yields null and the date text is cleared.
        bind.tvDate.text = if (data.trialPeriod) {
            data.trialEnd?.format_dd_slash_MM_slash_yyyy()?.let {
                string(R.string.subscription_confirmation_subscription_confirmation_free_trial_until, it)
            }
        } else {
            string(
                R.string.subscription_confirmation_subscription_confirmation_subscribed_on,
                data.createdAt.format_dd_slash_MM_slash_yyyy()
            )
        }

        // Mutates the shared holder so that other screens reading it see the user as premier and
        // know subscriptions need reloading.
        dataHolder().refreshSubs = true
        dataHolder().currentUser.isPremierUser = true
        dataHolder().currentUser.displayAvailableNow = true

        // The guard still leaves the flag true in every case.
        if (!dataHolder().currentUser.subscriptionTrialUsed) {
            dataHolder().currentUser.subscriptionTrialUsed = true
        }

        // Skipped when there is no account.
        dataHolder().account?.let {
            it.hasSelectionPremier = true
        }

        matomoTracker.trackEvent("Subscription", "Create premier", "Premier")

        matomoTracker.trackEvent("create_proposal_premier", "create_proposal_premier", null)
        // Pro users get one of eight strings, chosen by trial or not, monthly or any other billing
        // period, and ENTREPRISE or another pro status. For ENTREPRISE the price is divided by
        // 1.2, so 24.0 is shown as 20.0. Other pro statuses show the raw price.
        if (dataHolder().currentUser.pro.isPro) {
            // Enterprise prices are shown without VAT
            bind.tvPrice.text = if (data.trialPeriod) {
                if (data.billingPeriod == PaymentType.Monthly) {
                    if (dataHolder().currentUser.pro == StatusPro.ENTREPRISE) {
                        string(
                            R.string.subscription_confirmation_subscription_confirmation_prices_sp_ent_month_trial,
                            (data.price / 1.2).toCashMoney()
                        )
                    } else {
                        string(
                            R.string.subscription_confirmation_subscription_confirmation_prices_sp_ae_month_trial,
                            data.price.toCashMoney()
                        )
                    }
                } else {
                    if (dataHolder().currentUser.pro == StatusPro.ENTREPRISE) {
                        string(
                            R.string.subscription_confirmation_subscription_confirmation_prices_sp_ent_year_trial,
                            (data.price / 1.2).toCashMoney()
                        )
                    } else {
                        string(
                            R.string.subscription_confirmation_subscription_confirmation_prices_sp_ae_year_trial,
                            data.price.toCashMoney()
                        )
                    }
                }
            } else {
                if (data.billingPeriod == PaymentType.Monthly) {
                    if (dataHolder().currentUser.pro == StatusPro.ENTREPRISE) {
                        string(
                            R.string.subscription_confirmation_subscription_confirmation_prices_sp_ent_month,
                            (data.price / 1.2).toCashMoney()
                        )
                    } else {
                        string(
                            R.string.subscription_confirmation_subscription_confirmation_prices_sp_ae_month,
                            data.price.toCashMoney()
                        )
                    }
                } else {
                    if (dataHolder().currentUser.pro == StatusPro.ENTREPRISE) {
                        string(
                            R.string.subscription_confirmation_subscription_confirmation_prices_sp_ent_year,
                            (data.price / 1.2).toCashMoney()
                        )
                    } else {
                        string(
                            R.string.subscription_confirmation_subscription_confirmation_prices_sp_ae_year,
                            data.price.toCashMoney()
                        )
                    }
                }
            }
            // Only the pro branch opens the bottom sheet.
            showBts()
        } else {
            // Non-pro users always get a monthly string. trialPeriod and billingPeriod are not
            // read here, and only isOneFreeMonth picks between the two texts.
            if (data.isOneFreeMonth) {
                bind.tvPrice.text =
                    string(R.string.subscription_confirmation_subscription_confirmation_prices_sp_part_month_one_month_offer, data.price.toCashMoney())
            } else {
                bind.tvPrice.text =
                    string(R.string.subscription_confirmation_subscription_confirmation_prices_sp_part_month, data.price.toCashMoney())
            }
        }
    }

    private fun showBts() {
        // With isCancelable false, back presses and taps outside do not close the sheet. It is
        // shown without a tag.
        AfterPaymentPremierBts.create().apply {
            isCancelable = false
        }.show(childFragmentManager, null)
    }

    private fun startObservers() {
        // The coroutine is cancelled when the view is destroyed. collectLatest cancels the
        // handling of an older value once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subData.collectLatest {
                when (it) {
                    is UiState.Error -> {
                        // Loading does nothing and errors only show a message. Neither hides
                        // loadingView, which only a Success result does.
                        it.error.showError(view)
                    }
                    is UiState.Loading -> {
                    }
                    is UiState.Success -> {
                        // Saved before the UI is filled, so subTyp already holds the new value
                        // while paymentPremierApproved runs.
                        subTyp = it.data.subTyp
                        paymentPremierApproved(it.data)
                        // Hidden only after the texts are set, so the loading view covers the
                        // screen until it is filled.
                        bind.loadingView.ensureGone()
                    }
                }
            }
        }
    }

    /**
     * bind must be assigned first because initBaseUi and the observer use it. Collection starts
     * before fetch is requested, and each new view triggers a new fetch for the current subId.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentPayedSubrscriptionBinding.inflate(inflater, container, false)
        initBaseUi()
        startObservers()
        viewModel.fetch(subId)
        return bind.root
    }
}
