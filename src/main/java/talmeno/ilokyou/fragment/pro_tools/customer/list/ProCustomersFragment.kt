/*
 * Shows a pro user's customer list with accent-insensitive search, an empty state with tutorials,
 * and gating by membership level; in plain list mode a tap opens the customer, while in order
 * modes the picked customer is handed to onValid. onCreateView wires the adapter, the LiveData
 * observers and the click/search listeners, and every onResume calls updateViewByMembershipStatus,
 * which either fetches customers or forces an empty list. The customers observer then switches
 * between the list and the empty layout and re-applies the saved search text. New customers go
 * through a bottom sheet whose phone number is checked by viewModel.searchNewCustomer before a
 * ProCustomerNewFragment is opened.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic
import org.apache.commons.lang3.StringUtils
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.adapter.ContactsListAdapter
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.FragmentProClientsBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.legacy.MemberShipAccessLevel
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.main_fragments.subscriptions.MySubscriptionsViewModel
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel.Companion.SourcesTypes
import talmeno.ilokyou.fragment.pro_tools.customer.list.contact_list.ProCustomersPhoneBookFragment
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewBottomSheet
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewFragment
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerType
import talmeno.ilokyou.fragment.pro_tools.customer.view.ProCustomerFragment
import talmeno.ilokyou.fragment.pro_tools.tutorials.NeedHelpBottomSheet
import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialAdapter
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.extensions.tryGet

class ProCustomersFragment() : BaseFragment() {

    /**
     * Assigned in onCreateView; every method that touches the views relies on that having run
     * first.
     */
    private lateinit var bind: FragmentProClientsBinding

    /**
     * Activity-scoped, so customers, searchText and tutorialList are shared with other fragments
     * of the same activity and outlive this fragment's view.
     */
    private val viewModel: ProCustomerViewModel by activityViewModels<ProCustomerViewModel>()

    private val viewModelSub: MySubscriptionsViewModel by activityViewModels<MySubscriptionsViewModel>()

    /**
     * Created once per fragment instance and re-attached to the RecyclerView each time the view is
     * built.
     */
    private val adapter = ContactsListAdapter()

    /**
     * Lazy; first built when setUpAdapter assigns its click handler.
     */
    private val tutoAdapter by lazy { TutorialAdapter(false) }

    /**
     * True when this screen has been opened as a fragmentDestination for an order selection.
     */
    @JvmField
    var forOrder = false

    /**
     * True when this screen has been opened as a fragmentDestination for an order edit.
     */
    @JvmField
    var orderEdit = false

    /**
     * -1L means no preselected customer; only the orderEdit factory sets a real id, which
     * setUpAdapter passes to the adapter.
     */
    private var customerId = -1L

    /**
     * Set by the caller; receives null when forOrder asks for a new customer, or the tapped
     * Customer in order modes. If left unset, those actions do nothing.
     */
    var onValid: ((Customer?) -> Unit)? = null

    /**
     * Stays false until a non-empty customer list has arrived, so the "no search result" layout
     * cannot appear while the list is still empty from loading.
     */
    private var allowSearchEmptyState = false

    /**
     * In forOrder mode no sheet is shown: the caller is told through onValid(null) and handles
     * creation itself. Otherwise the sheet's phone number goes to searchNewCustomer, whose error
     * and success callbacks both re-enable the sheet's button and choose the next screen.
     */
    private fun createNewCustomer() {
        if (forOrder) {
            onValid?.invoke(null)
        } else {
            val bts = ProCustomerNewBottomSheet.create()
            bts.onValid = { phoneNumber ->
                viewModel.searchNewCustomer(phoneNumber, { err ->
                    // Error case
                    if (err.status == 200) {
                        // An error callback carrying status 200 is handled like "no customer yet":
                        // the sheet is closed and the new-customer form opens with the typed
                        // number.
                        ViewUtils.ensureGone(bts.bind.pgbValid)
                        bts.bind.btnValid.isEnabled = true
                        bts.dismissAllowingStateLoss()

                        // In order-edit mode the form is added through addFragment; in list mode
                        // it replaces this screen, with type NewFromPhoneList.
                        if (orderEdit) {
                            parentFragmentManager.addFragment(
                                ProCustomerNewFragment.create(
                                    phoneNumber,
                                    SourcesTypes.PhoneNumber,
                                    ProCustomerType.NewFromPhoneOrder
                                ), true
                            )
                        } else {
                            parentFragmentManager.replace(
                                ProCustomerNewFragment.create(
                                    phoneNumber,
                                    SourcesTypes.PhoneNumber,
                                    ProCustomerType.NewFromPhoneList
                                )
                            )
                        }
                    } else {
                        ViewUtils.ensureGone(bts.bind.pgbValid)
                        bts.bind.btnValid.isEnabled = true

                        // On the "already existing" code the server's data_err node is parsed into
                        // a Customer and the form opens prefilled with it. Because forOrder never
                        // reaches this sheet, the type resolves to NewExistingList in list mode
                        // and NewExistingOrder in order-edit mode.
                        when (err.apiError?.code) {
                            ApiErrors.ORDERS_CUSTOMER_ALREADY_EXISTING.code -> {
                                val customer: Customer? = err.jsonNode?.tryGet("data_err")?.let {
                                    Customer.create(it)
                                }

                                if (customer != null) {
                                    parentFragmentManager.addFragment(
                                        ProCustomerNewFragment.create(
                                            customer.phone,
                                            SourcesTypes.PhoneNumber,
                                            if (!forOrder && !orderEdit)
                                                ProCustomerType.NewExistingList else ProCustomerType.NewExistingOrder,
                                            customer
                                        ), true
                                    )
                                    bts.dismissAllowingStateLoss()
                                } else {
                                    // No data_err node or an unparsable one falls back to the
                                    // generic error toast, and the sheet stays open.
                                    PimpMyToast(requireContext()).error(err)
                                }
                            }
                            else -> PimpMyToast(requireContext()).error(err)
                        }
                    }
                }, { customer ->
                    // Valid case
                    ViewUtils.ensureGone(bts.bind.pgbValid)
                    bts.bind.btnValid.isEnabled = true
                    bts.dismissAllowingStateLoss()

                    // The returned customer gets the number the user typed, whatever phone it held
                    // before.
                    customer.phone = phoneNumber

                    if (orderEdit) {
                        parentFragmentManager.addFragment(
                            ProCustomerNewFragment.create(
                                phoneNumber, SourcesTypes.PhoneNumber, ProCustomerType.NewFromPhoneOrder, customer), true)
                    } else {
                        parentFragmentManager.replace(
                            ProCustomerNewFragment.create(
                                phoneNumber, SourcesTypes.PhoneNumber, ProCustomerType.NewFromPhoneList, customer
                            )
                        )
                    }
                })
            }
            // Opens the phone-book picker instead of typing a number; orderEdit is passed both to
            // the picker and as addFragment's second argument.
            bts.fromContactBook = {
                if (orderEdit)
                    parentFragmentManager.addFragment(ProCustomersPhoneBookFragment.create(orderEdit), orderEdit)
                else
                    parentFragmentManager.replace(ProCustomersPhoneBookFragment.create(orderEdit))
            }
            bts.show(childFragmentManager, null)
        }
    }

    /**
     * Result of the subscription-management screen; only RESULT_OK refreshes the view, though
     * onResume refreshes it anyway.
     */
    private val actResult = activityForResult { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            updateViewByMembershipStatus()
        }
    }

    /**
     * The tutorial BottomSheet
     */
    private val btsTutorial: NeedHelpBottomSheet by lazy {
        // Reads tutorialList once, on first show: a null value at that moment throws, and later
        // list changes do not reach the sheet.
        NeedHelpBottomSheet.create(viewModel.tutorialList.value!!)
    }

    /**
     * Non-cancelable confirmation for one paused subscription. Confirm calls resumePauseFetch; on
     * success it toasts, closes the dialog and re-runs updateViewByMembershipStatus so the paused
     * banner can go away; on failure only an error toast is shown and the dialog stays.
     */
    private fun popupReactivateSubscription(selectionId: Long) {
        GenericPopUpDialog().apply {
            title = this@ProCustomersFragment.getString(R.string.reactivate_subscription_cta)
            message = this@ProCustomersFragment.getString(R.string.reactivate_subscription_info)
            hideCloseButton = true
            isCancelable = false

            addTextViewButton(this@ProCustomersFragment.getString(R.string.cancel_cta)) {

            }

            addTextViewButton(this@ProCustomersFragment.getString(R.string.confirm_cta), R.color.information) {
                viewModelSub.resumePauseFetch(selectionId, {
                    PimpMyToast(this@ProCustomersFragment.requireContext()).error(it)
                }, {
                    PimpMyToast(this@ProCustomersFragment.requireContext())
                        .greenTopToast(this@ProCustomersFragment.getString(R.string.subscription_successfully_reactivated))

                    dismissAllowingStateLoss()
                    updateViewByMembershipStatus()
                })
            }

            show(this@ProCustomersFragment.parentFragmentManager)
        }
    }

    private fun setUpAdapter() {
        adapter.apply {
            // Set before the adapter is attached, so the preselected customer from orderEdit is
            // known when rows bind.
            selectedCustomerID = customerId
        }

        bind.rvCustomers.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@ProCustomersFragment.adapter
        }

        // The tapped item is a contact-list row, so in order modes the full Customer is looked up
        // by id in viewModel.customers; if none matches, onValid gets null.
        adapter.onItemClick = {
            if (!forOrder && !orderEdit) {
                parentFragmentManager.replace(ProCustomerFragment.create(it.id, false, true))
            } else {
                val customerPicked = viewModel.customers.value?.firstOrNull { customer ->
                    customer.id == it.id }

                onValid?.invoke(customerPicked)
            }
        }

        // Receives whether the filtered list is empty; ignored until allowSearchEmptyState is
        // true.
        adapter.onEmpty = {
            if (allowSearchEmptyState) {
                bind.layoutEmptySearch.isVisible = it
            }
        }

        // Tutorial items carry a URI string that is opened with ACTION_VIEW.
        tutoAdapter.onClick = {
            val tuto = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(it)
            }
            startActivity(tuto)
        }
    }

    private fun setUpListeners() {
        bind.btnNewCustomer.setOnDebouncedClickListener {
            createNewCustomer()
        }

        bind.btnNewCustomerBis.setOnDebouncedClickListener {
            createNewCustomer()
        }

        // Every change is saved into viewModel.searchText so the observer can restore it.
        // Filtering starts at three characters: "Al" resets to the full list, "Ali" filters;
        // accents are stripped first, so "Élo" searches as "Elo".
        bind.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.searchText = s?.toString()?.toEditable()
                if (s == null || s.isEmpty() || s.length <= 2) {
                    adapter.filterContact("")
                    return
                }

                adapter.filterContact(StringUtils.stripAccents(s.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Tracks the tap, then branches on the A/B/C population: B opens the offer screen, C opens
        // the Premier upgrade with the id of the first Standard subscription, or -1L when there is
        // none; any other population does nothing.
        bind.btnSubscribePremierPro.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Membership", "Customer directory", "Subscribe")

            when (dataHolder().abcTestMenuAbo) {
                FireBaseConfig.Population.B -> {
                    startActivity(NavigatorActivity.newIntent(requireContext(),
                        OfferMyServicesDestination(false, 1)))
                }
                FireBaseConfig.Population.C -> {
                    val standardSp = dataHolder().account?.subscriptions?.firstOrNull {
                        it.type == Selection.Type.Standard
                    }

                    startActivity(SubscriptionsActivity.updateSelection(requireContext(),
                        SubscriptionsFragment.Companion.SubscriptionsFragData(Selection.Type.Premier, standardSp?.id ?: -1L)))
                }
                else -> {}
            }
        }

        // Subscriptions whose status equals -2 are collected. Exactly one gets the direct
        // reactivate popup; zero or several open the management screen through actResult.
        bind.btnReactivePauseSp.setOnDebouncedClickListener {
            val premierSpPaused =
                dataHolder().account?.subscriptions?.filter { it.status == -2 } ?: emptyList()

            if (premierSpPaused.size == 1) {
                popupReactivateSubscription(premierSpPaused[0].id)
            } else {
                // Open subscription management
                actResult.launch(NavigatorActivity.newIntent(requireContext(), ManageSubsFragment.Companion.ToDest()))
            }
        }
    }

    private fun setUpObserver() {
        // Non-empty list: the list is shown, the empty-search layout is allowed, and the saved
        // search text is set again, which fires the TextWatcher and re-filters the new items. Null
        // or empty: the empty layout and tutorial list are shown and tutorials are fetched.
        viewModel.customers.observe(viewLifecycleOwner) { res ->
            if (res != null && res.isNotEmpty()) {
                // Display list
                ViewUtils.ensureGone(bind.layoutEmpty)

                adapter.updateItem(res.map { obj -> obj.toContactListItem() })

                // Filter text if have already some text searched saved in state
                allowSearchEmptyState = true
                bind.edtSearch.setText(viewModel.searchText)
            } else {
                // Empty view
                ViewUtils.ensureVisible(bind.layoutEmpty)

                bind.rvTuto.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    adapter = tutoAdapter
                }

                viewModel.tutorialFetch {  }
            }

            // The loader shows only while the value is null; an empty list counts as loaded.
            bind.loadingView.isGone = res != null
        }

        // Feeds the tutorial adapter; null values are skipped.
        viewModel.tutorialList.observe(viewLifecycleOwner) { res ->
            res?.let {
                tutoAdapter.updateItem(it)
            }
        }
    }

    /**
     * Runs from onResume, after a reactivation and after a successful management result. Full
     * access fetches customers; both restricted levels push an empty list, which sends the
     * observer into the empty state with the no-access text; NotAllowed pops the activity's back
     * stack; any other level leaves the view as it is.
     */
    internal fun updateViewByMembershipStatus() {
        when (dataHolder().currentUser.membershipAccessLevel) {
            MemberShipAccessLevel.Full -> {
                ViewUtils.ensureGone(bind.layoutBecomePremierPro)
                ViewUtils.ensureGone(bind.layoutPremierPaused)
                ViewUtils.enableContent(bind.btnNewCustomerBis, true)

                // The observer reacts when the fetch updates customers; nothing here waits for it.
                viewModel.fetchAll()

                bind.tvPrimaryEmptyState.setText(string(R.string.empty_view_no_customers_registered))
            }

            MemberShipAccessLevel.RestrictedPreview -> {
                ViewUtils.ensureVisible(bind.layoutBecomePremierPro)
                ViewUtils.ensureGone(bind.layoutPremierPaused)
                bind.tvPrimaryEmptyState.setText(string(R.string.no_access_to_functionality))
                ViewUtils.ensureGone(bind.loadingView)
                // An empty list rather than null, so the observer hides the loader and shows the
                // empty layout.
                viewModel.customers.value = emptyList()
                ViewUtils.enableContent(bind.btnNewCustomerBis, false)
            }

            MemberShipAccessLevel.RestrictedPaused -> {
                ViewUtils.ensureGone(bind.layoutBecomePremierPro)
                ViewUtils.ensureVisible(bind.layoutPremierPaused)
                bind.tvPrimaryEmptyState.setText(string(R.string.no_access_to_functionality))
                ViewUtils.ensureGone(bind.loadingView)
                viewModel.customers.value = emptyList()
                ViewUtils.enableContent(bind.btnNewCustomerBis, false)
            }

            MemberShipAccessLevel.NotAllowed -> {
                requireActivity().supportFragmentManager.popBackStack()
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        matomoScreen = "EspacePro - Clients"

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProClientsBinding.inflate(inflater, container, false)

        // If both flags were set, the orderEdit title wins because it is applied last; each
        // factory sets only one.
        if (forOrder)
            bind.appBar.setTitle(string(R.string.page_title_add_customer))

        if (orderEdit)
            bind.appBar.setTitle(string(R.string.page_title_select_customer))

        bind.appBar.apply {
            showActionButton = true
            // The help action shows the tutorial sheet right away when tutorials are loaded;
            // otherwise it fetches them and shows the sheet from the fetch callback.
            setActionButton(R.drawable.ic_circle_question_dp16_regular) {
                val tutorials = viewModel.tutorialList.value
                if (!tutorials.isNullOrEmpty()) {
                    btsTutorial.show(childFragmentManager, null)
                } else {
                    viewModel.tutorialFetch {
                        btsTutorial.show(childFragmentManager, null)
                    }
                }
            }
        }

        // Adapter and RecyclerView are configured before observers are registered, so delivered
        // data always lands in a wired list.
        setUpAdapter()

        setUpObserver()

        setUpListeners()

        return bind.root
    }

    override fun onResume() {
        super.onResume()

        // Refreshing on every resume reloads customers and banners after returning from
        // subscription, creation or detail screens.
        updateViewByMembershipStatus()
    }

    /**
     * create gives list mode, select gives forOrder mode, and orderEdit gives order-edit mode with
     * a preselected customer id. All set fields directly on the new instance.
     */
    companion object {
        @JvmStatic
        fun create() = ProCustomersFragment()

        @JvmStatic
        fun select() = ProCustomersFragment().apply {
            forOrder = true
        }

        @JvmStatic
        fun orderEdit(customerId: Long) = ProCustomersFragment().apply {
            orderEdit = true
            this.customerId = customerId
        }
    }
}
