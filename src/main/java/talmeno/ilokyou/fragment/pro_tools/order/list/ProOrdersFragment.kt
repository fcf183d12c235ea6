/*
 * Shows a professional's quotes or invoices (by `orderType`) in two swipeable lists, current and
 * archived, fed by an activity-scoped `ProDevisViewModel` that both lists and the search box
 * share. Each `listOrder` or `listArchive` emission replaces or extends an adapter depending on
 * `viewModel.page`, and `listsEmpty` decides between the empty-state, no-result and list layouts.
 * Every `onResume` calls `updateViewByMembershipStatus`, which gates the screen by the user's
 * access level and, for full access, starts a search. Swipe, option and click callbacks from the
 * adapters come back into this fragment, which opens dialogs or other destinations and calls
 * `viewModel.reset()` before leaving the list.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.FragmentProDevisBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.legacy.MemberShipAccessLevel
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.main_fragments.subscriptions.MySubscriptionsViewModel
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.fragment.pro_tools.order.list.filter.ProDevisFilterFragment
import talmeno.ilokyou.fragment.pro_tools.order.missing_info.ProCheckFragmentDestination
import talmeno.ilokyou.fragment.pro_tools.tutorials.NeedHelpBottomSheet
import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialAdapter
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.myTimerObject
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.twiceOf
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.onBottomReached
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.recyclerview.DividerItemDecorator

/**
 * A fragment representing a list of Items.
 */
class ProOrdersFragment : BaseFragment() {

    // Binding
    private lateinit var bind: FragmentProDevisBinding

    // Toute variables
    private var orderType = OrderType.Quote
    /**
     * Handed in by `create`, then copied into `viewModel.nextSearchObject` in `onCreateView`, so
     * it overrides whatever search the shared view model held.
     */
    private var searchObject: SearchObject = SearchObject()
    /**
     * Scoped to the activity, so its page counter, search object and lists outlive this fragment's
     * view and are shared with other fragments of the same activity.
     */
    internal val viewModel by activityViewModels<ProDevisViewModel>()
    private val viewModelSub by activityViewModels<MySubscriptionsViewModel>()
    private val tutoAdapter by lazy { TutorialAdapter(false) }

    // Current recycler
    internal val currentAdapter = ProDevisAdapter(false)
    /**
     * Guard and swipe manager are `var` because `onDestroyView` releases them and puts fresh
     * instances in place for the next view.
     */
    private var currentRvGuard = RecyclerViewTouchActionGuardManager()
    private var currentSwipeManager = RecyclerViewSwipeManager()

    // Archive recycler
    internal val archiveAdapter = ProDevisAdapter(true)
    private var archiveRvGuard = RecyclerViewTouchActionGuardManager()
    private var archiveSwipeManager = RecyclerViewSwipeManager()
    /**
     * Held as fields and assigned as the item animators of the two lists.
     */
    private val currentAnimator: GeneralItemAnimator = SwipeDismissItemAnimator().apply {
        this.supportsChangeAnimations = true
    }
    private val archiveAnimator: GeneralItemAnimator = SwipeDismissItemAnimator().apply {
        this.supportsChangeAnimations = true
    }

    // Bottom sheets
    internal val btsTutorial by lazy {
        // Built once, on first access, from the tutorial list at that moment. Later changes to
        // `tutorialList` do not reach this sheet.
        NeedHelpBottomSheet.create(viewModel.tutorialList.value!!)
    }

    /**
     * The block runs `viewModel.search()` when the timer finishes. `afterTextChanged` cancels and
     * restarts the timer on every edit, so a burst of typing leads to one search.
     */
    private val searchTimer: CountDownTimer = myTimerObject(500L) {
        viewModel.search()
    }

