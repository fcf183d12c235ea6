/*
 * A dialog fragment styled as a bottom sheet that offers three actions: create a search, a quote
 * or an invoice. Each action logs the click to the Matomo tracker and to Firebase, opens the next
 * screen and then dismisses the sheet. The quote and invoice handlers make the same routing
 * decision: premier users with an unpaid subscription go to subscription management, other premier
 * users open a new order, and non-premier users are routed by their A/B test population.
 */
package talmeno.ilokyou.fragment.search.create_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchPartBts
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.databinding.CreateSearchBtsBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.fragment.pro_tools.order.list.ProOrdersDestination
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * Hilt generates the base class that injects fields, so matomoTracker is set before onCreateView
 * runs.
 */
@AndroidEntryPoint
class CreateSearchSelectBts : Hilt_CreateSearchSelectBts() {

    /**
     * Because this is lateinit, any access before Hilt injection throws instead of returning null.
     */
    @Inject
    lateinit var matomoTracker: MatomoTracker
    /**
     * Assigned in onCreateView and read only by the click listeners attached there.
     */
    private lateinit var bind: CreateSearchBtsBinding

    companion object {

        @JvmStatic
        fun create() = CreateSearchSelectBts()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, so it is already in place when the dialog is
        // built later.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetNoBackStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog attaches the returned root view itself.
        bind = CreateSearchBtsBinding.inflate(layoutInflater, container, false)
        bind.btnCreateSearch.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Navigation", "Search", "Click")
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickSearch)
            // Shown on parentFragmentManager so that the search sheet survives this sheet's
            // dismissal on the next line.
            CreateSearchPartBts.create().show(parentFragmentManager, null)
            // Does not throw if the host's state has already been saved, for example after a quick
            // tap during a configuration change.
            dismissAllowingStateLoss()
        }
        bind.btnCreateQuote.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Navigation", "Quote", "Click")
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickQuote)
            when {
                // The premier check comes first, so the A/B population only affects non-premier
                // users.
                dataHolder().currentUser.isPremierUser -> {
                    // An unpaid subscription overrides order creation and sends the user to
                    // subscription management instead.
                    if (dataHolder().currentUser.hasUnpaidSubscriptionSP) {
                        startActivity(
                            NavigatorActivity.newIntent(
                                requireContext(),
                                ManageSubsFragment.Companion.ToDest(),
                            )
                        )
                    } else {
                        startActivity(
                            NavigatorActivity.newIntent(
                                requireContext(),
                                ProOrderDestination(OrderStatus.NewQuote)
                            )
                        )
                    }
                }
                // Non-premium users outside the reference test group see the orders list
                dataHolder().abcTestMenuAbo != FireBaseConfig.Population.Reference -> {
                    startActivity(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            ProOrdersDestination(OrderType.Quote)
                        )
                    )
                }
                else -> {
                    // Users in the reference population are returned to the main activity with the
                    // membership tab selected.
                    startActivity(
                        MainActivity.goBack(requireContext(), MainActivity.Companion.TabSelected.Membership)
                    )
                }
            }
            // Runs after whichever branch started an activity, so the sheet never stays open
            // behind the new screen.
            dismissAllowingStateLoss()
        }
        bind.btnCreateInvoice.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Navigation", "Invoice", "Click")
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickInvoice)
            when {
                // Same routing as the quote handler, but with NewInvoice and OrderType.Invoice as
                // the destinations.
                dataHolder().currentUser.isPremierUser -> {
                    if (dataHolder().currentUser.hasUnpaidSubscriptionSP) {
                        startActivity(
                            NavigatorActivity.newIntent(
                                requireContext(),
                                ManageSubsFragment.Companion.ToDest(),
                            )
                        )
                    } else {
                        startActivity(
                            NavigatorActivity.newIntent(
                                requireContext(),
                                ProOrderDestination(OrderStatus.NewInvoice)
                            )
                        )
                    }
                }
                dataHolder().abcTestMenuAbo != FireBaseConfig.Population.Reference -> {
                    startActivity(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            ProOrdersDestination(OrderType.Invoice)
                        )
                    )
                }
                else -> {
                    startActivity(
                        MainActivity.goBack(requireContext(), MainActivity.Companion.TabSelected.Membership)
                    )
                }
            }
            // Dismisses the sheet on every invoice path, matching the quote and search handlers.
            dismissAllowingStateLoss()
        }
        return bind.root
    }

}
