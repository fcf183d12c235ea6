/*
 * Shows a professional's sales dashboard for a selected year or month: revenue or payments charts,
 * a total, the latest invoices or payments, and subscription banners. The fragment keeps the
 * selected period in a calendar field, and updateDateTime turns it into labels and a dashboard
 * fetch. The fetched dashboard comes back through the shared view model's LiveData, whose observer
 * caches both series and calls updateDashboardValue to fill the charts and list for the selected
 * top tab. Period arrows, the calendar bottom sheet, the top tabs and the subscription result all
 * run back through these same two methods.
 */
package talmeno.ilokyou.fragment.pro_tools.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aminography.primecalendar.civil.CivilCalendar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Calendar
import java.util.Locale
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.FragmentSalesFiguresBinding
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.legacy.MemberShipAccessLevel
import talmeno.ilokyou.entity.pro_tools.Dashboard
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.main_fragments.subscriptions.MySubscriptionsViewModel
import talmeno.ilokyou.fragment.pro_tools.order.list.ProOrdersDestination
import talmeno.ilokyou.fragment.pro_tools.order.list.SearchObject
import talmeno.ilokyou.fragment.pro_tools.payement.list.PaymentsListDestination
import talmeno.ilokyou.fragment.pro_tools.tutorials.NeedHelpBottomSheet
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.toCashMoney
import talmeno.ilokyou.util.extensions.ViewUtils

class DashboardFragment : BaseFragment() {

    private lateinit var bind: FragmentSalesFiguresBinding
    /**
     * Raw one-based month and year text from create; it is parsed only once, in onCreateView, into
     * calendar and calendarType.
     */
    private var month : String? = null
    private var year : String? = null

    companion object {
        @JvmStatic
        fun create(month: String? = null, year: String? = null) = DashboardFragment().apply {
            this.month = month
            this.year = year
        }
    }

    /**
     * Both view models are scoped to the host activity, so the same instances are shared with
     * other fragments of that activity.
     */
    private val viewModel : DashboardViewModel by activityViewModels()
    private val viewModelSub : MySubscriptionsViewModel by activityViewModels()
    private val adapter = LastOrderAdapter()
    /**
     * Lazily builds two pages, a bar chart and a line chart, from the revenue list at first
     * access; updateDashboardValue later replaces each item's list and calendar type in place.
     */
    private val viewPagerAdapter by lazy { ChartAdapter(requireActivity(),
        listOf(ChartFragmentItem(revenue, ViewChartType.Bar, calendarType),
            ChartFragmentItem(revenue, ViewChartType.Line, calendarType))
    )}

    private val btsCalendar : CalendarBottomSheet by lazy { CalendarBottomSheet.create() }
    /**
     * Created on first access with the tutorial list at that moment, which must be non-null; both
     * callers show it only after checking the list is non-empty, and the sheet keeps that first
     * list.
     */
    private val btsTutorial by lazy { NeedHelpBottomSheet.create(viewModel.tutorialList.value!!) }

    /**
     * Last revenue and payments series from the dashboard observer, kept so switching top tabs
     * needs no new fetch.
     */
    private var revenue : List<Double> = arrayListOf()
    private var payments :  List<Double> = arrayListOf()

    /**
     * The period being viewed; arrows and the parsed month and year change it, and updateDateTime
     * reads it.
     */
    private var calendar  = if (DebugLandActivity.isEnglish()) CivilCalendar(locale = Locale.ENGLISH) else CivilCalendar(locale = Locale.FRANCE)
    /**
     * Starts as yearly and becomes Monthly when a valid month is passed in or when the calendar
     * sheet reports a new type.
     */
    internal var calendarType  = CalendarType.Annualy

    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "EspacePro - Tableau"

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentSalesFiguresBinding.inflate(inflater, container, false)
        // A year that is not a number is logged, and the calendar keeps its own year.
        year?.let {
            try {
                calendar.year = it.toInt()
            }catch (ex : Exception){
                Timber.e(ex)
            }
        }
        // The month is one-based text, while the calendar month is zero-based, so "3" becomes 2.
        // If parsing throws, calendarType is not switched and the view stays yearly.
        month?.let {
            try {
                calendar.month = it.toInt() - 1
                calendarType = CalendarType.Monthly
            }catch (ex : Exception){
                Timber.e(ex)
            }

        }
        bind.appBar.showOptionsBtn = true
        bind.appBar.showActionButton = true
        // The callback is reassigned before each show; it copies the sheet's chosen type and
        // reloads, but leaves the calendar's date as it is.
        bind.appBar.setOptionsListener(R.drawable.ic_calendar_dp16_regular) {
            btsCalendar.selectCalendarType = {
                calendarType = btsCalendar.calendarType
                updateDateTime()
            }
            btsCalendar.show(childFragmentManager, null)
        }
        // With no tutorials loaded yet, this only starts a fetch; the tutorialList observer below
        // shows the sheet once a non-empty list arrives.
        bind.appBar.setActionButton(R.drawable.ic_circle_question_dp16_regular) {
            if (viewModel.tutorialList.value.isNullOrEmpty()) {
                viewModel.tutorialFetch()
            } else {
                btsTutorial.show(childFragmentManager, null)
            }
        }