    /**
     * The dialog has no close button and cannot be cancelled, so the user must tap Cancel or
     * Confirm. Both callbacks of `resumePauseFetch` call `updateViewByMembershipStatus` to redraw
     * the screen for the new access level. Only the second one also dismisses the dialog.
     */
    private fun popupReactivateSubscription(selectionId: Long) {
        val dialog = GenericPopUpDialog().apply {
            this.title = "Réactiver mon abonnement"
            this.message =
                "Votre abonnement sera réactivé immédiatement et la facturation reprendra à compter de ce jour."
            this.hideCloseButton = true
            this.isCancelable = false
            this.addTextViewButton(this@ProOrdersFragment.getString(R.string.cancel_cta)) {}
            this.addTextViewButton("Confirmer", R.color.information) {
                viewModelSub.resumePauseFetch(
                    selectionId,
                    { updateViewByMembershipStatus() },
                    {
                        dismiss()
                        updateViewByMembershipStatus()
                    }
                )
            }
        }
        dialog.show(parentFragmentManager)
    }

    /**
     * Resets the view model before opening the check destination, so `onResume` starts again from
     * a clean state when the user returns.
     */
    internal fun showFrag(order: Order.Companion.TinyOrder) {
        viewModel.reset()
        startActivity(
            NavigatorActivity.newIntent(
                requireContext(),
                ProCheckFragmentDestination(order, false)
            )
        )
    }

    /**
     * `bts()` can return null for a status. Then no sheet is shown. When an action succeeds, the
     * sheet resets the view model, searches again from page one and dismisses itself.
     */
    internal fun onOption(tinyOrder: Order.Companion.TinyOrder) {
        val bts = tinyOrder.orderStatus.bts()
        bts?.let {
            it.tinyOrder = tinyOrder
            it.fromOrder = false
            it.onSuccess = {
                viewModel.reset()
                viewModel.search()
                bts.dismissAllowingStateLoss()
            }
            it.reset = { viewModel.reset() }
            // Checks the billing address for this order before the sheet's action goes ahead.
            it.check = CheckBillingAddressAction(tinyOrder, bts, this)
            it.show(childFragmentManager, null)
        }
    }

    /**
     * In the quote list, a row whose status belongs to the invoice type is a quote that was
     * converted. It gets a three-button dialog instead of opening directly. Any other row, and
     * every row in the invoice list, opens its order destination at once.
     */
    internal fun onItemClick(item: Order.Companion.TinyOrder) {
        if (orderType == OrderType.Quote && item.orderStatus.orderType == OrderType.Invoice) {
            matomoTracker.trackEvent("My software", "History", item.orderStatus.apiValue)
            val dialog = GenericPopUpDialog().apply {
                this.title = "Devis converti en facture"
                this.message =
                    "Vous avez converti ce devis en facture. Vous pouvez le retrouver au format PDF dans l'historique ou consulter la facture."
                this.addTextViewButton(this@ProOrdersFragment.getString(R.string.cancel_cta).capitalize(), null) {}
                this.addTextViewButton("VOIR L'HISTORIQUE", null, OpenOrderHistory(this, item))
                this.addTextViewButton(
                    "CONSULTER LA FACTURE",
                    R.color.button_orange_premier
                ) {
                    viewModel.reset()
                    startActivity(
                        NavigatorActivity.newIntent(
                            this.requireContext(),
                            ProOrderDestination(item.orderStatus, item)
                        )
                    )
                }
                // Orientation is set to 1 here.
                this.orientation = 1
            }
            dialog.show(parentFragmentManager)
        } else {
            viewModel.reset()
            startActivity(
                NavigatorActivity.newIntent(
                    this.requireContext(),
                    ProOrderDestination(item.orderStatus, item)
                )
            )
        }
    }

