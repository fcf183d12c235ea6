/*
 * Shows the user's own searches as a paged list, with tap-through to a detail screen and a button
 * that opens the search-creation sheet. Paging data from the view model is fed into the adapter by
 * a coroutine started in onCreate. A second coroutine and a load-state listener added in
 * onCreateView drive the progress bars, the pull-to-refresh spinner and the empty placeholder. The
 * listener is kept in a field so onDestroyView can detach it from the adapter, which lives as long
 * as the fragment rather than the view.
 */
package talmeno.ilokyou.fragment.search.my_search_list

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.create_search.CreateSearchPartBts
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentSearchListBinding
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFragment
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.colorStatusBar
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load

class MySearchesListFragment : BaseFragment() {



    lateinit var binding:FragmentSearchListBinding
    private val viewModel: MySearchesListViewModel by viewModels()
    /**
     * Created once per fragment instance, so it survives view recreation; onCreateView attaches it
     * to each new RecyclerView.
     */
    val adapter = MySearchesListAdapter()
    /**
     * Holds the exact listener instance so it can be removed later; otherwise every recreated view
     * would add another listener bound to an older binding.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    private fun getAvatarUrl(nbr:Int) = Uri.parse("https://static.cdn.example/images/vau/user-$nbr-avatar.jpg")
    /**
     * Loads the five placeholder avatars and swaps the progress container for the empty view;
     * reached only from the load-state listener when a finished load has zero items.
     */
    private fun setUpEmptyState(){

        binding.emptySearch.imgUser1.load(getAvatarUrl(4)) { avatar() }
        binding.emptySearch.imgUser2.load(getAvatarUrl(3)) { avatar() }
        binding.emptySearch.imgUser3.load(getAvatarUrl(1)) { avatar() }
        binding.emptySearch.imgUser4.load(getAvatarUrl(2)) { avatar() }
        binding.emptySearch.imgUser5.load(getAvatarUrl(5)) { avatar() }
        binding.emptySearch.root.ensureVisible()
        binding.progressContainer.ensureGone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set when the base class runs its
        // own onCreate.
        matomoScreen = "MySearches"
        super.onCreate(savedInstanceState)
        // Tapping an item replaces the current screen with the detail screen for that search's id,
        // marked as opened from this list.
        adapter.publishSearch = {filter->

                parentFragmentManager.replace(
                    SearchDetailFragment.create(
                        filter.id,
                        SearchDetailFrom.MySearch
                    )
                )

        }
        val items = viewModel.items
        lifecycleScope.launch {
            // These collectors touch binding only while STARTED, which comes after onCreateView
            // has assigned it, and they are cancelled each time the fragment stops.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                adapter.loadStateFlow.collect{states ->
                    binding.prependProgress.visibility = if (states.source.prepend is LoadState.Loading) View.VISIBLE else View.GONE
                    binding.appendProgress.visibility = if (states.source.append is LoadState.Loading) View.VISIBLE else View.GONE
                    // Clears the swipe spinner once the combined refresh is no longer loading, so
                    // it stops after both NotLoading and Error.
                    if (states.refresh !is LoadState.Loading) binding.refreshLayout.isRefreshing = false
                }
            }
        }
        lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED){

                // collectLatest drops an unfinished submitData when a newer PagingData arrives, so
                // only the latest one reaches the adapter.
                items.collectLatest {
                    adapter.submitData(it)

                }
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        requireActivity().window.colorStatusBar(color(R.color.white),true)
        binding = FragmentSearchListBinding.inflate(inflater,container,false)
        binding.appBar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())

        binding.refreshLayout.setColorSchemeResources(R.color.green_50)
        // adapter.refresh reloads from the first page, and the spinner is turned off by the
        // load-state collector in onCreate.
        binding.refreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
        binding.btnPostSearch.setOnDebouncedClickListener {
            CreateSearchPartBts.create(CreateSearchActivity.Companion.StartContext.None).also {
                // The click is tracked inside also, before the sheet is shown with no tag.
                matomoTracker.trackEvent("My searches", "Create search", "Click")
            }.show(parentFragmentManager, null)
        }
        // The empty state is decided only once the source refresh has finished and append reports
        // the end of pagination, and shows the placeholder avatars when there are zero items.
        // Otherwise, once the source refresh is no longer loading, both the progress and the
        // empty view are hidden.
        val listener: (CombinedLoadStates) -> Unit = { combinedLoadStates ->
            if (combinedLoadStates.source.refresh is LoadState.NotLoading && combinedLoadStates.append.endOfPaginationReached && adapter.itemCount == 0){
                setUpEmptyState()
            } else if (combinedLoadStates.source.refresh !is LoadState.Loading) {
                binding.progressContainer.ensureGone()
                binding.emptySearch.root.ensureGone()
            }
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
        return binding.root
    }


    override fun onDestroyView() {
        // Removes the listener from the adapter, which outlives this view, so later load states no
        // longer touch the destroyed view's binding.
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list on every resume, including when returning from the detail screen or the
        // creation sheet.
        adapter.refresh()
    }
    companion object{

        fun newInstance() = MySearchesListFragment()

        /**
         * Navigation destination that builds a fresh instance of this screen as a fragment.
         */
        class ToDest : Destination {
            override val type get() = DestinationType.Fragment
            override fun toFragment(): Fragment {
                return newInstance()
            }
        }
    }
}
