/*
 * Shows a list of booster dates with a segmented control and a "boosted today" header that hides
 * on downward scrolls and comes back on upward ones. onCreateView wires the list, scroll listener
 * and segment handler, and onViewCreated observes the booster info state before asking the
 * activity-scoped view model to fetch it. The isBoosted value stored on success is later read by
 * both the segment handler and the scroll listener to decide whether the header may reappear.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentOptionBoosterBinding
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.showError

class OptionBoosterFragment: BaseFragment() {
    /**
     * Set in onCreateView and cleared when the view or fragment is destroyed, so reading bind
     * outside that window throws a NullPointerException.
     */
    var _bind: FragmentOptionBoosterBinding? = null
    val bind: FragmentOptionBoosterBinding
        get() = _bind!!

    // Number of scroll events to skip after toggling the "boosted today" header
    private var index = 0

    /**
     * Scoped to the activity, so isBoosted and the subscription ids outlive this fragment's view.
     */
    val viewModel: OptionBoosterViewModel by activityViewModels()

    /**
     * Only "show_history_past" selects segment 1, any other non-null value selects segment 0, and
     * null leaves the control as it is.
     */
    var showHistory: String? = null

    val adapter: OptionBoosterAdapter by lazy { OptionBoosterAdapter() }

    companion object {
        fun create(
            showHistory: String?
        ): OptionBoosterFragment {
            val fragment = OptionBoosterFragment()
            fragment.showHistory = showHistory
            return fragment
        }
    }

    inner class BottomReachedScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Ignore small non-zero scroll deltas
            if (dy > -20 && dy < 20 && dy != 0) {
                return
            }

            // A toggle sets index to 10, so the next ten events that pass the delta filter are
            // consumed here; with index 3 and dy 25, index drops to 2 and nothing changes.
            if (index > 0) {
                index--
                return
            }

            if (dy > 0 && bind.layoutBoostedToday.isVisible) {
                ViewUtils.ensureGone(bind.layoutBoostedToday)
                ViewUtils.ensureGone(bind.divider)
                index = 10
                return
            }

            // dy 0 passes the filter above, so a zero-delta event can also restore the header; if
            // isBoosted is not true it stays gone, but the skip count still resets.
            if (dy <= 0 && bind.layoutBoostedToday.isGone) {
                bind.layoutBoostedToday.isVisible = viewModel.isBoosted == true
                bind.divider.isVisible = viewModel.isBoosted == true
                index = 10
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentOptionBoosterBinding.inflate(inflater, container, false)
        bind.rvDates.addOnScrollListener(BottomReachedScrollListener())
        bind.rvDates.layoutManager = LinearLayoutManager(requireContext())
        bind.rvDates.adapter = adapter
        // The lambda's index is the selected segment and shadows the skip counter; segment 1 shows
        // past boosters and dims the list to 0.3 alpha, and the header is restored regardless of
        // scroll position before the adapter reloads.
        bind.segcDate.setOnChangeListener { _, index ->
            viewModel.showPassedBooster = index == 1
            bind.rvDates.alpha = if (index == 1) 0.3f else 1f
            bind.layoutBoostedToday.isVisible = viewModel.isBoosted == true
            bind.divider.isVisible = viewModel.isBoosted == true
            adapter.refresh()
        }
        showHistory?.let { history ->
            bind.segcDate.selectItemAt(if (history == "show_history_past") 1 else 0)
        }

        observeOnCreate {
            // collectLatest cancels an unfinished submitData when a newer item source arrives.
            viewModel.datesAvailableItems.collectLatest {
                adapter.submitData(it)
            }
        }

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

        observeOnCreate {
            viewModel.boosterOptionInfo.collectLatest {
                when (it) {
                    is UiState.Error -> {
                        // On error the message is shown on the root view and this screen is popped
                        // from the activity's back stack.
                        it.error.showError(bind.root)
                        ViewUtils.ensureGone(bind.loadingView)
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    UiState.Loading ->
                        ViewUtils.ensureVisible(bind.loadingView)
                    is UiState.Success -> {
                        // These fields are copied into the shared view model so other code using
                        // it can read them.
                        viewModel.subscriptionBoosterId = it.data.subscriptionBoosterId
                        viewModel.subscriptionPremierId = it.data.subscriptionPremierId
                        viewModel.boosterType = it.data.boosterType
                        viewModel.isBoosted = it.data.isBoosted

                        bind.layoutBoostedToday.isVisible = it.data.isBoosted
                        bind.divider.isVisible = it.data.isBoosted

                        // The overflow action that opens OptionBoosterBts is added only when the
                        // booster is not an Apple subscription.
                        if (!it.data.is_apple_booster_subscription()) {
                            bind.appBar.setActionButton(talmeno.ilokyou.R.drawable.ic_ellipsis_vertical_dp16_solid) {
                                OptionBoosterBts.create().show(parentFragmentManager, null)
                            }
                        }

                        ViewUtils.ensureGone(bind.loadingView)
                    }
                    else -> {}
                }
            }
        }
        // Called after the observer is registered.
        viewModel.fetchBoosterOptionInfo()
    }
}