        bind.viewPager.adapter = viewPagerAdapter

        // The configuration lambda is empty, so each page gets an untitled tab that serves only as
        // a page indicator.
        TabLayoutMediator(bind.tabDots, bind.viewPager) { tab, position ->
        }.attach()

        bind.rvItems.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bind.rvItems.adapter = adapter

        // Null dashboards are ignored; otherwise both series are cached and the view is redrawn
        // for whichever top tab is selected.
        viewModel.dashboard.observe(viewLifecycleOwner){
            it?.let {
                revenue = it.revenue
                payments = it.payments
                updateDashboardValue(bind.tabsTop.selectedTabPosition)
            }
        }

        viewModel.tutorialList.observe(viewLifecycleOwner){
            if (!it.isNullOrEmpty()) {
                btsTutorial.show(childFragmentManager, null)
            }
        }

        // Labels the period and starts the first fetch, or sets an empty dashboard, which reaches
        // the observer above.
        updateDateTime()


        bind.tabsTop.setOnChangeListener { tab,position ->
            updateDashboardValue(position)
        }

        // Enterprise-status users get the tax-free turnover label on the first top tab.
        bind.tabsTop.updateText(if((dataHolder()).currentUser.pro == StatusPro.ENTREPRISE){
            listOf(string(R.string.df_dashboard_turnover_title_tax_free),string(R.string.df_dashboard_orders_payments_title))
        } else {
            listOf(string(R.string.df_dashboard_turnover_title),string(R.string.df_dashboard_orders_payments_title))
        })

