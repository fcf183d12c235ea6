package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditBinding
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderDeepLinkAction
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrdersItemsAdapter
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone

class ProOrderEditFragment : BaseFragment() {
    private var tinyOrder: Order.Companion.TinyOrder? = null
    var orderStatus = OrderStatus.None
    /**
     * -1L means no order id was given.
     */
    private var orderId = -1L
    private var needCheck = false
    private var action: OrderDeepLinkAction? = null

    private lateinit var bind: FragmentProDevisNewEditBinding
    private val adapter = ProOrdersItemsAdapter()
    private var manager: RecyclerViewDragDropManager? = null
    private val animator = DraggableItemAnimator()

    var updated = false
    private var needRefresh = false

    private val viewModel by activityViewModels<ProOrderNewViewModel>()

    companion object {

        /**
         *
         * @param orderStatus order status which will be used to determine the fragment behaviour
         * @param order order to open, or null for a new one
         * @return a [ProOrderEditFragment]
         */
        @JvmStatic
        fun create(
            orderStatus: OrderStatus,
            order: Order.Companion.TinyOrder? = null,
            needCheck: Boolean,
            action: OrderDeepLinkAction? = null
        ): ProOrderEditFragment {
            val fragment = ProOrderEditFragment()
            fragment.tinyOrder = order
            fragment.orderStatus = orderStatus
            fragment.needCheck = needCheck
            fragment.action = action
            return fragment
        }

        @JvmStatic
        fun create(orderId: Long): ProOrderEditFragment {
            val fragment = ProOrderEditFragment()
            fragment.orderId = orderId
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProDevisNewEditBinding.inflate(layoutInflater, container, false)
        // RESULT_OK is set as soon as the view is created, whatever happens afterwards.
        activity?.setResult(Activity.RESULT_OK)
        bind.layoutNext.enableContent(false)
        bind.edtDescriptionTxt.isEnabled = false
        bind.btnEdit.isEnabled = false
        bind.btnEditB.isEnabled = false
        bind.btnAddArticle.isEnabled = false
        bind.btnAddSection.isEnabled = false
        bind.cbAcompte.isEnabled = false
        bind.btnAddFile.isEnabled = false
        bind.btnEditInsurance.isEnabled = false
        bind.btnEditConditions.isEnabled = false
        bind.btnSend.isEnabled = false
        bind.btnPreview.isEnabled = false
        bind.constraintLayout7.enableContent(false)
        bind.appBar.apply {
            setOptionsListener {
                orderStatus.bts.invoke()?.let {
                    it.tinyOrder = viewModel.order?.toTinyOrder()
                    // Success in the options sheet closes the whole host activity.
                    it.onSuccess = { activity?.finish() }
                    // The lambda reads needCheck each time it is called, not when the sheet is
                    // built.
                    it.check = { needCheck }
                    it.show(childFragmentManager, null)
                }
            }
        }

        bind.appBar.setTitle(orderStatus.title)
        bind.btnSend.text = orderStatus.btnText

        // With neither a TinyOrder nor an id (orderId stays -1L), the screen creates a new order
        // instead of loading one.
        if (tinyOrder == null && orderId == -1L) {
            // New devis
            viewModel.newOrder = true

            viewModel.run {
                dataFetched.observe(viewLifecycleOwner) { loaded ->
                    if (loaded) ensureGone(bind.loadingView)
                }
            }
        } else {
            viewModel.canUpdate = false

            // Edit devis / Show devis
            viewModel.getOrder(tinyOrder?.id ?: orderId) { err ->
                if (err.apiError?.code == 11002) {
                    // On API error 11002 the load is retried once after 100 ms. The retry has an
                    // empty callback, so a second failure is not retried.
                    myTimer(100L) {
                        viewModel.getOrder(tinyOrder?.id ?: orderId) { }
                    }
                }
            }

            viewModel.newOrder = false
            bind.tvSelectedCat.text = tinyOrder?.catName ?: ""
        }

        viewModel.setEnableSendBtn = {
            bind.btnSend.enableContent(it)
        }

        setUpRecycler()

        // Set up button listeners.
        setupBtnListeners()
        setUpViewUserListeners()
        setUpObservers()

        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()

        if (updated) {
            if (orderStatus.orderType == OrderType.Invoice) PimpMyToast(requireContext()).greenTopToast("Votre facture a bien été sauvegardée")
            else PimpMyToast(requireContext()).greenTopToast("Votre devis a bien été sauvegardé")
        }

        // Releasing the manager and detaching the adapter and animator frees the drag-and-drop
        // wrappers bound to this view.
        manager?.release()
        manager = null

        bind.rvItems.adapter = null
        bind.rvItems.itemAnimator = null
    }

    override fun onResume() {
        super.onResume()

        // Reassigned on every resume so the toast uses this fragment's current context.
        viewModel.errorToast = { PimpMyToast(requireContext()).error() }

        // The drag manager is only built when none exists, since onResume runs on every return to
        // this screen. The adapter and animator are attached only if the RecyclerView has none
        // yet.
        if (manager == null) {
            manager = RecyclerViewDragDropManager().also {
                it.createWrappedAdapter(adapter).apply {
                    if (bind.rvItems.adapter == null) bind.rvItems.adapter = this
                    if (bind.rvItems.itemAnimator == null) bind.rvItems.itemAnimator = animator
                }
            }

            manager?.attachRecyclerView(bind.rvItems)
        }

        Keyboard.forceDismiss(bind.root)

        // A reload happens only once after setNeedRefresh(true), because the flag is cleared right
        // after.
        if (needRefresh) {
            viewModel.getOrder(tinyOrder?.id ?: orderId) { }
        }

        needRefresh = false
    }

    fun setNeedRefresh(state: Boolean) {
        needRefresh = state
    }
}