    /**
     * A document with a blank number is described as deleted for good. A numbered one is described
     * as archived, with quote or invoice wording taken from `orderType`. The same `archiveDevis`
     * call runs in both cases, and the tracking event below follows the same blank-number test.
     */
    internal fun onArchive(item: Order.Companion.TinyOrder, index: Int) {
        // Popup
        val title: String
        val status: String
        val message: String
        if (item.devisNumber.isNullOrBlank()) {
            title = "Supprimer ce document"
            status = "Supprimer"
            message =
                "Vous êtes sur le point de supprimer ce document de manière irréversible. Souhaitez-vous vraiment continuer ?"
        } else {
            if (orderType == OrderType.Quote) {
                title = "Archiver ce devis ?"
                status = "Archiver le devis"
                message =
                    "Un document archivé n'est pas supprimé, vous pourrez le retrouver et le réactiver à tout moment."
            } else {
                title = "Archiver cette facture ?"
                status = "Archiver la facture"
                message =
                    "Un document archivé n'est pas supprimé, vous pourrez le retrouver et le réactiver à tout moment."
            }
        }
        // Cancel does nothing but close. The second button carries the wording chosen above.
        val dialog = GenericPopUpDialog().apply {
            this.title = title
            this.message = message
            this.addTextViewButton(this@ProOrdersFragment.getString(R.string.cancel_cta), null) {}
            this.addTextViewButton(status, null) {
                // An error dismisses the dialog. Success moves the row at index to the archive.
                viewModel.archiveDevis(
                    item.id,
                    orderType,
                    { dismiss() },
                    ArchiveItemAction(this@ProOrdersFragment, index, item)
                )
            }
        }
        // Tracking
        if (item.devisNumber.isNullOrBlank()) {
            // Tracks "Delete" for unnumbered documents and "Archive" for numbered ones, using the
            // status API value as the label.
            matomoTracker.trackEvent("My software", "Delete", item.orderStatus.apiValue)
        } else {
            matomoTracker.trackEvent("My software", "Archive", item.orderStatus.apiValue)
        }
        // Shown on the child fragment manager, while the other dialogs in this class use the
        // parent's.
        dialog.show(childFragmentManager)
    }