        // Titles depend on the chart page (0 bar, 1 line) and the top tab (0 revenue, 1 payments).
        // They are only set when a chart page is selected, not when the top tab or period changes.
        // Example: page 1 with top tab 0 for a non-enterprise user gives the same title as page 0.
        bind.tabDots.addOnTabSelectedListener(object  : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The label is "monthName year" in monthly mode and the bare year otherwise.
                val year = if(calendarType == CalendarType.Monthly) "${calendar.monthName} ${calendar.year}" else calendar.year.toString()
                val taxBillingType = (dataHolder()).currentUser.pro == StatusPro.ENTREPRISE
                bind.titleChart.text =
                    if(tab?.position == 0 && bind.tabsTop.selectedTabPosition == 0){
                        if(taxBillingType){
                            string(R.string.df_dashboard_chart_turnover_tax_free, year)
                        }else {
                            string(R.string.df_dashboard_turnover_this_year, year)
                        }
                    } else if(tab?.position == 0 && bind.tabsTop.selectedTabPosition == 1) {
                        string(R.string.df_dashboard_chart_orders_payments, year)
                    } else if(tab?.position == 1 && bind.tabsTop.selectedTabPosition == 0) {
                        if(taxBillingType){
                            string(R.string.df_dashboard_chart_turnover_tax_free_cumulative, year)
                        }else {
                            string(R.string.df_dashboard_turnover_this_year, year)
                        }
                    } else if(tab?.position == 1 && bind.tabsTop.selectedTabPosition == 1) {
                        string(R.string.df_dashboard_chart_orders_payments_cumulative, year)
                    } else {
                        ""
                    }

                bind.tvTitleLastOrders.text = when(bind.tabsTop.selectedTabPosition){
                    0 -> string(R.string.df_dashboard_turnover_billed, year)
                    1 -> string(R.string.df_dashboard_orders_payments_cashed, year)
                    else -> ""
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        initDebouncedClick()
        updateViewByMembershipStatus()
        // Behaviour depends on the user's test population: A does nothing, B opens the offer
        // screen, and C opens the Premier selection for the user's Standard subscription, or -1
        // when none exists.
        bind.btnSubscribePremierPro.setOnDebouncedClickListener{
            matomoTracker.trackEvent("Membership", "Dashboard", "Subscribe")
            when(dataHolder().abcTestMenuAbo){
                FireBaseConfig.Population.A -> {}
                FireBaseConfig.Population.B -> {
                    startActivity(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            OfferMyServicesDestination(false,1)
                        )
                    )
                }
                FireBaseConfig.Population.C -> {
                    startActivity(
                        SubscriptionsActivity.updateSelection(
                            requireContext(),
                            SubscriptionsFragment.Companion.SubscriptionsFragData(
                                Selection.Type.Premier,
                                dataHolder().account?.subscriptions?.firstOrNull {  it.type == Selection.Type.Standard  }?.id ?: -1,
                            )
                        )
                    )
                }
            }
        }
        bind.btnReactivePauseSp.setOnDebouncedClickListener{
            // Exactly one subscription with status -2 gets the direct reactivation popup; zero or
            // several open the subscription management screen instead.
            val subIdList = dataHolder().account?.subscriptions?.filter { it.status == -2 } ?: emptyList()
            if (subIdList.size == 1) {
                popupReactivateSubscription(subIdList[0].id)
            } else {
                actResult.launch(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        ManageSubsFragment.Companion.ToDest()
                    )
                )
            }
        }
        return bind.root
    }

    private fun initDebouncedClick() {
        // Both arrows step by one year or one month depending on calendarType, then relabel and
        // refetch through updateDateTime.
        bind.tvNext.setOnDebouncedClickListener {
            when(calendarType){
                CalendarType.Annualy -> {
                    calendar.add(Calendar.YEAR, 1)
                }
                CalendarType.Monthly -> {
                    calendar.add(Calendar.MONTH, 1)
                }
                else -> {}
            }
            updateDateTime()
        }

        bind.tvPrevious.setOnDebouncedClickListener {
            when(calendarType){
                CalendarType.Annualy -> {
                    calendar.add(Calendar.YEAR, -1)
                }
                CalendarType.Monthly -> {
                    calendar.add(Calendar.MONTH, -1)
                }
                else -> {}
            }
            updateDateTime()
        }

    }

    /**
     * Declared as a property so the launcher exists before the fragment starts; an OK result
     * reloads the current period.
     */
    private val actResult : ActivityResultLauncher<Intent> = activityForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            updateDateTime()
        }
    }

    /**
     * The popup can only be left through its two buttons, since it is not cancelable and has no
     * close button. On error, only a toast is shown and the popup stays open. On success, it is
     * dismissed, and the dashboard and banners are refreshed.
     */
    private fun popupReactivateSubscription(selectionId: Long){
        val popUp = GenericPopUpDialog()
        popUp.title = "Réactiver mon abonnement"
        popUp.message = "Votre abonnement sera réactivé immédiatement et la facturation reprendra à compter de ce jour."
        popUp.hideCloseButton = true
        popUp.isCancelable = false
        popUp.addTextViewButton(getString(R.string.cancel_cta)){}
        popUp.addTextViewButton("Confirmer", R.color.information) {
            viewModelSub.resumePauseFetch(selectionId, { error ->
                PimpMyToast(requireContext()).error(error)
            }) {
                PimpMyToast(requireContext()).greenTopToast("Votre abonnement a été réactivé")
                popUp.dismissAllowingStateLoss()
                updateDateTime()
                updateViewByMembershipStatus()
            }
        }
        popUp.show(parentFragmentManager)
    }

    /**
     * Position 0 uses revenue, invoices and the invoice list screen; any other position uses
     * payments and the payments screen. Both charts get the same series and period type, and
     * notifyDataSetChanged at the end makes the pager redraw them.
     */
    private fun updateDashboardValue(position : Int){
        if(position == 0){
            viewPagerAdapter.items.forEach {
                it.list = revenue
                it.calendar =  calendarType
            }
            bind.sumChart.text = viewModel.dashboard.value?.totalRevenue?.toCashMoney()
            // A tab change before the first load shows no rows; the observer fills them in.
            adapter.updateItem(viewModel.dashboard.value?.lastInvoices.orEmpty())
            // The click target is rebound on every call so "all" always opens the list matching
            // the current tab.
            bind.btnAllOrders.setOnDebouncedClickListener {
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        ProOrdersDestination(
                            OrderType.Invoice,
                            SearchObject(
                                orderStatus =
                                mutableListOf(OrderStatus.Invoiced, OrderStatus.Payed)
                            )
                        )
                    )
                )
            }
        } else {
            viewPagerAdapter.items.forEach {
                it.list = payments
                it.calendar =  calendarType
            }
            bind.sumChart.text = viewModel.dashboard.value?.totalPayments?.toCashMoney()
            adapter.updateItem(viewModel.dashboard.value?.lastPayments.orEmpty())
            bind.btnAllOrders.setOnDebouncedClickListener {
                startActivity(NavigatorActivity.newIntent(
                    requireContext(), PaymentsListDestination()
                ))
            }
        }


        // An empty list, for example a period with no invoices, shows the tab-specific empty text
        // and hides both the list and its "all" button.
        if(adapter.itemCount == 0){
            bind.tvNoOrders.text =
                if(position == 0) string(R.string.df_dashboard_turnover_not_billed)
                else string(R.string.df_dashboard_orders_payments_not_cashed)

            ViewUtils.ensureVisible(bind.tvNoOrders)
            ViewUtils.ensureGone(bind.btnAllOrders)
            ViewUtils.ensureGone(bind.rvItems)
        } else {
            ViewUtils.ensureGone(bind.tvNoOrders)
            ViewUtils.ensureVisible(bind.btnAllOrders)
            ViewUtils.ensureVisible(bind.rvItems)
        }

        viewPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Relabels the arrows and title for the current period, enables or disables "next", and then
     * loads data. The fetch parameter is "yyyy" yearly or "yyyy-MM" monthly.
     */
    internal fun updateDateTime(){

        val currentDate = when(calendarType){
            CalendarType.Annualy -> {
                bind.tvPrevious.text = (calendar.year - 1).toString()
                bind.tvNext.text = (calendar.year + 1).toString()
                bind.tvTimeTitle.text = calendar.year.toString()
                "${calendar.year}"
            }

            CalendarType.Monthly -> {
                // Copies are used so the previous and next month names can be computed without
                // moving calendar itself; with calendar at month index 5, they read months 4 and
                // 6.
                val calendar1 = if (DebugLandActivity.isEnglish()) {
                    CivilCalendar(locale = Locale.ENGLISH)
                } else {
                    CivilCalendar(locale = Locale.FRANCE)
                }
                val calendar2 = if (DebugLandActivity.isEnglish()) {
                CivilCalendar(locale = Locale.ENGLISH)
                } else {
                    CivilCalendar(locale = Locale.FRANCE)
                }
                calendar2.timeInMillis = calendar.timeInMillis
                calendar1.timeInMillis = calendar.timeInMillis

                calendar1.month = calendar1.month - 1
                calendar2.month = calendar2.month + 1
                bind.tvPrevious.text = calendar1.monthName
                bind.tvNext.text  = calendar2.monthName
                bind.tvTimeTitle.text = "${calendar.monthName} ${calendar.year}"
                "${calendar.year}-${if(calendar.month + 1 < 10) "0" else ""}${calendar.month + 1}"
            }
        }
        // "Next" is re-enabled on every call first, so it only stays disabled when the check below
        // applies.
        ViewUtils.enableContent(bind.tvNext,true)
        val calendar2 = if (DebugLandActivity.isEnglish()) {
            CivilCalendar(locale = Locale.ENGLISH)
        } else {
            CivilCalendar(locale = Locale.FRANCE)
        }
        // A copy moved one step ahead is the period "next" would open.
        calendar2.timeInMillis = calendar.timeInMillis
        when(calendarType){
            CalendarType.Annualy -> {
                calendar2.add(Calendar.YEAR, 1)
            }
            CalendarType.Monthly -> {
                calendar2.add(Calendar.MONTH, 1)
            }
            else -> {}
        }
        // "Next" is disabled when it would go past the current date
        if((if (DebugLandActivity.isEnglish()) {
                CivilCalendar(locale = Locale.ENGLISH)
            } else {
                CivilCalendar(locale = Locale.FRANCE)
            }).compareTo(calendar2) < 0)
        {
            ViewUtils.enableContent(bind.tvNext,false)
        }

        // Only Premier users with a pro status trigger a fetch; everyone else gets an empty
        // dashboard set directly on the LiveData, which clears the view through the observer.
        if (dataHolder().currentUser.isPremierUser && dataHolder().currentUser.pro.isPro()) {
            // The period type is sent by its toString name.
            viewModel.fetchDashboard(calendarType.toString(),currentDate)
        } else {
            viewModel.dashboard.value = Dashboard.emptyDashboard()
        }
    }

    override fun onResume() {
        super.onResume()
        // Membership can change while the user is on other screens, such as the subscription
        // flows, so the banners are rechecked on each resume.
        updateViewByMembershipStatus()
    }

    /**
     * Full hides both banners, a paused membership shows the reactivate banner, and preview shows
     * the subscribe banner. NotAllowed pops the activity's back stack, and any other level leaves
     * the banners as they are.
     */
    internal fun updateViewByMembershipStatus(){
        when (dataHolder().currentUser.membershipAccessLevel) {
            MemberShipAccessLevel.Full -> {
                ViewUtils.ensureGone(bind.layoutBecomePremierPro)
                ViewUtils.ensureGone(bind.layoutPremierPaused)
            }
            MemberShipAccessLevel.RestrictedPaused -> {
                ViewUtils.ensureGone(bind.layoutBecomePremierPro)
                ViewUtils.ensureVisible(bind.layoutPremierPaused)
            }
            MemberShipAccessLevel.RestrictedPreview -> {
                ViewUtils.ensureVisible(bind.layoutBecomePremierPro)
                ViewUtils.ensureGone(bind.layoutPremierPaused)
            }
            MemberShipAccessLevel.NotAllowed -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            else -> {
                // no action
            }
        }
    }


}
