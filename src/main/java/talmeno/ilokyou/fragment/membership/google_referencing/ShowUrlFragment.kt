/*
 * Shows a vertical list of page URLs taken from the activity-scoped view model's SEO state, and
 * passes a tapped URL, parsed to a Uri, to openWebPage. The view binding is created in
 * onCreateView, wired to the adapter there, and cleared when the view is destroyed. onViewCreated
 * starts collecting the state flow and then calls fetch: Loading shows the loading view, Error
 * reports on the root view, and Success hands the pages list to the adapter through myTimer(400).
 */
package talmeno.ilokyou.fragment.membership.google_referencing

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest

import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentShowUrlBinding
import talmeno.ilokyou.fragment.membership.google_referencing.adapter.ShowUrlAdapter
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.api.UiState

class ShowUrlFragment: BaseFragment() {

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its state.
     */
    val viewModel by activityViewModels<GoogleReferencingViewModel>()
    val adapter: ShowUrlAdapter by lazy { ShowUrlAdapter() }
    /**
     * Holds a binding only between onCreateView and onDestroyView; reading bind outside that
     * window throws.
     */
    var _bind: FragmentShowUrlBinding? = null
    val bind: FragmentShowUrlBinding
        get () = _bind!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentShowUrlBinding.inflate(inflater, container, false)
        adapter.onClickItem = { url ->
            Uri.parse(url).apply { openWebPage(this) }
        }
        bind.rvLiensSeo.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bind.rvLiensSeo.adapter = adapter
        return bind.root
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so it is detached before the view goes away.
        bind.rvLiensSeo.adapter = null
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
            // collectLatest cancels an unfinished handler when a newer state arrives.
            viewModel.seoModel.collectLatest { uiState ->
                when (uiState) {
                    is UiState.Error -> {
                        uiState.error.showError(bind.root)
                        ViewUtils.ensureGone(bind.loadingView)
                    }
                    UiState.Loading -> ViewUtils.ensureVisible(bind.loadingView)
                    is UiState.Success -> {
                        // A success with null seoStats leaves the list unchanged but still hides
                        // the loading view.
                        uiState.data.seoStats?.let { seoStats ->
                            myTimer(400) { adapter.updateItem(seoStats.avSeoPagesList) }
                        }
                        ViewUtils.ensureGone(bind.loadingView)
                    }
                }
            }
        }
        viewModel.fetch()
    }

    companion object {
        fun create() : ShowUrlFragment {
            return ShowUrlFragment()
        }
    }
}
