/*
 * Shows the user's perimeter selections and opens the subscription screens to upgrade, add or edit
 * them. onCreateView inflates the binding, fills the price texts from the user's pro status,
 * builds the list adapter and wires the buttons; onViewCreated then starts observing the view
 * model and asks it to load the selections. Each Success state is drawn from
 * viewModel.remoteSelections: Premier selections take priority over Standard ones and decide which
 * blocks are visible. Every subscription screen reports back through actResult, which reloads the
 * list when the result code is accepted.
 */
package talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.databinding.FragmentManagePerimetersBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.adapter.ManagePerimetersAdapter
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment.Companion.SubscriptionsFragData
import talmeno.ilokyou.util.CategoryUtil
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.showError

@AndroidEntryPoint
class ManagePerimetersFragment : Hilt_ManagePerimetersFragment() {

    companion object {
        @JvmStatic
        fun create() = ManagePerimetersFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy, so views are never reached
     * through a binding that outlives its view.
     */
    private var _bind: FragmentManagePerimetersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Accessing it while _bind is null throws.
     */
    private val bind get() = _bind!!

    private val viewModel by viewModels<ManagePerimetersViewModel>()

    @Inject
    lateinit var categoryUtil: CategoryUtil

    /**
     * Assigned in setUpRecycler during onCreateView; onResume and the Success branch both use it,
     * so it must be built before either runs.
     */
    private lateinit var adapter: ManagePerimetersAdapter

    // region -->> DATA

    private val actResult =
        this.activityForResult {
            // Only RESULT_OK or the code 1550 count as success; any other code, such as a cancel,
            // leaves the host result and the list unchanged.
            if (it.resultCode == Activity.RESULT_OK || it.resultCode == 1550) {
                activity?.setResult(Activity.RESULT_OK)
                // Reloading emits new states on selectionEmpty, so the observer below redraws the
                // blocks and the list.
                viewModel.refreshSelectionsList()
            }
        }

    // endregion

    // region -->> ANDROID FUNCTIONS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentManagePerimetersBinding.inflate(inflater, container, false)
        // Writes to the binding, so it has to run after the inflate above; the user's pro status
        // is read once here and not again until the view is recreated.
        updatePrice()
        // Builds the adapter before the observers can call updateItem on it.
        setUpRecycler()
        setUpListeners()
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bind = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
        // The first load is requested only after the observers are in place.
        viewModel.refreshSelectionsList()
    }

    override fun onResume() {
        super.onResume()
        // While the user has an unpaid subscription, enableContent is not called.
        if (!dataHolder().currentUser.hasUnpaidSubscriptionSP) {
            adapter.enableContent()
        }
    }

    // endregion

    // region -->> OTHER FUNCTIONS

    private fun setUpListeners() {
        bind.btnSubscribePremier.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Perimeter and subscription", "Subscribe", "Click")
            matomoTracker.trackEvent("Membership", "Perimeter", "Subscribe")
            // The upgrade turns the existing Standard selection into Premier.
            // If there is no Standard selection, the click does nothing beyond tracking.
            viewModel.remoteSelections.find { it.type == Selection.Type.Standard }?.let {
                // Requests Premier for the existing Standard selection, passing its id as a Long.
                actResult.launch(
                    SubscriptionsActivity.updateSelection(
                        this.requireContext(),
                        SubscriptionsFragData(
                            Selection.Type.Premier,
                            it.id.toLong(),
                        )
                    )
                )
            }
        }

