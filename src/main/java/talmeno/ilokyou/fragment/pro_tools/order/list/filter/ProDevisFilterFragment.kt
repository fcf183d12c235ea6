/*
 * Shows a filter panel over the order list where the user picks statuses with chips, toggles
 * archived orders and checks categories in an expandable list, all stored in the activity-shared
 * view model's nextSearchObject. The order type passed to create decides which status chips are
 * shown. Chip changes only edit the status list, while the archived box and onPause run a search,
 * and onPause first copies the checked category ids from filterListLd. The filter button pops the
 * fragment, which leads to onPause, and the delete button replaces the search object before
 * popping.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisFilterBinding
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.entity.pro_tools.setCheckIds
import talmeno.ilokyou.fragment.pro_tools.order.list.ProDevisViewModel
import talmeno.ilokyou.fragment.pro_tools.order.list.SearchObject
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class ProDevisFilterFragment :
	BaseFragment(),
		RecyclerViewExpandableItemManager.OnGroupExpandListener,
		RecyclerViewExpandableItemManager.OnGroupCollapseListener {

	//region FIELDS
	private var orderType: OrderType = OrderType.Quote
	private lateinit var bind: FragmentProDevisFilterBinding
	/**
	 * Scoped to the activity, so the filter state outlives this fragment and is read by the list
	 * screen that shares the same view model.
	 */
	private val viewModel: ProDevisViewModel by activityViewModels()

	private val expItemManager = RecyclerViewExpandableItemManager(null)
	/**
	 * Stays null until setUpRecyclers runs and doubles as its run-once guard.
	 */
	private var wrapExpAdapter: RecyclerView.Adapter<*>? = null
	private lateinit var expAdapter: ProDevisItemsAdapter

	/**
	 * Change animations are turned off, so item updates in the category list are not animated as
	 * changes.
	 */
	private val animator = RefactoredDefaultItemAnimator().apply {
		supportsChangeAnimations = false
	}

	/**
	 * Given to the adapter as a callback so the adapter can open every group through the manager.
	 */
	fun expAll() {
		expItemManager.expandAll()
	}

	private fun setUpRecyclers() {
		// Builds the adapter only once per fragment instance, wrapping it before attaching the
		// recycler as the expandable manager's setup expects.
		if (wrapExpAdapter == null) {
			expAdapter = ProDevisItemsAdapter.create(this::expAll)
			wrapExpAdapter = expItemManager.createWrappedAdapter(expAdapter)

			bind.rvCat.apply {
				layoutManager = LinearLayoutManager(requireContext())
				adapter = wrapExpAdapter
				itemAnimator = animator
				setHasFixedSize(false)
				expItemManager.attachRecyclerView(bind.rvCat)
			}
		}
	}

	//endregion

	//region SCREEN
	//////////////////////////////////
	///////// SCREEN
	//////////////////////////////////
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		bind = FragmentProDevisFilterBinding.inflate(inflater, container, false)

		// Swallow clicks so they don't reach the views underneath
		bind.layoutRoot.setOnDebouncedClickListener {}

		// Quote shows draft, sent, signed and refused, and Invoice shows to-emit, invoiced and
		// payed. Any other type leaves the chips as the layout defines them.
		when (orderType) {
			OrderType.Quote -> {
				bind.chipDraft.ensureVisible()
				bind.chipSent.ensureVisible()
				bind.chipSigned.ensureVisible()
				bind.chipRefused.ensureVisible()
				bind.chipToEmit.ensureGone()
				bind.chipInvoiced.ensureGone()
				bind.chipPayed.ensureGone()
			}
			OrderType.Invoice -> {
				bind.chipDraft.ensureGone()
				bind.chipSent.ensureGone()
				bind.chipSigned.ensureGone()
				bind.chipRefused.ensureGone()
				bind.chipToEmit.ensureVisible()
				bind.chipInvoiced.ensureVisible()
				bind.chipPayed.ensureVisible()
			}
			else -> {}
		}

		// A null onlyArchived counts as unchecked. The box is set before its listener is attached,
		// so restoring it does not start a search.
		bind.cbArchived.isChecked = viewModel.nextSearchObject.onlyArchived ?: false
		bind.cbArchived.setOnCheckedChangeListener { _, isChecked ->
			viewModel.nextSearchObject.onlyArchived = isChecked
			viewModel.search()
		}

		viewModel.nextSearchObject.orderStatus.forEach {
			when (it) {
				OrderStatus.Draft -> bind.chipDraft.isChecked = true
				OrderStatus.Sent -> bind.chipSent.isChecked = true
				OrderStatus.Signed -> bind.chipSigned.isChecked = true
				OrderStatus.Refused -> bind.chipRefused.isChecked = true
				OrderStatus.ToSend -> bind.chipToEmit.isChecked = true
				OrderStatus.Invoiced -> bind.chipInvoiced.isChecked = true
				OrderStatus.Payed -> bind.chipPayed.isChecked = true
				else -> {}
			}
		}

		// Unchecking removes every copy of the status and checking appends one. No search runs
		// here, because statuses are applied when onPause searches.
		bind.chipDraft.setOnCheckedChangeListener { _, b ->
			if (!b) viewModel.nextSearchObject.orderStatus.removeAll { it == OrderStatus.Draft }
			else viewModel.nextSearchObject.orderStatus.add(OrderStatus.Draft)
		}
		bind.chipSent.setOnCheckedChangeListener { _, b ->
			if (!b) viewModel.nextSearchObject.orderStatus.removeAll { it == OrderStatus.Sent }
			else viewModel.nextSearchObject.orderStatus.add(OrderStatus.Sent)
		}
		bind.chipSigned.setOnCheckedChangeListener { _, b ->
			if (!b) viewModel.nextSearchObject.orderStatus.removeAll { it == OrderStatus.Signed }
			else viewModel.nextSearchObject.orderStatus.add(OrderStatus.Signed)
		}
		bind.chipRefused.setOnCheckedChangeListener { _, b ->
			if (!b) viewModel.nextSearchObject.orderStatus.removeAll { it == OrderStatus.Refused }
			else viewModel.nextSearchObject.orderStatus.add(OrderStatus.Refused)
		}
		bind.chipToEmit.setOnCheckedChangeListener { _, b ->
			if (!b) viewModel.nextSearchObject.orderStatus.removeAll { it == OrderStatus.ToSend }
			else viewModel.nextSearchObject.orderStatus.add(OrderStatus.ToSend)
		}
		bind.chipInvoiced.setOnCheckedChangeListener { _, b ->
			if (!b) viewModel.nextSearchObject.orderStatus.removeAll { it == OrderStatus.Invoiced }
			else viewModel.nextSearchObject.orderStatus.add(OrderStatus.Invoiced)
		}
		bind.chipPayed.setOnCheckedChangeListener { _, b ->
			if (!b) viewModel.nextSearchObject.orderStatus.removeAll { it == OrderStatus.Payed }
			else viewModel.nextSearchObject.orderStatus.add(OrderStatus.Payed)
		}

		setUpRecyclers()
		// Each new category list first gets its checks restored from the saved catIds, then goes
		// to the adapter.
		viewModel.filterListLd.observe(viewLifecycleOwner) { meta ->
			meta?.let {
				meta.setCheckIds(viewModel.nextSearchObject.catIds)
				expAdapter.updateList(it.parentList)
			}
		}

		bind.btnFilter.setOnDebouncedClickListener {
			requireActivity().supportFragmentManager.popBackStack()
		}
		// Discards every chosen filter by swapping in a fresh SearchObject, resets the view model,
		// clears the adapter's category checks, and closes the panel.
		bind.btnDeleteFilter.setOnDebouncedClickListener {
			viewModel.nextSearchObject = SearchObject()
			viewModel.reset()
			expAdapter.resetCat()
			requireActivity().supportFragmentManager.popBackStack()
		}

		return bind.root
	}

	override fun onPause() {
		// Runs on every pause, including when the app goes to the background. A null list value
		// gives an empty catIds, which clears the category filter before the search.
		viewModel.nextSearchObject.catIds = viewModel.filterListLd.value?.getIdList()?.toMutableList() ?: mutableListOf()
		viewModel.search()
		super.onPause()
	}
	//endregion

	//region WIDGETS LISTENER
	//////////////////////////////////
	///////// WIDGETS LISTENER
	//////////////////////////////////
	override fun onGroupCollapse(groupPosition: Int, fromUser: Boolean, payload: Any?) {}
	override fun onGroupExpand(groupPosition: Int, fromUser: Boolean, payload: Any?) {}
	//endregion

	//region STATIC
	//////////////////////////////////
	///////// STATIC
	//////////////////////////////////
	companion object {
		@JvmStatic
		fun create(orderType: OrderType) = ProDevisFilterFragment().also {
			it.orderType = orderType
		}
	}
	//endregion
}
