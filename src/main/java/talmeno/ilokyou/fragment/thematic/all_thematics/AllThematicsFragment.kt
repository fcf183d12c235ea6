/*
 * Displays all themes as a two-column grid whose rows come from AllThematicsViewModel.
 * onCreateView builds the binding, wires the share and item-click callbacks, sets up the grid with
 * SpanSizeLookup, starts the fetch and then observes the thematics LiveData. Each emitted list is
 * handed to the adapter together with the view model's share URL, and the loading view is hidden
 * once a non-empty list arrives.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.AllThematicsFragmentBinding
import talmeno.ilokyou.fragment.thematic.selection_thematic.ThematicFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.recyclerview.ItemOffsetDecoration

class AllThematicsFragment: BaseFragment() {

    companion object {
        @JvmStatic
        fun create() = AllThematicsFragment()
    }

    // Thematic items take one column of the grid, every other item spans the full width.
    class SpanSizeLookup(private val adapter: AllThematicsAdapter) : GridLayoutManager.SpanSizeLookup() {
        /**
         * With a span count of 2, a thematic item takes 1 span so two sit side by side, while
         * titles and subtitles take 2 and fill a row alone.
         */
        override fun getSpanSize(position: Int): Int {
            return if (adapter.getItemViewType(position) == ViewTypesThematic.THEMATIC.ordinal) 1 else 2
        }
    }

    private lateinit var bind: AllThematicsFragmentBinding
    private val viewModel: AllThematicsViewModel by viewModels()
    private val adapter: AllThematicsAdapter by lazy { AllThematicsAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before calling super so the value is already in place while the base onCreate runs.
        matomoScreen = "Themes"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = AllThematicsFragmentBinding.inflate(inflater, container, false)

        bind.appBar.setOnShare {
            matomoTracker.trackEvent("All themes", "Share", "Click")
        }
        // Tapping an item replaces the current screen with that theme's detail, looked up by the
        // moment's id.
        adapter.onClick = { moment ->
            parentFragmentManager.replace(ThematicFragment.create(moment.id))
        }
        adapter.onClickShare = {
            matomoTracker.trackEvent("All themes", "Share", "Themes")
        }

        with(bind.rvThematic) {
            // The span count of 2 must match the 1 and 2 values returned by SpanSizeLookup.
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = AllThematicsFragment.SpanSizeLookup(this@AllThematicsFragment.adapter)
            }
            addItemDecoration(ItemOffsetDecoration(resources.getDimensionPixelSize(R.dimen.gu_0_5)))
            // The this@ qualifier is needed because inside with, a bare adapter means the
            // RecyclerView's own property.
            adapter = this@AllThematicsFragment.adapter
        }

        // Runs on every view creation; the view model ignores the call while a request is still in
        // flight.
        viewModel.fetchThemes()
        viewModel.thematics.observe(viewLifecycleOwner) {
            // The LiveData starts as an empty list, so the loading view stays visible until data
            // arrives, and also stays visible if the fetch fails.
            if (it.isNotEmpty()) {
                ViewUtils.ensureGone(bind.loadingView)
            }

            adapter.submitList(it)
            // shareUrl is assigned before thematics is set, so the URL read here belongs to the
            // same response.
            bind.appBar.setShareUrl(viewModel.shareUrl)
        }

        return bind.root
    }
}
