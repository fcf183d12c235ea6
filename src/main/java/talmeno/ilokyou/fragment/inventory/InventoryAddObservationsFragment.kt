/*
 * Shows the observations recorded for one inventory item and lets the user add, open or finish
 * them. The item is handed in through create or destination, and onCreate and populateView use its
 * type to pick the analytics screen name, app bar title and subtitle. The view model is shared
 * with the activity: observationsLD drives the list and the empty-state tutorial, and
 * timeRemaining keeps the subtitle current. Adapter callbacks and the finish button move to other
 * screens with parentFragmentManager.replace.
 */
package talmeno.ilokyou.fragment.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentInventoryObservationsBinding
import talmeno.ilokyou.fragment.inventory.adapters.InventoryItemAdapter
import talmeno.ilokyou.fragment.inventory.models.InventoryItem
import talmeno.ilokyou.fragment.inventory.models.InventoryType
import talmeno.ilokyou.fragment.inventory.models.ObservationStatus
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.AskPermission
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(0)
class InventoryAddObservationsFragment: BaseFragment() {

	private lateinit var bind: FragmentInventoryObservationsBinding
	private val viewModel: InventoryViewModel by activityViewModels()
	/**
	 * Built lazily so the callbacks can capture this fragment; onSee passes the tapped entry to
	 * the edit screen, and onAdd opens the picture screen only from inside the camera permission
	 * callback.
	 */
	private val picAdapter: InventoryItemAdapter by lazy { InventoryItemAdapter().apply {
		onSee = {
			parentFragmentManager.replace(InventoryEditObservationFragment.create(it))
		}
		onAdd = {
			AskPermission().askCamera(this@InventoryAddObservationsFragment) {
				parentFragmentManager.replace(InventoryTakePicture.create())
			}
		}
	} }
	/**
	 * When this is null, onCreate keeps the default screen name and populateView sets no title.
	 */
	var item: InventoryItem? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		item?.let {
			// Set before super.onCreate runs; Before maps to the before name, and every other type
			// maps to the after name.
			matomoScreen =
				if (it.inventoryType == InventoryType.Before) "InventoryBeforeEdit"
				else "InventoryAfterEdit"
		}
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Inflated first because every setup helper below reads bind.
		bind = FragmentInventoryObservationsBinding.inflate(inflater, container, false)

		populateView()
		setUpRecycler()
		setUpListeners()
		setUpObservers()

		return bind.root
	}

	private fun populateView() {
		item?.let {
			when (it.inventoryType) {
				// Any type other than Before falls to the after branch, and both branches record
				// the type in the shared view model.
				InventoryType.Before -> {
					viewModel.actualType = it.inventoryType
					bind.appBar.setTitle("Avant la prestation")
					bind.appBar.setSubTitle(viewModel.before?.remainingTimeFormatted)
				}
				else -> {
					viewModel.actualType = it.inventoryType
					bind.appBar.setTitle("Après la prestation")
					bind.appBar.setSubTitle(viewModel.after?.remainingTimeFormatted)
				}
			}
		}
	}

	private fun setUpListeners() {
		bind.btnFinish.setOnDebouncedClickListener {
			parentFragmentManager.replace(InventorySmsSenderFragment.create())
		}
	}

	private fun setUpObservers() {
		viewModel.observationsLD.observe(viewLifecycleOwner) { list ->
			// Drop the "add" button entry so only real observations are counted
			list.removeAll { it.status == ObservationStatus.Button }
			// A list holding only the Button entry becomes empty here, so the tutorial shows and
			// the list area and shadow are hidden.
			bind.layoutTuto.isVisible = list.isEmpty()
			bind.shadow.isVisible = list.isNotEmpty()
			bind.constraintLayout.isVisible = list.isNotEmpty()
			picAdapter.updateItem(list, true)
		}

		viewModel.timeRemaining.observe(viewLifecycleOwner) {
			// Later values replace the subtitle set in populateView.
			bind.appBar.setSubTitle(it)
		}
	}

	private fun setUpRecycler() {
		// Row direction with wrapping lets thumbnails flow onto as many lines as needed.
		bind.rvObservations.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
		bind.rvObservations.adapter = picAdapter
	}

	companion object {
		@JvmStatic
		fun create(item: InventoryItem?) = InventoryAddObservationsFragment().apply {
			this.item = item
		}

		@JvmStatic
		fun destination(item: InventoryItem?): Destination {
			return object : Destination {
				override val type: DestinationType = DestinationType.Fragment

				/**
				 * Each call builds a new fragment carrying the same item.
				 */
				override fun toFragment(): InventoryAddObservationsFragment = create(item)
			}
		}
	}
}
