/*
 * Shows one quote or invoice read-only, from an order loaded through the activity-scoped
 * ProOrderNewViewModel. It also offers the next action the order's status allows (send, remind,
 * invoice, issue, edit, ask for a deposit or payment). onCreateView loads the order, wires the
 * click listeners and registers the LiveData observers. When the order arrives, the orderLd
 * observer sets orderStatus, picks the visible buttons and calls updateView to fill the customer,
 * articles, deposit and discount sections. The totals table is rebuilt from the total list, and a
 * pending deep-link action is replayed once through onBtnSend or takeCash.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.aminography.primecalendar.civil.CivilCalendar
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditDividerBinding
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawBinding
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawItalicBinding
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawSmallBinding
import talmeno.ilokyou.databinding.FragmentProDevisRecapBinding
import talmeno.ilokyou.databinding.FragmentProInssuranceItemBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.Order.Companion.TinyOrder
import talmeno.ilokyou.entity.pro_tools.OrderDeepLinkAction
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderTotal
import talmeno.ilokyou.entity.pro_tools.OrderTotalType
import talmeno.ilokyou.fragment.payement_workflow.NewPaymentFragDestination
import talmeno.ilokyou.fragment.payement_workflow.NpTabPos
import talmeno.ilokyou.fragment.payement_workflow.PaymentStartItem
import talmeno.ilokyou.fragment.payement_workflow.RefType
import talmeno.ilokyou.fragment.payement_workflow.SourcePayment
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrdersItemsAdapter
import talmeno.ilokyou.fragment.pro_tools.order.invitation.UserInvitationDestination
import talmeno.ilokyou.fragment.pro_tools.order.missing_info.InfoMissingFragment
import talmeno.ilokyou.fragment.pro_tools.payement.new_.ProPaymentNewFragment
import talmeno.ilokyou.fragment.utils.ProPdfViewerDestination
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.applyCollapse
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.toEditable

class ProOrderShowFragment : BaseFragment() {
    /**
     * Two factories set the private fields directly on the new instance rather than through a
     * Bundle, so the values live only in this object.
     */
    companion object {
        @JvmStatic
        fun create(
            orderStatus: OrderStatus,
            order: TinyOrder? = null,
            action: OrderDeepLinkAction? = null,
        ): ProOrderShowFragment {
            // Status and action come from the caller; the tiny order supplies the id to load and,
            // on the deposit path, the customer's first name.
            return ProOrderShowFragment().apply {
                tinyOrder = order
                this.orderStatus = orderStatus
                this.action = action
            }
        }

        /**
         * Only the id is set here, so orderStatus stays None until the loaded order's status
         * replaces it, and tinyOrder stays null.
         */
        @JvmStatic
        fun create(orderId: Long): ProOrderShowFragment {
            return ProOrderShowFragment().apply {
                this.orderId = orderId
            }
        }
    }

    /**
     * Scoped to the activity, so the order, totals and file adapter are shared with other
     * fragments of the same activity and outlive this fragment's view.
     */
    private val viewModel: ProOrderNewViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; every method that touches it must run after that call or it
     * throws.
     */
    internal lateinit var bind: FragmentProDevisRecapBinding

    /**
     * Starts from the factory value (or None) and is overwritten by each orderLd emission;
     * onBtnSend, the options sheet and the tracking calls all branch on it.
     */
    private var orderStatus: OrderStatus = OrderStatus.None
    private var action: OrderDeepLinkAction? = null
    /**
     * -1 means no id was given; with tinyOrder also null, onCreateView treats the screen as a new
     * order instead of loading one.
     */
    private var orderId: Long = -1
    private var tinyOrder: TinyOrder? = null

    /**
     * Read through the view model on each access, so the file grid keeps the adapter instance the
     * view model owns.
     */
    private val fileAdapter get() = viewModel.fileAdapter

    /**
     * Euro currency formatting with French separators, used only for the grand total text.
     */
    private val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.FRANCE)
    /**
     * Built once per fragment instance and reused across view recreations; stable ids let the
     * RecyclerView match rows between updates.
     */
    private val adapter = ProOrdersItemsAdapter(false).apply { setHasStableIds(true) }

    /**
     * Binds the file grid (two columns) and the article list; it must run before the observers so
     * the article adapter is attached when updateView feeds it items.
     */
    private fun setUpRecycler() {
        bind.apply {
            rvFiles.layoutManager =
                GridLayoutManager(requireContext(), 2)
            rvFiles.adapter = fileAdapter
            // Layout manager and adapter are assigned only when absent, so a call that finds them
            // already set leaves them in place.
            if (rvItems.layoutManager == null) {
                rvItems.layoutManager = LinearLayoutManager(requireContext())
            }
            if (rvItems.adapter == null) {
                rvItems.adapter = adapter
            }
            // Redraws the shared file adapter, whose data may already be loaded when this view is
            // created.
            fileAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Guards the second half of setUpObservers; onDestroyView resets it so a new view registers
     * its observers again.
     */
    private var hadSetUp = false

    /**
     * Pricing conditions are observed on every call; order and totals are observed only when
     * hadSetUp is false. All observers use viewLifecycleOwner, so they are removed when the view
     * is destroyed.
     */
    private fun setUpObservers() {
        viewModel.pricingConditionsLd.observe(viewLifecycleOwner) {
            if (it != null) {
                // A null emission leaves every pricing text as it was.
                bind.tvPaymentLate.text = if (it.lastPaymentActivated) {
                    "Taux d\u2019int\u00e9r\u00eat l\u00e9gal en vigueur"
                } else {
                    "Pas d'int\u00e9r\u00eats"
                }

                // The same taxActivates flag also picks the total label below, so the VAT line and
                // the total label always agree.
                bind.tvAllowVat.text = if (it.taxActivates) {
                    "Assujetti \u00e0 la TVA"
                } else {
                    "TVA non applicable, art. 293 B du CGI"
                }

                // Payment deadline is today plus lifeTim days on a French civil calendar; for
                // lifeTim 30 the text reads "30 jour(s) - " followed by the date 30 days ahead
                // with the full month name.
                val frCal = CivilCalendar(locale = Locale.FRANCE)
                frCal.add(Calendar.DAY_OF_YEAR, it.lifeTim)
                bind.tvTotalText.text = if (it.taxActivates) {
                    "Total TTC"
                } else {
                    "Net \u00e0 payer"
                }

                val formatter: DateFormat = SimpleDateFormat("dd - MMMM - yyyy", Locale.FRANCE)
                bind.tvPaymentDays.text = (
                        "${it.lifeTim} jour(s) - ${formatter.format(frCal.time)}"
                        )

                // An empty list hides the insurance container and shows the "none added" text;
                // otherwise one inflated row per item, showing its formatted name.
                val list = it.insuranceList
                if (list.isEmpty()) {
                    bind.tvInsuranceSecondary.text = "Aucune attestation d'assurance ajout\u00e9e."
                    bind.layoutInsuranceContent.ensureGone()
                } else {
                    bind.tvInsuranceSecondary.text =
                        "Attestations d'assurance consultables par votre client :"
                    bind.layoutInsuranceContent.ensureVisible()
                    // Cleared first so a repeated emission replaces the rows instead of appending
                    // a second copy.
                    bind.layoutInsuranceContent.removeAllViews()
                    list.forEach { item ->
                        bind.layoutInsuranceContent.addView(
                            FragmentProInssuranceItemBinding.inflate(layoutInflater).apply {
                                tvName.text = item.formattedName
                            }.root
                        )
                    }
                }
            }
        }

        // Observers above this line are registered on every call. Those below are registered only
        // on the first call for each view of this fragment.
        if (hadSetUp) return

        // Main order observer: sets the status, title and send-button text, picks which action
        // button is shown, then hands the order to updateView.
        viewModel.orderLd.observe(viewLifecycleOwner) { order ->
            if (order != null) {
                // Must be set before updateView, because updateView may replay a deep-link action
                // through onBtnSend, which branches on orderStatus.
                orderStatus = order.orderStatus
                bind.appBar.setTitle(order.orderStatus.title)
                bind.btnSend.text = order.orderStatus.btnText

                // Reset to the default (send visible, request hidden) so a status change between
                // emissions does not leave a stale button showing.
                bind.btnAskAcompteOrPayment.ensureGone()
                bind.btnSend.ensureVisible()
                when (order.orderStatus) {
                    OrderStatus.Sent, OrderStatus.Signed -> {
                        bind.btnAskAcompteOrPayment.text = "Demander l'acompte"

                        // Any remaining deposit swaps the send button for the deposit request;
                        // with 0 remaining the send button stays.
                        if (order.depositRemainingToPay > 0) {
                            bind.btnAskAcompteOrPayment.ensureVisible()
                            bind.btnSend.ensureGone()
                        }
                    }
                    OrderStatus.Invoiced -> {
                        bind.btnAskAcompteOrPayment.text = "Demander le paiement"
                        // dueAmount must be non-null for an invoiced order or the !! throws; e.g.
                        // 120.0 due shows the payment request, 0.0 keeps the send button.
                        if (order.dueAmount!! > 0.0) {
                            bind.btnAskAcompteOrPayment.ensureVisible()
                            bind.btnSend.ensureGone()
                        }
                    }
                    else -> {}
                }
                updateView(order)
            }
        }

        // A null total is displayed as a formatted zero.
        viewModel.totalTi
            .observe(viewLifecycleOwner) {
                bind.tvTotal.text = format.format(it ?: 0.0)
            }

        // Each non-null list rebuilds the whole totals table through updatePrice; takeCash also
        // feeds this LiveData after a payment.
        viewModel.total
            .observe(viewLifecycleOwner) { price ->
                if (price != null) {
                    updatePrice(price)
                }
            }

        // Marked only after the guarded observers are registered, so a later call in the same view
        // skips them.
        hadSetUp = true
    }

    /**
     * Rebuilds the totals table from scratch. Between an OCBegin and an OCEnd, the first visible
     * row becomes a header with a collapse button, and the following entries go into a nested
     * TableLayout that is appended at OCEnd. For [Row A, OCBegin, Row B, RowSmall C, RowSmall D,
     * OCEnd, Row E], the table gets A, B (header), a group holding C and D, then E.
     */
    private fun updatePrice(total: List<OrderTotal>) {
        val inflater = LayoutInflater.from(requireContext())
        bind.tableLayoutTotal.removeAllViews()

        // Rows between OCBegin and OCEnd go into a collapsible group added to the main table.
        var container: ViewGroup = bind.tableLayoutTotal
        // needToAdd marks that the next row is a group header; children holds the nested table
        // created for that header.
        var needToAdd = false
        var children: ViewGroup? = null
        total.forEach { orderTotal ->
            val view: View?
            when (orderTotal.type) {
                OrderTotalType.RowItalic -> {
                    val row = FragmentProDevisNewEditRawItalicBinding.inflate(
                        inflater
                    ).apply {
                        tvName.text = orderTotal.name
                        tvValue.text = orderTotal.value

                        // Header row: the button is shown and a fresh nested table is given
                        // collapse behaviour tied to this row's layout, rotating the button 180
                        // degrees when collapsed and back to 0 when expanded.
                        if (needToAdd) {
                            btnCollapse.ensureVisible()
                            children = TableLayout(requireContext()).apply {
                            }
                            children!!.applyCollapse(
                                arrayOf(layoutRawItalic),
                                onCollapsed = { btnCollapse.rotation = 180f },
                                onExpanded = { btnCollapse.rotation = 0f }
                            )
                        } else {
                            btnCollapse.ensureGone()
                        }
                    }
                    view = row.root

                }
                // The nested table being filled is itself the view to add, so the group lands in
                // the main table right after its last row is collected.
                OrderTotalType.OCEnd -> {
                    view = container
                }
                OrderTotalType.Row -> {
                    val row = FragmentProDevisNewEditRawBinding.inflate(
                        inflater
                    ).apply {
                        tvName.text = orderTotal.name
                        tvValue.text = orderTotal.value

                        if (needToAdd) {
                            btnCollapse.ensureVisible()
                            children = TableLayout(requireContext()).apply {
                            }
                            children!!.applyCollapse(
                                arrayOf(layoutRaw),
                                onCollapsed = { btnCollapse.rotation = 180f },
                                onExpanded = { btnCollapse.rotation = 0f }
                            )
                        } else {
                            btnCollapse.ensureGone()
                        }
                    }
                    view = row.root
                }
                OrderTotalType.Separator -> {
                    val separator = FragmentProDevisNewEditDividerBinding.inflate(
                        inflater
                    )
                    view = separator.root
                }
                OrderTotalType.RowSmall -> {
                    val row = FragmentProDevisNewEditRawSmallBinding.inflate(
                        inflater
                    ).apply {
                        tvName.text = orderTotal.name
                        tvValue.text = orderTotal.value

                        if (needToAdd) {
                            btnCollapse.ensureVisible()
                            children = TableLayout(requireContext()).apply {
                            }
                            children!!.applyCollapse(
                                arrayOf(layoutRawSmall),
                                onCollapsed = { btnCollapse.rotation = 180f },
                                onExpanded = { btnCollapse.rotation = 0f }
                            )
                        } else {
                            btnCollapse.ensureGone()
                        }
                    }
                    view = row.root
                }
                // Only marks the next row as header; nothing is added for the marker itself.
                OrderTotalType.OCBegin -> {
                    needToAdd = true
                    view = null
                }
                // Unknown entries add nothing.
                OrderTotalType.Unknown -> {
                    view = null
                }
            }

            // Container is switched back before the add, so the nested group is added to the main
            // table rather than to itself.
            if (orderTotal.type == OrderTotalType.OCEnd) {
                container = bind.tableLayoutTotal
            }

            if (view != null) {
                container.addView(view)
            }

            // Switching happens after the header row was added, so the header sits in the outer
            // table and only later rows go into the group.
            if (needToAdd
                && children != null
            ) {
                container = children!!
                needToAdd = false
            }
        }
    }

    /**
     * Fills the static sections from a loaded order, then consumes any pending deep-link action;
     * called from the orderLd observer on every non-null emission.
     */
    private fun updateView(order: Order) {
        bind.appBar.setSubTitle("${order.devisNumber} - Mis à jour ${order.createDate}")
        setUpCustomerView(order.customer)

        bind.appBar.showOptionsBtn = true
        bind.tvDescription.text = order.description.toEditable()
        bind.tvSelectedCat.text = "Catégorie : ${order.categoryTitle?.capitalize() ?: ""}"

        // With no deposit amount, the deposit block and its divider are hidden; a value shows as
        // the amount as a double followed by the deposit type.
        order.depositAmount?.let {
            bind.tvDeposit.text = "${it.toDouble()} ${order.depositType}"
        } ?: run {
            bind.discountDivider.ensureGone()
            bind.layoutDepositContent.ensureGone()
            bind.layoutDepositTop.ensureGone()
        }
        // Replaces the article list through the adapter created at construction.
        adapter.updateItems(order.articles)

        // Draft, Refused and unlisted statuses get the preview-button text; the four sent or
        // invoice statuses get null text.
        bind.btnPreview.text = when (order.orderStatus) {
            OrderStatus.Draft, OrderStatus.Refused -> {
                "d'actions"
            }
            OrderStatus.Sent, OrderStatus.Signed, OrderStatus.Invoiced, OrderStatus.ToSend -> {
                null
            }
            else -> {
                "d'actions"
            }
        }

        order.discountAmount?.let {
            bind.tvDiscount.text = "${it.toDouble()} ${order.discountType}"
        } ?: run {
            bind.layoutDiscountContent.ensureGone()
        }

        // Sections are only hidden here, never re-shown, so a later emission with files does not
        // bring them back in the same view.
        if (order.attachedFiles.isEmpty()) {
            bind.layoutFile.ensureGone()
            bind.dividerFile.ensureGone()
        }

        bind.loadingView.ensureGone()

        // Replays the action given to create once an order is loaded: send-type actions go through
        // the normal confirmation in onBtnSend, Pay opens the payment screen.
        action?.let {
            when (it) {
                OrderDeepLinkAction.ReviveCustomer,
                OrderDeepLinkAction.Send,
                OrderDeepLinkAction.Invoice,
                -> {
                    onBtnSend()
                }
                OrderDeepLinkAction.Pay -> {
                    takeCash()
                }
                else -> {}
            }
            // Cleared so later orderLd emissions, for example after a reload, do not repeat the
            // action.
            action = null
        }
    }

    /**
     * Shared failure path for every onBtnSend request: it restores the button and spinner that the
     * confirm action changed, then reacts to the API error code.
     */
    internal fun handleError(callError: CallError) {
        with(bind) {
            btnSend.enableContent(true)
            pgbValid.ensureGone()
        }
        // Missing billing information gets a dialog that can open InfoMissingFragment for the
        // current order; any other code, or no API error at all, shows a generic error toast.
        when (callError.apiError?.code) {
            ApiErrors.ORDERS_MISSING_BILLOING_INFORMATIONS.code -> {
                val dialog = GenericPopUpDialog().apply {
                    title = "Informations de facturation"
                    message = "Pour envoyer ce document, vous devez compléter les informations de facturation manquantes."
                    addTextViewButton(this@ProOrderShowFragment.getString(R.string.cancel_cta), null, action = {})
                    addTextViewButton("COMPLÉTER", R.color.negative, action = {
                        viewModel.order?.let {
                            this@ProOrderShowFragment.parentFragmentManager.addFragment(
                                InfoMissingFragment.create(
                                    orderT = it.toTinyOrder(),
                                    fromOrder = true
                                )
                            )
                        }
                    })
                }
                dialog.show(childFragmentManager)
            }
            null -> {
                PimpMyToast(requireContext()).error()
            }
            else -> {
                PimpMyToast(requireContext()).error()
            }
        }
    }

    /**
     * Shows or hides the customer block; a null customer hides it and leaves every field
     * untouched.
     */
    @SuppressLint("SetTextI18n")
    private fun setUpCustomerView(customer: Customer?) {
        if (customer == null) {
            bind.layoutUser.ensureGone()
            return
        }

        bind.layoutUser.ensureVisible()

        // Initials come from the first letters of the non-blank names: first name starting with J
        // and last name starting with B gives "JB", a blank first name gives "B". When both are
        // blank, the customer's firstLetter() is used.
        val name = if ((!customer.lastName.isNullOrBlank()) || customer.firstName.isNotBlank()) {
            when {
                customer.firstName.isBlank() -> customer.lastName!![0].toString()
                customer.lastName.isNullOrBlank() -> customer.firstName[0].toString()
                else -> "${customer.firstName[0]}${customer.lastName!![0]}"
            }
        } else {
            customer.firstLetter().toString()
        }

        // The literal "NoAvatar" means no picture: the initials go to tvNoPic and the image view
        // is hidden.
        if (customer.avatar == "NoAvatar") {
            bind.tvNoPic.text = name
            bind.avatar.ensureGone()
        } else {
            bind.avatar.ensureVisible()
            // On a load error the initials text is filled in, while the image view stays visible.
            bind.avatar.load(customer.avatar) {
                avatar()
                onError = {
                    bind.tvNoPic.text = name
                }
            }
        }

        // Trimmed first name plus a space, then the last name; a blank first name leaves only the
        // last name, a null last name leaves the first name and its space.
        bind.tvUserName.text = (if (customer.firstName.isBlank()) {
            ""
        } else {
            "${customer.firstName.trim()} "
        }) + (customer.lastName ?: "")

        if (customer.commercialName.isNullOrBlank()) {
            bind.tvUserCompany.ensureGone()
        } else {
            bind.tvUserCompany.ensureVisible()
            bind.tvUserCompany.text = customer.commercialName
        }

        if (customer.address.isBlank()) {
            bind.tvUserAddress.ensureGone()
        } else {
            bind.tvUserAddress.ensureVisible()
            bind.tvUserAddress.text = customer.address
        }
    }

    /**
     * Opens the payment screen for the current order; nothing happens while orderLd has no value.
     */
    private fun takeCash() {
        viewModel.orderLd.value?.let { order ->
            parentFragmentManager.addFragment(
                ProPaymentNewFragment.create(
                    tinyOrder = order.toTinyOrder(),
                ).apply {
                    killActivity = false
                    // The returned totals are pushed into the view model's LiveData, so the total
                    // and totalTi observers redraw the table and the grand total without reloading
                    // the order.
                    onSuccess = {
                        viewModel.total.value = it.total
                        viewModel.totalTi.value = it.totalTi
                    }
                }
            )
        }
    }

    /**
     * Creates the binding, then either marks a new order or starts loading an existing one. The
     * recycler and observers are set up before the click listeners, and the PDF callback is
     * installed on the shared view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = FragmentProDevisRecapBinding.inflate(layoutInflater, container, false)

        bind.appBar.apply {
            // Back navigation goes through the activity's dispatcher, so any registered back
            // callbacks run first.
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            // The options sheet depends on the current status and may be null, in which case the
            // click does nothing; a successful sheet action reloads the order by the same id used
            // at start.
            setOptionsListener(
                onClick = {
                    orderStatus.bts()?.let { bts ->
                        bts.tinyOrder = viewModel.orderLd.value?.toTinyOrder()
                        bts.onSuccess = {
                            viewModel.getOrder(
                                tinyOrder?.id ?: orderId,
                                onError = {},
                            )
                        }
                        bts.show(childFragmentManager, null)
                    }
                }
            )
        }

        // No tiny order and the -1 sentinel means a new order: nothing is loaded and the loading
        // view is hidden at once.
        if (tinyOrder == null && orderId == -1L) {
            viewModel.isNewOrder = true
            bind.appBar.setTitle("Nouveau devis")
            bind.loadingView.ensureGone()
        } else {
            // Loading by the tiny order's id when present, else by orderId. Error code 11002
            // triggers one more load after myTimer(100L); that second load has an empty error
            // handler, so no further retries follow.
            viewModel.canUpdate = false
            viewModel.getOrder(
                orderId = tinyOrder?.id ?: orderId,
                onError = {
                    if (it.apiError?.code == 11002) {
                        myTimer(100L) {
                            viewModel.getOrder(
                                tinyOrder?.id ?: orderId,
                                onError = {},
                            )
                        }
                    }
                }
            )
            viewModel.isNewOrder = false
            // Title and button text are set from the factory status until the loaded order's
            // status replaces them.
            bind.appBar.setTitle(orderStatus.title)
            bind.btnSend.text = orderStatus.btnText
        }

        // Order matters: adapters must be attached before setUpObservers, since an already-loaded
        // order can emit immediately.
        setUpRecycler()
        setUpObservers()

        // Debounced, so rapid taps open only one confirmation.
        bind.btnSend.setOnDebouncedClickListener {
            onBtnSend()
        }

        // Uses the same options sheet and reload as the app-bar options button.
        bind.btnPreview.setOnDebouncedClickListener {
            orderStatus.bts()?.let { bts ->
                bts.tinyOrder = viewModel.orderLd.value?.toTinyOrder()
                bts.onSuccess = {
                    viewModel.getOrder(
                        tinyOrder?.id ?: orderId,
                        onError = {},
                    )
                }
                bts.show(childFragmentManager, null)
            }
        }

        // A customer without avId is sent to the invitation screen, flagged as invoice when the
        // status is Invoiced; otherwise a payment request screen opens on the Ask tab for this
        // order. Both paths need a loaded order, because orderLd's id is forced with !!.
        bind.btnAskAcompteOrPayment.setOnDebouncedClickListener {

            matomoTracker.trackEvent(
                category = "My software",
                action = "Deposit",
                name = orderStatus.apiValue,
            )

            when (viewModel.orderLd.value?.customer?.avId) {
                null -> {
                    requireActivity().startActivity(
                        NavigatorActivity.newIntent(
                            requireActivity(),
                            UserInvitationDestination(
                                isInvoice = this@ProOrderShowFragment.orderStatus == OrderStatus.Invoiced,
                                orderId = viewModel.orderLd.value?.id!!,
                            ),
                        )
                    )
                }
                else -> {
                    // The recipient name comes from the factory's tiny order, not the loaded
                    // order, so with create(orderId) it is always the fallback text.
                    val whom = if (tinyOrder?.customer?.firstName.isNullOrEmpty()) {
                        "ce voisins"
                    } else {
                        tinyOrder?.customer?.firstName!!
                    }

                    requireContext().startActivity(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            NewPaymentFragDestination(
                                PaymentStartItem(
                                    tabPos = NpTabPos.Ask,
                                    refType = RefType.Order,
                                    refId = viewModel.orderLd.value?.id!!,
                                    recName = whom,
                                    showController = false,
                                    sourcePayment = SourcePayment.OrderSource
                                ),
                                false,
                            )
                        )
                    )
                }
            }
        }

        // Installed on the shared view model; the preview URL uses the loaded order's id, or -1 if
        // none is loaded yet.
        viewModel.showPdf = {
            val uri = Uri.parse("${dataHolder().baseUrl()}/api/orders/order/${viewModel.orderLd.value?.id ?: -1}/preview")
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        ProPdfViewerDestination(uri)
                    )
                )
        }

        return bind.root
    }

    /**
     * Runs the step that follows the current status, after a confirmation dialog for every listed
     * status except NewInvoice. Confirming disables the send button and shows the spinner;
     * handleError undoes that on failure, and a success handler, or the NewQuote lambda, handles
     * success.
     */
    internal fun onBtnSend() {
        // The activity's result is set to OK before any dialog, so cancelling the dialog still
        // leaves that result set.
        activity?.setResult(Activity.RESULT_OK)

        // Each listed status records a tracking event before its dialog; the Draft, Invoiced,
        // Payed and NewQuote dialogs are shown in childFragmentManager, the others in
        // parentFragmentManager.
        when (orderStatus) {
            OrderStatus.Draft -> {
                matomoTracker.trackEvent(
                    category = "My software",
                    action = "Send",
                    name = orderStatus.apiValue,
                )

                GenericPopUpDialog().apply {
                    title = "Envoyer le devis"
                    message = "Un numéro va être attribué à votre devis. Il va ensuite être envoyé par SMS et/ou mail à votre client, qui pourra le signer électroniquement."
                    addTextViewButton(this@ProOrderShowFragment.getString(R.string.cancel_cta), null, action = {})
                    addTextViewButton("Envoyer le devis", R.color.orange_premier, action = {
                        this@ProOrderShowFragment.bind.btnSend.enableContent(false)
                        this@ProOrderShowFragment.bind.pgbValid.ensureVisible()
                        viewModel.orderSend(
                            onError = { handleError(it) },
                            onSuccess = OnBtnSendQuoteSentHandler(this@ProOrderShowFragment),
                        )
                    })
                }.show(childFragmentManager)
            }
            // Reminder to the customer for a sent quote; success goes to
            // OnBtnSendReminderSentAction.
            OrderStatus.Sent -> {
                matomoTracker.trackEvent(
                    category = "My software",
                    action = "Customer reminder",
                    name = orderStatus.apiValue,
                )

                GenericPopUpDialog().apply {
                    title = "Relancer"
                    message = "Un SMS/mail va être envoyé à votre client pour lui demander de répondre à votre devis. Il pourra le décliner ou le signer électroniquement."
                    addTextViewButton(this@ProOrderShowFragment.getString(R.string.cancel_cta), null, action = {})
                    addTextViewButton("Relancer le client", R.color.negative, action = {
                        this@ProOrderShowFragment.bind.btnSend.enableContent(false)
                        this@ProOrderShowFragment.bind.pgbValid.ensureVisible()
                        viewModel.orderRevive(
                            onError = { handleError(it) },
                            onSuccess = OnBtnSendReminderSentAction(this@ProOrderShowFragment),
                        )
                    })
                }.show(parentFragmentManager)
            }
            // Turns a signed quote into an invoice through orderInvoice.
            OrderStatus.Signed -> {
                matomoTracker.trackEvent(
                    category = "My software",
                    action = "Create invoice",
                    name = orderStatus.apiValue,
                )

                GenericPopUpDialog().apply {
                    title = "Créer la facture"
                    message = "Souhaitez-vous créer une facture à partir de ce devis ? Elle en reprendra tous les éléments et vous pourrez si vous le souhaitez la modifier avant de l'émettre'."
                    addTextViewButton(this@ProOrderShowFragment.getString(R.string.cancel_cta), null, action = {})
                    addTextViewButton("Facturer", R.color.orange_premier, action = {
                        this@ProOrderShowFragment.bind.btnSend.enableContent(false)
                        this@ProOrderShowFragment.bind.pgbValid.ensureVisible()
                        viewModel.orderInvoice(
                            onError = { handleError(it) },
                            onSuccess = OnBtnSendConvertedToInvoiceHandler(this@ProOrderShowFragment),
                        )
                    })
                }.show(parentFragmentManager)
            }
            // Returns a refused quote to draft through orderBackToDraft so it can be edited.
            OrderStatus.Refused -> {
                matomoTracker.trackEvent(
                    category = "My software",
                    action = "Edit",
                    name = orderStatus.apiValue,
                )

                GenericPopUpDialog().apply {
                    title = "Modifier"
                    message = "Ce devis a déjà été envoyé à votre client. Si vous le modifiez et que vous souhaitez que votre client en prenne connaissance, vous devrez le lui renvoyer. Votre devis repassera au statut Brouillon."
                    addTextViewButton(this@ProOrderShowFragment.getString(R.string.cancel_cta), null, action = {})
                    addTextViewButton("Modifier", R.color.negative, action = {
                        this@ProOrderShowFragment.bind.btnSend.enableContent(false)
                        this@ProOrderShowFragment.bind.pgbValid.ensureVisible()
                        viewModel.orderBackToDraft(
                            onError = { handleError(it) },
                            onSuccess = OnBtnSendDraftHandler(this@ProOrderShowFragment),
                        )
                    })
                }.show(parentFragmentManager)
            }
            // Issues the invoice through orderEmit; its success handler also receives the dialog
            // itself, passed as this.
            OrderStatus.ToSend -> {
                matomoTracker.trackEvent(
                    category = "My software",
                    action = "Issue invoice",
                    name = orderStatus.apiValue,
                )

                GenericPopUpDialog().apply {
                    title = "Émettre la facture"
                    message = "Souhaitez-vous émettre ce brouillon en facture officielle ? Un numéro de facture lui sera attribuée, vous pourrez l'envoyer à votre client. Cette action est irréversible, vous ne pourrez plus la modifier."
                    addTextViewButton(this@ProOrderShowFragment.getString(R.string.cancel_cta), null, action = {})
                    addTextViewButton("Émettre la facture", R.color.negative, action = {
                        this@ProOrderShowFragment.bind.btnSend.enableContent(false)
                        this@ProOrderShowFragment.bind.pgbValid.ensureVisible()
                        viewModel.orderEmit(
                            onError = { handleError(it) },
                            onSuccess = OnBtnSendInvoiceSentHandler(this, this@ProOrderShowFragment),
                        )
                    })
                }.show(parentFragmentManager)
            }
            OrderStatus.Invoiced -> {
                matomoTracker.trackEvent(
                    category = "My software",
                    action = "Send",
                    name = orderStatus.apiValue,
                )

                GenericPopUpDialog().apply {
                    title = "Envoyer la facture"
                    message = "Votre facture va être envoyée par SMS et/ou mail à votre client"
                    addTextViewButton(this@ProOrderShowFragment.getString(R.string.cancel_cta), null, action = {})
                    addTextViewButton("Envoyer", R.color.orange_premier, action = {
                        this@ProOrderShowFragment.bind.btnSend.enableContent(false)
                        this@ProOrderShowFragment.bind.pgbValid.ensureVisible()
                        viewModel.orderSend(
                            onError = { handleError(it) },
                            onSuccess = ProOrderShowFragmentOnBtnSend6_2_2(this@ProOrderShowFragment),
                        )
                    })
                }.show(childFragmentManager)
            }
            OrderStatus.Payed -> {
                matomoTracker.trackEvent(
                    category = "My software",
                    action = "Send",
                    name = orderStatus.apiValue,
                )

                GenericPopUpDialog().apply {
                    title = "Envoyer la facture"
                    message = "Votre facture va être envoyée par SMS et/ou mail à votre client"
                    addTextViewButton(this@ProOrderShowFragment.getString(R.string.cancel_cta), null, action = {})
                    addTextViewButton("Envoyer", R.color.orange_premier, action = {
                        this@ProOrderShowFragment.bind.btnSend.enableContent(false)
                        this@ProOrderShowFragment.bind.pgbValid.ensureVisible()
                        viewModel.orderSend(
                            onError = { handleError(it) },
                            onSuccess = ProOrderShowFragmentOnBtnSend7_2_2(this@ProOrderShowFragment),
                        )
                    })
                }.show(childFragmentManager)
            }
            // Here success only restores the button and spinner, with no separate handler.
            OrderStatus.NewQuote -> {
                matomoTracker.trackEvent(
                    category = "My software",
                    action = "Send",
                    name = orderStatus.apiValue,
                )

                GenericPopUpDialog().apply {
                    title = "Envoyer le devis"
                    message = "Un numéro va être attribué à votre devis. Il va ensuite être envoyé par SMS et/ou mail à votre client, qui pourra le signer électroniquement."
                    addTextViewButton(this@ProOrderShowFragment.getString(R.string.cancel_cta), null, action = {})
                    addTextViewButton("Envoyer le devis", R.color.orange_premier, action = {
                        this@ProOrderShowFragment.bind.btnSend.enableContent(false)
                        this@ProOrderShowFragment.bind.pgbValid.ensureVisible()
                        viewModel.orderSend(
                            onError = { handleError(it) },
                            onSuccess = {
                                this@ProOrderShowFragment.bind.btnSend.enableContent(true)
                                this@ProOrderShowFragment.bind.pgbValid.ensureGone()
                            },
                        )
                    })
                }.show(childFragmentManager)
            }
            // Emits without a confirmation dialog; on success this activity is finished and a new
            // one opens showing the returned order with Invoiced status.
            OrderStatus.NewInvoice -> {
                viewModel.orderEmit(
                    onError = { handleError(it) },
                    onSuccess = {
                        activity?.finish()
                        startActivity(
                            NavigatorActivity.newIntent(
                                requireContext(),
                                ProOrderDestination(
                                    orderStatus = OrderStatus.Invoiced,
                                    order = it,
                                ),
                            )
                        )
                    },
                )
            }
            else -> {}
        }
    }

    /**
     * Lets the next onCreateView register the order and totals observers again, since the old ones
     * were removed with the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hadSetUp = false
    }

    /**
     * The error toast callback is reinstalled on each resume so it captures this fragment's
     * context; the keyboard is dismissed from the current root view.
     */
    override fun onResume() {
        super.onResume()
        viewModel.errorToast = { PimpMyToast(requireContext()).error() }
        Keyboard.forceDismiss(bind.root)
    }
}
