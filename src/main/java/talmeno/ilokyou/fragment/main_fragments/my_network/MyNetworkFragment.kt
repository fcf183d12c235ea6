/*
 * Shows a paged list of the user's network with a search mode on top. The view model's paged items
 * flow into MyNetworkAdapter, while the search box drives a second adapter that shows suggestions,
 * search history or trending searches. Focusing the search box swaps the list for the search
 * layout and registers clearFocusEditText as a back handler; calling its handleOnBackPressed swaps
 * the list back. Three activity-result launchers bring picks back: a category, a map address, and
 * an address returned by the neighbor-trend screen. A local broadcast receiver, registered in
 * onResume, edits the favorites card in place or asks for a reload.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.pick.PickCategoriesActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.databinding.MyNetworkFragmentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.address.AddressModel
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.enums.AccentColor
import talmeno.ilokyou.entity.newsfeed_items.MyNetworkAutocompletionItem
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.my_favorite.MyFavorite
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendDestination
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendFragment
import talmeno.ilokyou.fragment.main_fragments.newsfeed.AdapterScrollDelegate
import talmeno.ilokyou.fragment.utils.MapSelectAddressDestination
import talmeno.ilokyou.persistence.Store
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.addAfterTextChangedListener
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.colorStatusBar
import talmeno.ilokyou.util.extensions.lengthWithoutSpace
import talmeno.ilokyou.util.extensions.observeOnCreate

@AndroidEntryPoint
class MyNetworkFragment : Hilt_MyNetworkFragment(), MyNetworkAdaptersDelegate {

    @Inject
    lateinit var store: Store

    /**
     * Holds the view binding from onCreateView onward; bind dereferences it with !!, so any use
     * before onCreateView throws.
     */
    var _bind: MyNetworkFragmentBinding? = null
    val bind get() = _bind!!
    /**
     * Scoped to the host activity, so addressSelected, needRefreshFav and the search data are
     * shared with the activity rather than tied to this view.
     */
    private val viewModel: MyNetworkViewModel by activityViewModels()
    val adapter by lazy {
        MyNetworkAdapter()
    }
    private val adapterSearchAutocompletion by lazy {
        MySearchAutocompletionAdapter(matomoTracker)
    }
    /**
     * Launcher for the category picker, created in onAttach; its result opens the neighbor-trend
     * screen through actNetworkRes.
     */
    private var actRes: ActivityResultLauncher<Intent>? = null
    var scrollDelegate: AdapterScrollDelegate? = null
    /**
     * Created in onViewCreated and also handed to the adapter; its result may carry a new search
     * address that replaces viewModel.addressSelected.
     */
    private var actNetworkRes: ActivityResultLauncher<Intent>? = null
    /**
     * Launcher for the map address picker, created in onAttach and fired by the subtitle and the
     * change-address button.
     */
    private var actResAddress: ActivityResultLauncher<Intent>? = null
    private val myBroadcastReceiver = MyBroadcastReceiver()

    /**
     * Leaves search mode: hides the suggestions, back arrow and address row, and shows the list
     * and app bar again. remove() unregisters the callback so the next back press reaches the list
     * handler set in setListeners. It is also called directly, in onResume, after an address pick,
     * and on an empty search action, to reset the screen.
     */
    private val clearFocusEditText = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            bind.edtSearch.clearFocus()
            ViewUtils.ensureGone(bind.layoutSearchAutocompletion)
            scrollDelegate?.onScroll(AdapterScrollDelegate.ScrollDirection.Bottom)
            ViewUtils.ensureGone(bind.imgBack)
            ViewUtils.ensureGone(bind.layoutAddress)
            ViewUtils.ensureVisible(bind.layoutMyNetwork)
            ViewUtils.ensureVisible(bind.appBarLayout)
            bind.appBarLayout.setExpanded(true, true)
            remove()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, together with a white status bar.
        matomoScreen = "Offerers"
        requireActivity().window.colorStatusBar(color(R.color.white), true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = MyNetworkFragmentBinding.inflate(inflater, container, false)
        // The adapter calls back into this fragment through MyNetworkAdaptersDelegate for category
        // clicks and tracking events.
        adapter.delegate = this
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops setup if the binding was never inflated, because every step below goes through
        // bind.
        if (_bind == null) return

        // collectLatest drops a page submission still in progress when a newer PagingData arrives.
        observeOnCreate {
            viewModel.items.collectLatest {
                adapter.submitData(it)
            }
        }

        observeOnCreate {
            // Both indicators follow only the refresh state. The centered loader is shown and the
            // swipe spinner runs while a refresh is Loading, and both clear once it is NotLoading
            // or Error; append loads change neither.
            adapter.loadStateFlow.collectLatest {
                bind.loadingView.isGone = it.refresh !is LoadState.Loading
                bind.swipeRefreshNetwork.setRefreshing(it.refresh is LoadState.Loading)
            }
        }


        // The share icon stays hidden until the view model posts a URL; each emission replaces the
        // URL shared by the app bar.
        viewModel.shareUrlLD.observe(viewLifecycleOwner) { url ->
            bind.appBar.showShareIcon = true
            bind.appBar.shareUrl = url
            bind.appBar.onShare = {
                matomoTracker.trackEvent("Offerers", "Share", "Click")
            }
        }
        setObservers()
        setListeners()
        bind.recyclerMyNetwork.adapter = adapter
        bind.recyclerMyNetwork.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false).also {
                it.isItemPrefetchEnabled = true
                it.initialPrefetchItemCount = 4
            }

        // Used only to report scroll direction to scrollDelegate, despite the class name.
        bind.recyclerMyNetwork.addOnScrollListener(BottomReachedScrollListener())
        bind.rvSearchAutocompletion.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        bind.rvSearchAutocompletion.adapter = adapterSearchAutocompletion
        bind.rvSearchAutocompletion.isNestedScrollingEnabled = false
        // A tap on a suggestion opens the neighbor-trend screen for it. When addToHistory is true,
        // the item is saved to history and the typed query is passed as searchValue; otherwise
        // searchValue is null. The launch reads actNetworkRes at tap time, so the launcher
        // assigned further down is the one used.
        adapterSearchAutocompletion.onClick = { itemSelected, addToHistory ->
            matomoTracker.trackEvent("Offerers", "Last search", "Click")
            if (addToHistory) viewModel.addSearchHistory(itemSelected)

            actNetworkRes?.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    NeighborTrendDestination(
                        cat = NeighborTrendFragment.Companion.TrendInfo(
                            itemSelected.id,
                            itemSelected.subcategorySlug,
                            itemSelected.searchResultText,
                            itemSelected.searchResultContext,
                            startContext = CreateSearchActivity.Companion.StartContext.OfferersSearch
                        ),
                        searchValue = if (addToHistory) bind.edtSearch.text.toString() else null,
                        searchAddress = viewModel.addressSelected
                    )
                )
            )
        }

        // Re-fetches the history after a deletion so the list shown reflects the deleted entry.
        adapterSearchAutocompletion.onDelete = {
            viewModel.deleteSearchHistory(it)
            viewModel.searchHistoryFetch()
        }

        // Starts each new view from the current user's full address, so an address picked earlier
        // is replaced in the text here. The ifEmpty fallbacks then show the user's address
        // whenever the text is empty.
        viewModel.addressSelected.privateSearchAddressText = dataHolder().currentUser.fullAddress
        bind.tvSearchAddress.text =
            viewModel.addressSelected.privateSearchAddressText.ifEmpty { dataHolder().currentUser.fullAddress }
        bind.appBar.setSubTitle(viewModel.addressSelected.privateSearchAddressText.ifEmpty { dataHolder().currentUser.fullAddress })
        bind.appBar.endSubTitleDrawable = R.drawable.ic_chevron_down_dp16_regular
        adapter.searchAddress = viewModel.addressSelected

        actNetworkRes = activityForResult {
            if (it.resultCode == Activity.RESULT_OK) {
                // Reads the extra with the typed getParcelableExtra on API 33 and newer, and the
                // older untyped call below that. A missing extra returns without changing
                // anything.
                val addressResult: AddressModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.data?.getParcelableExtra("network_address", AddressModel::class.java)
                } else {
                    it.data?.getParcelableExtra("network_address")
                } ?: return@activityForResult

                // Replaces the whole addressSelected object, unlike the map-picker path, which
                // edits the existing one. The adapter gets the same reference before the list is
                // refreshed.
                viewModel.addressSelected = addressResult
                adapter.searchAddress = addressResult
                bind.appBar.setSubTitle(
                    viewModel.addressSelected.privateSearchAddressText.ifEmpty { dataHolder().currentUser.fullAddress }
                )

                bind.tvSearchAddress.text =
                    viewModel.addressSelected.privateSearchAddressText.ifEmpty { dataHolder().currentUser.fullAddress }
                refresh()
            }
        }

        // Lets the adapter open the same screen and route its result through the address handling
        // above.
        adapter.actRes = actNetworkRes
    }


    @SuppressLint("SetTextI18n")
    private fun setListeners() {
        bind.swipeRefreshNetwork.setOnRefreshListener {
            refresh()
        }

        bind.appBar.setOnClickListener {
            goOnTop()
        }

        // Back handler for the list. If the first visible row is at position 3 or beyond, it
        // scrolls to the top; otherwise it finishes the activity. While search mode is open,
        // clearFocusEditText was added later, so the dispatcher runs it first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val layoutManager = (bind.recyclerMyNetwork.layoutManager as LinearLayoutManager)

            if (layoutManager.findFirstVisibleItemPosition() >= 3) {
                goOnTop()
            } else {
                requireActivity().finish()
            }
        }

        bind.btnDeleteTxt.setOnDebouncedClickListener {
            bind.edtSearch.text.clear()
        }


        // Runs after every edit, including the programmatic clear in onResume and the delete
        // button.
        bind.edtSearch.addAfterTextChangedListener {
            if (it.isNotEmpty() && bind.edtSearch.hasFocus()) {
                // The delete button shows only for non-empty text while the field has focus;
                // otherwise it is made invisible, keeping its space in the layout.
                ViewUtils.ensureVisible(bind.btnDeleteTxt)
            } else {
                ViewUtils.ensureInvisible(bind.btnDeleteTxt)
            }

            // The category link, divider and recent-search label show only while the box is empty.
            // The autocompletion observer may later hide the category link again.
            bind.tvSearchByCategory.isVisible = it.isEmpty()
            bind.divider.isVisible = it.isEmpty()
            bind.tvLastSearch.isVisible = it.isEmpty()

            ViewUtils.ensureGone(bind.layoutEmptyStateNoOfferor)
            // Each edit cancels the pending query, so a query is sent only after a 500 ms pause in
            // typing.
            timerSearch.cancel()
            when {
                // Text of 3 or more by lengthWithoutSpace restarts the debounce. Shorter non-empty
                // text empties the suggestions through the observer. Empty text clears the list
                // and loads the history, which falls back to trending searches when the history is
                // empty.
                it.lengthWithoutSpace() >= 3 -> {
                    timerSearch.cancel()
                    timerSearch.start()
                }

                it.isNotEmpty() -> {
                    viewModel.searchAutocompletion.value = emptyList()
                }
                else -> {
                    adapterSearchAutocompletion.clear()
                    viewModel.searchHistoryFetch()
                }
            }
        }

        // Gaining focus enters search mode: the list is hidden, the app bar is collapsed without
        // animation and made invisible, and clearFocusEditText is registered. Losing focus does
        // nothing here; the swap back is done by clearFocusEditText.
        bind.edtSearch.setOnFocusChangeListener { view, focused ->
            if (focused) {
                matomoTracker.trackEvent("SearchEngine", "Start", "click")
                matomoTracker.trackEvent("Offerers", "Open search", "Click")
                ViewUtils.ensureVisible(bind.layoutSearchAutocompletion)
                ViewUtils.ensureVisible(bind.imgBack)
                ViewUtils.ensureVisible(bind.layoutAddress)
                ViewUtils.ensureGone(bind.layoutMyNetwork)
                bind.appBarLayout.setExpanded(false, false)
                ViewUtils.ensureInvisible(bind.appBarLayout)
                scrollDelegate?.onScroll(AdapterScrollDelegate.ScrollDirection.Top)
                activity?.onBackPressedDispatcher?.addCallback(
                    viewLifecycleOwner,
                    clearFocusEditText
                )
                // Deferred 50 ms, after the focus change is handled, to place the cursor at the
                // end of the existing text.
                bind.edtSearch.postDelayed({
                    bind.edtSearch.setSelection(bind.edtSearch.text.length)
                }, 50)
            }
        }

        // Returns true only for the search action, consuming it; other actions return false.
        bind.edtSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    Keyboard.hide(bind.edtSearch)

                    // An empty search closes search mode. Otherwise openFirstSearch decides: when
                    // it returns false, the empty state replaces the category link and quotes the
                    // typed text.
                    if (bind.edtSearch.text.isNullOrEmpty()) {
                        clearFocusEditText.handleOnBackPressed()
                    } else if (!adapterSearchAutocompletion.openFirstSearch()) {
                        ViewUtils.ensureGone(bind.tvSearchByCategory)
                        ViewUtils.ensureVisible(bind.layoutEmptyStateNoOfferor)
                        bind.tvEmptyStateSearch.text =
                            string(R.string.search_offerers_empty_state, bind.edtSearch.text)
                    }
                    true
                }
                else -> false
            }
        }

        // Opens the map picker centered on the current search address. Both coordinates are null
        // when no address is set yet.
        bind.appBar.bind.vabSubTitle.setOnDebouncedClickListener(true) {
            matomoTracker.trackEvent("Offerers", "Search address", "Click")

            val address = viewModel.addressSelected.address

            actResAddress?.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    MapSelectAddressDestination(
                        longitude = address?.longitude,
                        latitude = address?.latitude
                    )
                )
            )
        }

        // Same map-picker launch as the app-bar subtitle, reached from the search layout's address
        // row.
        bind.btnChangeAddress.setOnDebouncedClickListener(true) {
            matomoTracker.trackEvent("Offerers", "Search address", "Click")

            val address = viewModel.addressSelected.address

            actResAddress?.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    MapSelectAddressDestination(
                        longitude = address?.longitude,
                        latitude = address?.latitude
                    )
                )
            )
        }

        bind.imgBack.setOnDebouncedClickListener {
            Keyboard.hide(bind.edtSearch)
            // Goes through the dispatcher, so while search mode is open, clearFocusEditText
            // handles it rather than the finish-or-scroll handler.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        bind.tvSearchByCategory.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Offerers", "Search all categories", "Click")
            pickCategory()
        }


    }

    private fun setObservers() {
        // Trending searches are shown only when non-empty. An empty or null value leaves the list
        // and label as they were.
        viewModel.searchServiceTrend.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                ViewUtils.ensureVisible(bind.tvLastSearch)
                bind.tvLastSearch.text =
                    string(R.string.offerer_menu_home_search_most_popular_searches)
                adapterSearchAutocompletion.updateDataTrends(it)
            }
        }

        // Forms a chain: searchHistoryFetch fills this value, and an empty non-null history
        // triggers neighborsTrendFetch, whose result arrives through searchServiceTrend above. A
        // null value only hides the label.
        viewModel.searchHistory.observe(viewLifecycleOwner) {
            bind.tvLastSearch.isVisible = !it.isNullOrEmpty()
            if (!it.isNullOrEmpty()) {
                bind.tvLastSearch.text =
                    string(R.string.offerer_menu_home_search_my_recent_searches)
                adapterSearchAutocompletion.updateDataHistory(it)
            } else if (it != null && it.isEmpty()) {
                viewModel.neighborsTrendFetch()
            }
        }



        // The category link is visible only while there are no suggestions. Non-empty results are
        // passed with the current text; an empty list clears the adapter.
        viewModel.searchAutocompletion.observe(viewLifecycleOwner) {
            bind.tvSearchByCategory.isVisible = it.isEmpty()
            if (it.isNotEmpty()) {
                adapterSearchAutocompletion.updateData(
                    it,
                    bind.edtSearch.text.toString()
                )
            } else {
                adapterSearchAutocompletion.clear()
            }
        }
    }

    /**
     * category is passed as forceOpenParentCat. It is null from the search-by-category link and
     * set when the adapter reports a category click.
     */
    private fun pickCategory(category: Int? = null) {
        actRes?.launch(
            PickCategoriesActivity.newIntent(
                requireContext(),
                CategoryType.BOTH,
                intArrayOf(),
                arrayListOf(),
                AccentColor.DARK,
                PickCategoriesActivity.Configuration(
                    false,
                    false,
                    false,
                    "Toutes les catégories",
                    forceOpenParentCat = category
                )
            )
        )
    }


    @Suppress("DEPRECATION")
    override fun onAttach(context: Context) {

        // Handles the category picker result. Only the first element of the returned array is
        // used, and an empty or missing array does nothing.
        actRes = activityForResult {
            if (it.resultCode == Activity.RESULT_OK) {
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.data?.extras?.getParcelableArray(
                        SELECTED_CAT,
                        SubCategory::class.java
                    )
                } else {
                    it.data?.extras?.getParcelableArray(SELECTED_CAT)
                }
                if (!result.isNullOrEmpty()) {
                    val category = result[0] as SubCategory
                    val parentCategory = it.data?.extras?.getString("resultParentName")

                    // The category is saved to history as an autocompletion item first, so it
                    // appears among recent searches. Then the neighbor-trend screen is opened with
                    // the current search address.
                    val info = NeighborTrendFragment.Companion.TrendInfo(
                        categoryId = category.id,
                        name = category.name,
                        parentName = "dans $parentCategory",
                        startContext = CreateSearchActivity.Companion.StartContext.OfferersSearch
                    )

                    val tmp = MyNetworkAutocompletionItem(
                        id = info.categoryId,
                        searchResultText = info.name,
                        searchResultContext = info.parentName ?: "",
                        subcategorySlug = info.slug ?: "",
                    )

                    viewModel.addSearchHistory(tmp)

                    matomoTracker.trackEvent("SearchEngine", "CategoriesTree", "click")
                    matomoTracker.trackEvent("Offerers", "Search category", "Click")
                    actNetworkRes?.launch(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            NeighborTrendDestination(
                                cat = info,
                                searchAddress = viewModel.addressSelected
                            )
                        )
                    )
                }
            }
        }

        // Unlike the network_address path, this edits the existing addressSelected in place,
        // setting both its text and its address. It then closes search mode and refreshes the
        // list.
        actResAddress = activityForResult {

            if (it.resultCode == Activity.RESULT_OK) {

                @Suppress("DEPRECATION") val result =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.data?.extras?.getParcelable(
                            "address_selected",
                            ResourceUserAddressModel::class.java
                        )
                    } else {
                        it.data?.extras?.getParcelable("address_selected")
                    } ?: return@activityForResult

                viewModel.addressSelected.privateSearchAddressText = result.fullAddress
                viewModel.addressSelected.address = result
                bind.tvSearchAddress.text =
                    viewModel.addressSelected.privateSearchAddressText.ifEmpty {
                        dataHolder().currentUser.fullAddress
                    }
                bind.appBar.setSubTitle(
                    viewModel.addressSelected.privateSearchAddressText.ifEmpty {
                        dataHolder().currentUser.fullAddress
                    }
                )

                adapter.searchAddress = viewModel.addressSelected
                clearFocusEditText.handleOnBackPressed()
                refresh()
            }
        }

        super.onAttach(context)
    }

    override fun onDestroy() {
        // Paired with the registration in onResume; unregistering here also covers the time
        // between onPause and onDestroy.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(myBroadcastReceiver)
        scrollDelegate = null
        super.onDestroy()
    }

    override fun onResume() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(myBroadcastReceiver) // registered once, not once a resume
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(myBroadcastReceiver, IntentFilter().apply {
                addAction("CHANGED_FAV")
                addAction("ADD_FAV_LIST")
            })

        // needRefreshFav is set by the ADD_FAV_LIST broadcast, so the list reloads when the screen
        // comes back.
        if (viewModel.needRefreshFav) refresh()

        // Every resume returns to list mode with an empty search box and a fresh history fetch.
        clearFocusEditText.handleOnBackPressed()

        bind.edtSearch.text.clear()
        viewModel.searchHistoryFetch()
        AirShipTracker().screen("home_offeror_screen_show")
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Drops the search-mode back handler while paused; focusing the box registers it again.
        clearFocusEditText.remove()
    }


    /**
     * Rows beyond position 30 jump straight to the top, where a smooth scroll would run long; at
     * position 45 it jumps, at 10 it animates. Either way the app bar is collapsed with animation.
     */
    fun goOnTop() {
        if (_bind == null) return

        val layoutManager = (bind.recyclerMyNetwork.layoutManager as LinearLayoutManager)
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (firstItemPosition > 30) {
            layoutManager.scrollToPosition(0)
        } else {
            layoutManager.smoothScrollToPosition(bind.recyclerMyNetwork, null, 0)
        }
        bind.appBarLayout.setExpanded(false, true)
    }

    override fun onClickOnCategory(category: Int?) {
        pickCategory(category)
    }

    override fun onMatomo(category: String, action: String, name: String) {
        matomoTracker.trackEvent(category, action, name)
    }

    /**
     * An UninitializedPropertyAccessException from adapter.refresh is logged via Timber and not
     * rethrown.
     */
    fun refresh() {
        try {
            adapter.refresh()
        } catch (e: UninitializedPropertyAccessException) {
            Timber.e(e)
        }
    }

    /**
     * Handles favorite changes sent from other screens. The in-place edits mutate the items of the
     * MyFavorite card in the current snapshot and notify position 0, where that card is expected
     * to sit.
     */
    inner class MyBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "CHANGED_FAV" -> {
                    @Suppress("DEPRECATION") val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("toChange", ToChangeItem::class.java)
                    } else {
                        intent.getParcelableExtra("toChange")
                    } ?: return

                    val list = adapter.snapshot().toMutableList()

                    // isFav is nullable: only true adds. False or null takes the removal branch,
                    // and a missing user ends handling in either branch.
                    if ( item.isFav == true){
                        val user = item.user ?: return

                        // The new favorite has no secondary text and a zero rating and count, and
                        // it is added at the front of the card.
                        NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem(
                            userId = user.userId,
                            firstName = user.firstName,
                            secondaryText = "",
                            avatar = user.avatar,
                            isNewUser = user.isNewUser,
                            shareLink = user.shareLink,
                            averageRating = 0.0,
                            ratingCount = 0,
                            isPro = user.isPro
                        ).let {
                            val favoriteItem =
                                list.firstOrNull { it is MyFavorite }
                            if (favoriteItem != null) {
                                favoriteItem as MyFavorite

                                (favoriteItem.item.items as MutableList).add(0, it)

                                adapter.notifyItemChanged(0)
                            } else {
                                // No card yet: the paged list can't take one, so it is reloaded
                                refresh()
                            }
                        }
                    } else {
                        val user = item.user ?: return

                        // Removes every entry with the same userId. Without a favorites card in
                        // the snapshot, nothing happens.
                        list.firstOrNull { it is MyFavorite }?.let { favoriteItem ->
                            favoriteItem as MyFavorite

                            (favoriteItem.item.items as MutableList).removeIf { it.userId == user.userId }

                            // A card left with no favorites is removed entirely rather than shown
                            // empty: the paged list is reloaded without it.
                            if (favoriteItem.item.items.isEmpty()) {
                                refresh()
                            } else adapter.notifyItemChanged(0)

                        }
                    }

                }

                "ADD_FAV_LIST" -> {
                    // Only sets a flag; the reload waits until onResume.
                    viewModel.needRefreshFav = true
                }
            }
        }

    }

    inner class BottomReachedScrollListener : RecyclerView.OnScrollListener() {


        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A positive dy reports Top; zero or negative dy reports Bottom.
            scrollDelegate?.onScroll(if (dy > 0) AdapterScrollDelegate.ScrollDirection.Top else AdapterScrollDelegate.ScrollDirection.Bottom)
        }
    }

    /**
     * Works as a 500 ms debounce. The 1000 ms tick interval is longer than the whole countdown and
     * onTick is empty, so only onFinish matters.
     */
    private val timerSearch: CountDownTimer = object : CountDownTimer(500, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // Reads the text when the timer fires, so the query uses the latest input. The request
            // is skipped when the raw length is under 2.
            if (bind.edtSearch.text.length >= 2) {
                viewModel.searchAutoCompletion(
                    "all_services_objects",
                    bind.edtSearch.text.toString()
                )
            }
        }
    }

    companion object {
        fun create(): MyNetworkFragment {

            return MyNetworkFragment()
        }

        /**
         * Extras key under which the category picker returns the selected subcategories.
         */
        private const val SELECTED_CAT = "resultForFilter"
    }
}