    // Setup current
    private fun setUpCurrentRecyclers() {
        // While a swipe-dismiss animation runs, the guard takes vertical scroll touches so the
        // list is not scrolled in the middle of it.
        currentRvGuard.setInterceptVerticalScrollingWhileAnimationRunning(true)
        currentRvGuard.setEnabled(true)
        currentAdapter.orderType = orderType
        currentAdapter.onOption = ::onOption
        currentAdapter.onItemClick = ::onItemClick
        currentAdapter.onArchive = ::onArchive
        // Stable ids are set on the inner adapter before the swipe manager wraps it.
        // `onDestroyView` releases the wrappers so that this call can run again on the kept
        // adapter when the view is rebuilt.
        currentAdapter.setHasStableIds(true)
        val animator = SwipeDismissItemAnimator()
        animator.supportsChangeAnimations = false
        bind.rvCurrent.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The recycler gets the wrapper, not `currentAdapter`. Rows are still updated through
            // `currentAdapter` itself.
            adapter = currentSwipeManager.createWrappedAdapter(currentAdapter)
            addItemDecoration(
                DividerItemDecorator(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.decoration_shape
                    )
                )
            )
            itemAnimator = currentAnimator
        }
        // The guard is attached before the swipe manager, in the same order as in the archive
        // setup.
        currentRvGuard.attachRecyclerView(bind.rvCurrent)
        currentSwipeManager.attachRecyclerView(bind.rvCurrent)
    }

    // Setup archive
    private fun setUpArchiveRecyclers() {
        // Same setup as the current list, but swipe reactivates the document. Option and
        // item-click callbacks are not set here.
        archiveRvGuard.setInterceptVerticalScrollingWhileAnimationRunning(true)
        archiveRvGuard.setEnabled(true)
        archiveAdapter.orderType = orderType
        // In the archive list, the same swipe action reactivates the document instead of archiving
        // it. An error reruns the search, and success moves the row at i back to the current list.
        archiveAdapter.onArchive = { item, i ->
            viewModel.activeDevis(
                item.id,
                orderType,
                { viewModel.search() },
                UnarchiveItemAction(this, i, item)
            )
        }
        // Like the current list, stable ids must be set before wrapping.
        archiveAdapter.setHasStableIds(true)
        val animator = SwipeDismissItemAnimator()
        animator.supportsChangeAnimations = false
        bind.rvArchive.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = archiveSwipeManager.createWrappedAdapter(archiveAdapter)
            addItemDecoration(
                DividerItemDecorator(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.decoration_shape
                    )
                )
            )
            itemAnimator = archiveAnimator
        }
        // Attachment order matches `setUpCurrentRecyclers`.
        archiveRvGuard.attachRecyclerView(bind.rvArchive)
        archiveSwipeManager.attachRecyclerView(bind.rvArchive)
    }

    /**
     * Page 1 replaces a list's rows and any later page appends. For example, page 1 with 20 orders
     * shows those 20, and page 2 with 20 more gives 40 rows.
     */
    private fun setUpObserver() {
        viewModel.listOrder.observe(viewLifecycleOwner) {
            if (viewModel.page == 1) {
                currentAdapter.updateItem(it)
            } else {
                currentAdapter.addItems(it)
            }
        }
        viewModel.listArchive.observe(viewLifecycleOwner) {
            if (viewModel.page == 1) {
                archiveAdapter.updateItem(it)
            } else {
                archiveAdapter.addItems(it)
            }
        }
    }

    /**
     * Run from `onResume` and after a reactivation attempt. It sets the empty-state text, then
     * picks the layout and loading path from the current user's membership level.
     */
    internal fun updateViewByMembershipStatus() {
        val membershipStatus = dataHolder().currentUser.membershipAccessLevel
        // Only full access gets the "nothing created yet" text for quotes or invoices. Every other
        // level gets the "no access" text.
        bind.tvEmptyState.text = if (membershipStatus == MemberShipAccessLevel.Full) {
            if (orderType == OrderType.Quote) "Vous n’avez pas encore créé de devis."
            else "Vous n’avez pas encore créé de factures."
        } else "Vous n’avez pas accès à cette fonctionnalité."
        when (membershipStatus) {
            // With no access, the activity's back stack is popped to leave this screen.
            MemberShipAccessLevel.NotAllowed -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            MemberShipAccessLevel.Full -> {
                bind.btnNewOrderBis.enableContent(true)
                bind.layoutBecomePremierPro.ensureGone()
                bind.layoutPremierPaused.ensureGone()
                // Searches when nothing has loaded yet (page 0) or when more pages may exist
                // (`showNextPage` null or true). If page 3 was reached and `showNextPage` is
                // false, it only hides the loading view, so the loaded rows stay as they are.
                if (viewModel.page == 0 || viewModel.showNextPage.value != false) {
                    viewModel.search()
                } else {
                    bind.loadingView.ensureGone()
                }
            }
            // Preview access shows the upsell layout. It disables the second create button and
            // sets both lists to empty, so the `listsEmpty` observer shows the empty state and
            // hides the archive section.
            MemberShipAccessLevel.RestrictedPreview -> {
                bind.layoutPremierPaused.ensureGone()
                bind.loadingView.ensureGone()
                viewModel.listsEmpty.value = twiceOf(true, true)
                bind.btnNewOrderBis.enableContent(false)
                bind.layoutBecomePremierPro.ensureVisible()
                bind.btnSubscribePremierPro.setOnDebouncedClickListener {
                    matomoTracker.trackEvent(
                        "Membership",
                        if (orderType == OrderType.Invoice) "Invoice" else "Quote",
                        "Subscribe"
                    )
                    // The A/B population picks the subscribe path. B opens the offer screen, C
                    // opens the subscription update, and any other value does nothing.
                    when (dataHolder().abcTestMenuAbo) {
                        FireBaseConfig.Population.B -> {
                            startActivity(
                                NavigatorActivity.newIntent(
                                    requireContext(),
                                    OfferMyServicesDestination(false, 1)
                                )
                            )
                        }
                        FireBaseConfig.Population.C -> {
                            // The id of the user's Standard subscription is passed on, or -1 when
                            // there is none.
                            val sub =
                                dataHolder().account?.subscriptions?.find { it.type == Selection.Type.Standard }
                            startActivity(
                                SubscriptionsActivity.updateSelection(
                                    requireContext(),
                                    SubscriptionsFragment.Companion.SubscriptionsFragData(
                                        Selection.Type.Premier,
                                        sub?.id ?: -1L,
                                        0L,
                                        0,
                                        null,
                                        true
                                    )
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
            // Paused access shows the paused layout with a reactivate button. The list and
            // new-document state match the preview case.
            MemberShipAccessLevel.RestrictedPaused -> {
                bind.layoutBecomePremierPro.ensureGone()
                bind.layoutPremierPaused.ensureVisible()
                bind.loadingView.ensureGone()
                viewModel.listsEmpty.value = twiceOf(true, true)
                bind.btnNewOrderBis.enableContent(false)
                // A single paused subscription (status -2) opens the in-place reactivation popup.
                // Zero or several open the subscription management screen instead.
                bind.btnReactivePauseSp.setOnDebouncedClickListener {
                    // Only subscriptions with status -2 are offered for reactivation
                    val subs = dataHolder().account?.subscriptions
                        ?.filter { it.status == -2 }.orEmpty()
                    if (subs.size == 1) {
                        popupReactivateSubscription(subs[0].id)
                    } else {
                        startActivity(
                            NavigatorActivity.newIntent(
                                requireContext(),
                                ManageSubsFragment.Companion.ToDest()
                            )
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * `create` set `orderType` before this runs, so the screen name carries the quote or invoice
     * title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "EspacePro - ${orderType.title}"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding
        bind = FragmentProDevisBinding.inflate(inflater, container, false)
        bind.edtSearch.hint = if (orderType == OrderType.Quote) {
            "Nom/Prénom, N° devis"
        } else {
            "Nom/Prénom, N° facture"
        }
        // Each new view copies the fragment's search object into the view model and fills the
        // search box from it.
        viewModel.nextSearchObject = searchObject
        bind.edtSearch.setText(viewModel.nextSearchObject.searchString?.toEditable())
        bind.appBar.setTitle(orderType.title)
        bind.btnNewOrder.text = orderType.btnText
        bind.btnNewOrderBis.text = orderType.btnText
        viewModel.orderType = orderType
        bind.appBar.showActionButton = true
        // The help button fetches tutorials on first use and then shows the sheet. This ensures
        // `tutorialList` has a value before the lazy `btsTutorial` reads it.
        bind.appBar.setActionButton(R.drawable.ic_circle_question_dp16_regular) {
            if (viewModel.tutorialList.value.isNullOrEmpty()) {
                viewModel.tutorialFetch(orderType) {
                    btsTutorial.show(childFragmentManager, null)
                }
            } else {
                btsTutorial.show(childFragmentManager, null)
            }
        }
        bind.tvSecondaryEmptyState.text =
            if (orderType == OrderType.Quote) "Centralisez ici la liste de tous les devis réalisés à vos clients, qu’ils soient membres d’Entrevia ou non."
            else "Centralisez ici la liste de toutes les factures réalisées à vos clients, qu’ils soient membres d’Entrevia ou non."


        // Observe lists
        setUpObserver()

        // Current recycler
        setUpCurrentRecyclers()

        // Archive recycler
        setUpArchiveRecyclers()

        // Clicks navigation
        bind.btnFilter.setOnDebouncedClickListener {
            parentFragmentManager.addFragment(
                ProDevisFilterFragment.create(orderType)
            )
        }

        tutoAdapter.onClick = {
            startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(it) })
        }

        // Index 0 tells whether the current list is empty and index 1 whether the archive is. The
        // screen counts as empty only when both are.
        viewModel.listsEmpty.observe(viewLifecycleOwner) {
            it?.let {
                // An active search or filter shows the no-result layout when empty. Without one,
                // the first-use empty state is shown along with its tutorial list, which is
                // fetched here.
                val searching = viewModel.nextSearchObject.isSearching(viewModel.fullCatList)
                val empty = it.get(0) && it.get(1)
                if (searching) {
                    bind.layoutNoSearch.isVisible = empty
                    bind.layoutEmpty.ensureGone()
                } else {
                    bind.layoutNoSearch.ensureGone()
                    bind.layoutEmpty.isVisible = empty
                    if (empty) {
                        bind.rvTuto.apply {
                            layoutManager = LinearLayoutManager(
                                requireContext(),
                                RecyclerView.VERTICAL,
                                false
                            )
                            adapter = this@ProOrdersFragment.tutoAdapter
                        }
                        viewModel.tutorialFetch(orderType) {}
                    }
                }
                // The archive section is shown only while the archive has rows.
                bind.layoutArchive.isVisible = !it.get(1)
                if (!empty) {
                    // Infinite scroll: reaching the bottom of the scroll view loads the next page
                    // only when `showNextPage` is true. The listener is set on each non-empty
                    // emission.
                    bind.nestedScrollView5.onBottomReached {
                        if (viewModel.showNextPage.value == true) {
                            viewModel.search()
                        }
                    }
                }
                // Hides the full-screen loading view that `onPause` forced visible.
                bind.loadingView.ensureGone()
            }
        }

        viewModel.showArchive.observe(viewLifecycleOwner) {
            bind.layoutArchive.isVisible = it
        }

        viewModel.showNextPage.observe(viewLifecycleOwner) {
            bind.loadingViewBottom.isVisible = it
        }

        viewModel.tutorialList.observe(viewLifecycleOwner) {
            it?.let { tutoAdapter.updateItem(it) }
        }

        // Both create buttons reset the view model and open a new invoice or a new quote,
        // following `orderType`.
        bind.btnNewOrder.setOnDebouncedClickListener {
            viewModel.reset()
            val page = if (orderType == OrderType.Invoice) {
                OrderStatus.NewInvoice
            } else {
                OrderStatus.NewQuote
            }
            startActivity(NavigatorActivity.newIntent(requireContext(), ProOrderDestination(page)))
        }

        bind.btnNewOrderBis.setOnDebouncedClickListener {
            viewModel.reset()
            val page = if (orderType == OrderType.Invoice) {
                OrderStatus.NewInvoice
            } else {
                OrderStatus.NewQuote
            }
            startActivity(NavigatorActivity.newIntent(requireContext(), ProOrderDestination(page)))
        }

        bind.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The text is stored on every edit, so the next search, timed or not, uses the
                // latest value.
                viewModel.nextSearchObject.searchString = s?.toString()
                // Debounced search
                if (s?.length != 1) {
                    // A one-character query never starts the timer. For example, typing "a" does
                    // nothing, "ab" searches after the delay, and clearing the box to "" searches
                    // again.
                    searchTimer.cancel()
                    searchTimer.start()
                }
            }
        })

        return bind.root
    }

    /**
     * The adapters are fields and outlive the view, but the swipe and guard managers are tied to
     * this view's recyclers. So they are released and replaced with fresh ones for the next
     * `onCreateView`.
     */
    override fun onDestroyView() {
        archiveSwipeManager.release()
        currentSwipeManager.release()
        archiveRvGuard.release()
        currentRvGuard.release()
        archiveSwipeManager = RecyclerViewSwipeManager()
        currentSwipeManager = RecyclerViewSwipeManager()
        archiveRvGuard = RecyclerViewTouchActionGuardManager()
        currentRvGuard = RecyclerViewTouchActionGuardManager()
        // The wrappers still observe the kept adapters, which setHasStableIds in the next view
        // would refuse, so they are released too.
        val wrapped = listOf(bind.rvArchive.adapter, bind.rvCurrent.adapter)
        bind.rvArchive.itemAnimator = null
        bind.rvArchive.adapter = null
        bind.rvCurrent.itemAnimator = null
        bind.rvCurrent.adapter = null
        // The wrappers are collected before the recyclers' adapters are cleared, then released so
        // they stop observing the kept adapters.
        wrapped.forEach { WrapperAdapterUtils.releaseAll(it) }
        super.onDestroyView()
    }

    /**
     * Shows the loading view while away, so on return it covers the list until
     * `updateViewByMembershipStatus` or the next `listsEmpty` emission hides it.
     */
    override fun onPause() {
        super.onPause()
        // Force loading view visible
        bind.loadingView.ensureVisible()
    }

    /**
     * Runs on every return to this screen. Other screens reset the view model before they are
     * opened, so the lists are fetched again here.
     */
    override fun onResume() {
        super.onResume()
        // Fetch devis and factures with last search object created (or store in ViewModel)
        updateViewByMembershipStatus()
    }

    companion object {
        @JvmStatic
        fun create(type: OrderType, searchObject: SearchObject? = null): ProOrdersFragment {
            // Type and search object go into plain fields, not the arguments bundle. A null search
            // object becomes an empty `SearchObject`.
            val fragment = ProOrdersFragment()
            fragment.orderType = type
            fragment.searchObject = searchObject ?: SearchObject()
            return fragment
        }
    }
}