        // Same flow as btnSubscribePremier. It upgrades the Standard selection to Premier.
        bind.btnSubscribePremierPro.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Perimeter and subscription", "Subscribe", "Click")
            matomoTracker.trackEvent("Membership", "Perimeter", "Subscribe")
            viewModel.remoteSelections.find { it.type == Selection.Type.Standard }?.let {
                actResult.launch(
                    SubscriptionsActivity.updateSelection(
                        this.requireContext(),
                        SubscriptionsFragData(
                            Selection.Type.Premier,
                            it.id.toLong(),
                        )
                    )
                )
            }
        }

        // Opens Premier creation with no existing selection id; the outcome returns through
        // actResult like the other launches.
        bind.btnAddNewPerimeter.setOnDebouncedClickListener {
            actResult.launch(
                SubscriptionsActivity.newPremier(
                    this.requireContext(),
                )
            )
        }
    }

    private fun setUpObservers() {
        observeOnCreate {
            viewModel.selectionEmpty.collectLatest {
                when (it) {
                    is UiState.Error -> {
                        // On error the message is shown on the root view and the spinner is
                        // hidden, but the blocks and list keep their previous content.
                        it.error.showError(bind.root)
                        bind.layoutLoading.ensureGone()
                    }
                    UiState.Loading -> {
                        bind.layoutLoading.ensureVisible()
                    }
                    is UiState.Success -> {
                        // The selections are read from the view model, not from the Success
                        // payload.
                        viewModel.remoteSelections.let { perimeter ->
                            bind.layoutBecomePremier.ensureGone()
                            bind.layoutBecomePremierPro.ensureGone()
                            // The Premier count is both the plural quantity and the format
                            // argument, so with 2 Premier selections the text uses the plural form
                            // for 2 and shows 2.
                            bind.tvNewPerimeterContent.text = plurals(
                                this@ManagePerimetersFragment.requireContext(),
                                R.plurals.my_perimeter_add_new_perimeter_block_content,
                                perimeter.count { selection ->
                                    selection.type == Selection.Type.Premier
                                },
                                perimeter.count { selection ->
                                    selection.type == Selection.Type.Premier
                                }
                            )
                            // Premier wins: a list holding both Premier and Standard selections
                            // shows only the Premier ones. With neither type, both become-premier
                            // blocks stay hidden, and neither the add-new block nor the adapter is
                            // changed.
                            if (perimeter.any { selection ->
                                    selection.type == Selection.Type.Premier
                                }) {
                                bind.layoutAddNewPerimeter.ensureVisible()
                                bind.layoutBecomePremier.ensureGone()
                                bind.layoutBecomePremierPro.ensureGone()
                                adapter.updateItem(perimeter.filter { perimeter ->
                                    perimeter.type == Selection.Type.Premier
                                })
                            } else if (perimeter.any { selection ->
                                    selection.type == Selection.Type.Standard
                                }) {
                                // Without a Premier selection there is nothing to add beside, so
                                // the add-new block is hidden.
                                bind.layoutAddNewPerimeter.ensureGone()
                                // Exactly one upgrade block is visible: layoutBecomePremier for a
                                // non-pro user, layoutBecomePremierPro for a pro user.
                                bind.layoutBecomePremier.visibility =
                                    if (!dataHolder().currentUser.pro.isPro()) View.VISIBLE else View.GONE
                                bind.layoutBecomePremierPro.visibility =
                                    if (!dataHolder().currentUser.pro.isPro()) View.GONE else View.VISIBLE
                                adapter.updateItem(perimeter.filter { perimeter ->
                                    perimeter.type == Selection.Type.Standard
                                })
                            }
                        }
                        // The spinner is hidden after every Success, whichever branch was taken.
                        bind.layoutLoading.ensureGone()
                    }
                }
            }
        }
    }

    private fun setUpRecycler() {
        // Cancel-termination clicks go straight to the view model; edit clicks open the
        // subscription screen through onClickEdit.
        adapter = ManagePerimetersAdapter(
            viewModel::cancelTermination,
            this::onClickEdit,
            categoryUtil
        )
        bind.rvManagePerimeters.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        bind.rvManagePerimeters.adapter = adapter
    }

    private fun updatePrice() {
        // The when covers every StatusPro value, so a new status needs a branch here. For
        // PARTICULIER both price views show "à partir de 9,99€ / mois".
        val priceString = when (dataHolder().currentUser.pro) {
            StatusPro.PARTICULIER, StatusPro.ASSOCIATION -> "partir de 9,99€ / mois"
            StatusPro.AUTO_ENTREPRENEUR, StatusPro.INDEPENDENT -> "partir de 29,99€ / mois"
            StatusPro.ENTREPRISE -> "partir de 99,99€ HT/ mois"
        }
        bind.tvPrice.text = "à $priceString"
        bind.tvPricePro.text = "à $priceString"

        // Uses the same status groups as above, but the text comes from string resources.
        bind.tvNewPerimeterPrice.text =
            when (dataHolder().currentUser.pro) {
                StatusPro.AUTO_ENTREPRENEUR,
                StatusPro.INDEPENDENT ->
                    getString(R.string.my_perimeter_add_new_perimeter_block_price_formatted_sole_trader)
                StatusPro.ENTREPRISE ->
                    getString(R.string.my_perimeter_add_new_perimeter_block_price_formatted_enterprise)
                StatusPro.ASSOCIATION,
                StatusPro.PARTICULIER -> getString(R.string.my_perimeter_add_new_perimeter_block_price_formatted_part)
            }
    }

    /**
     * Opens the subscription screen for the selection's own type and id, as a Long; the result is
     * handled by actResult like the other flows.
     */
    private fun onClickEdit(data: Selection) {
        matomoTracker.trackEvent("Perimeter and subscription", "Modify", "Click")
        actResult.launch(
            SubscriptionsActivity.updateSelection(
                this.requireContext(),
                SubscriptionsFragData(
                    data.type,
                    data.id.toLong(),
                )
            )
        )
    }

    // endregion

}
