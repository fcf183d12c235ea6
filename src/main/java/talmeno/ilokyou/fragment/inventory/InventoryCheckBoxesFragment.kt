/*
 * Shows a rules screen with up to five tagged checkboxes for starting an inventory. The validate
 * button is enabled only while every one of them is ticked, and pressing it asks the
 * activity-scoped view model to initiate the inventory for the chosen type. The view is filled and
 * wired in onCreateView, and the status channel is created and read from onViewCreated. Each
 * status received sets the button's loading state, then shows an expiry dialog or an error toast,
 * or opens the observations screen.
 */
package talmeno.ilokyou.fragment.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.channels.Channel
import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentInventoryCheckBoxesBinding
import talmeno.ilokyou.fragment.inventory.models.InventoryItem
import talmeno.ilokyou.fragment.inventory.models.InventoryType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.setOnDebouncedClickListener

class InventoryCheckBoxesFragment : BaseFragment() {

    private lateinit var bind: FragmentInventoryCheckBoxesBinding
    /**
     * Defaults to Before; only create changes it, and populateView and initiateInventory both read
     * it.
     */
    private var type = InventoryType.Before
    /**
     * Scoped to the host activity, so its state, such as observationsLD, is shared with other
     * fragments of that activity.
     */
    private val viewModel by activityViewModels<InventoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "InventoryRules"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentInventoryCheckBoxesBinding.inflate(inflater, container, false)
        // Runs after create has set type, so the title and rule four match the chosen type.
        populateView()
        setUpListeners()
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
    }

    // Functions

    private fun checkValid(): Boolean {
        // Starts true and is ANDed with each found checkbox. A tag with no CheckBox is skipped, so
        // cb1 to cb4 ticked with cb5 absent still gives true.
        var valid = true
        (1..5).forEach { index ->
            (bind.root.findViewWithTag<View>("cb$index") as? CheckBox)?.let {
                valid = valid && it.isChecked
            }
        }
        // Keeps the button's enabled state in step with the result on every check.
        bind.btnValid.enableContent(valid)
        return valid
    }

    private fun populateView() {
        if (type == InventoryType.Before) {
            bind.appBar.setTitle("Avant la prestation")
            bind.tvFour.text = "4. L'état des lieux est unique, il est réalisé au démarrage de la prestation et doit \u00eatre sign\u00e9 en moins de 30 minutes."
        } else {
            bind.appBar.setTitle("Après la prestation")
            bind.tvFour.text = "4. L'état des lieux est unique, il est réalisé à la fin de la prestation et doit \u00eatre sign\u00e9 en moins de 30 minutes."
        }
    }

    private fun setUpListeners() {
        (1..5).forEach { index ->
            bind.root.findViewWithTag<View>("layout$index").setOnDebouncedClickListener {
                (bind.root.findViewWithTag<View>("cb$index") as? CheckBox)?.let {
                    // A tap on the whole row toggles its checkbox, and validity is then recomputed
                    // so the button follows.
                    it.isChecked = !it.isChecked
                    checkValid()
                }
            }
        }
        bind.btnValid.setOnDebouncedClickListener {
            // Validity is checked again at click time, so initiation is requested only with all
            // boxes ticked.
            if (checkValid()) {
                viewModel.initiateInventory(type)
            }
        }
    }

    private fun setUpObservers() {
        // A new Channel replaces any earlier one each time the view is created, and the loop below
        // reads this new instance.
        viewModel.initiateInventoryStatus = Channel()
        observeOnCreate {
            // Suspends for each status and runs until the channel is closed or the observing
            // coroutine is cancelled.
            for (uiState in viewModel.initiateInventoryStatus) {
                when (uiState) {
                    UiState.Loading -> {
                        bind.btnValid.setLoading(true)
                    }
                    is UiState.Error -> {
                        bind.btnValid.setLoading(false)
                        if (uiState.error.apiError?.apiErrorEnum == ApiErrors.MESSAGING_INVENTORY_EXPIRED) {
                            matomoTracker.trackEvent("Inventory", "Timeout", "Display")
                            GenericPopUpDialog().apply {
                                setTitle("Temps \u00e9coul\u00e9")
                                setMessage("L\u2019\u00e9tat des lieux n\u2019a pas \u00e9t\u00e9 sign\u00e9 en moins de 30 minutes. Toutes les observations ont \u00e9t\u00e9 effac\u00e9es.\n\nVous pouvez d\u00e9marrer un nouvel \u00e9tat des lieux.")
                                addTextViewButton("Ok", R.color.information) {
                                    this@InventoryCheckBoxesFragment.activity?.finish()
                                }
                                // Not cancelable and with no close button, so Ok is the only way
                                // out, and it finishes the host activity.
                                isCancelable = false
                                setHideCloseButton(true)
                                show(this@InventoryCheckBoxesFragment.parentFragmentManager)
                            }
                        } else {
                            pToast.error(uiState.error)
                        }
                    }
                    is UiState.Success -> {
                        bind.btnValid.setLoading(false)
                        // Empties the shared observation list before the observations screen opens
                        // for the item returned on success.
                        viewModel.observationsLD.value = arrayListOf()
                        parentFragmentManager.replace(
                            InventoryAddObservationsFragment.create(uiState.data as InventoryItem),
                            addToBackStack = true
                        )
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun create(type: InventoryType): InventoryCheckBoxesFragment = InventoryCheckBoxesFragment().apply {
            // Set on the new instance before it is returned, ahead of onCreateView.
            this.type = type
        }
    }
}
