/*
 * Shows two paged lists in one RecyclerView under a two-tab bar, tab 0 for the newsfeed and tab 1
 * for the perimeter selections, and swaps the adapter whenever a tab is selected. The chosen tab
 * is kept in three places that are written together: the tabPos field, the activity-scoped
 * SelectionsViewModel and the "NF_SelectedTab" preference. The swipe-refresh spinner is driven by
 * the view models' fetching flags, gated by the firstFetch flags, and also by both adapters'
 * paging load states, so whichever update comes last decides it. Item actions arrive through
 * NewsFeedAdaptersDelegate and open screens through NavigatorActivity, mostly via two result
 * launchers registered in onCreate. onCreate must run before onCreateView, because changeTabColor
 * writes to prefManager.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.deep_link.DeeplinkResolver
import talmeno.ilokyou.app.deep_link.UnknownDeeplinkException
import talmeno.ilokyou.databinding.NewsfeedFragmentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.newsfeed_items.BannerItem
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem
import talmeno.ilokyou.entity.searches.SearchRelation
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoDestination
import talmeno.ilokyou.fragment.info_fragments.booster_info.fromWhichAction
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections.EmptyType
import talmeno.ilokyou.fragment.main_fragments.elements.sondage.PostSondageViewModel
import talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionFilter
import talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionsAdapter
import talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionsViewModel
import talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.ManagePerimetersDestination
import talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.LoadStateFooter
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.multiple_profile.MultipleProfileForPostSearchDestination
import talmeno.ilokyou.fragment.search.search_details.LegalFrameworkDestination
import talmeno.ilokyou.fragment.search.search_details.LegalFrameworkFrom
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.colorStatusBar
import talmeno.ilokyou.util.extensions.colorizeNavigationBar
import talmeno.ilokyou.util.extensions.contains
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.goTo
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.loadSvg
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.extensions.showErrorForMessaging
import talmeno.ilokyou.view.favorite_button.FavoriteViewModel

@AndroidEntryPoint
class NewsfeedFragment : Hilt_NewsfeedFragment(), NewsFeedAdaptersDelegate {
    /**
     * Holds the binding only between onCreateView and onDestroy. bind throws when it is null, so
     * asynchronous callbacks check _bind first.
     */
    var _bind: NewsfeedFragmentBinding? = null
    val bind get() = _bind!!

    /**
     * Stores the selected tab under "NF_SelectedTab" and one boolean per banner identifier, set to
     * false once the user closes that banner.
     */
    lateinit var prefManager: SharedPreferences

    /**
     * Activity-scoped, so the loaded pages and tabPos outlive this fragment's view and are shared
     * with other fragments of the same activity.
     */
    private val viewModel : NewsfeedViewModel by activityViewModels()
    private val selectViewModel : SelectionsViewModel by activityViewModels()
    /**
     * Fragment-scoped, and handed to the adapters through the delegate overrides below.
     */
    private val favoriteViewModel : FavoriteViewModel by viewModels()
    private val postSondageViewModel : PostSondageViewModel by viewModels()

    /**
     * One footer is shared by both adapters; only the adapter of the selected tab is attached at a
     * time, so the footer is never in two adapters at once.
     */
    private val loadStateFooter = LoadStateFooter()

    private val adapter = NewsfeedAdapter()
    private val selectAdapter = SelectionsAdapter()

    private lateinit var actResult: ActivityResultLauncher<Intent>
    private lateinit var actResOpenModal: ActivityResultLauncher<Intent>

    /**
     * A null value means no tab has been chosen in this instance yet, and onCreateView then
     * restores the tab from preferences.
     */
    var tabPos : Int?= null
    /**
     * Holds a tab requested through changeTabPos that could not be applied right away. Once set,
     * it is applied on every later onCreateView.
     */
    private var forceTabPos : Int?= null

    /**
     * Updated by BottomReachedScrollListener; goOnTop does nothing while it is true.
     */
    private var isOnTop = true
    /**
     * When true, the next fetching emission may show the spinner. After that emission it is false,
     * and later emissions only turn the spinner off. resetNewsFeed and resetSubFeed set the flags
     * back to true.
     */
    private var firstFetchFeed = true
    private var firstFetchPerim = true

    override fun favoriteViewModel() = favoriteViewModel
    override fun postSondageViewModel() = postSondageViewModel

    /**
     * Told the vertical direction of every scroll event. It is cleared in onDestroy.
     */
    var scrollDelegate : AdapterScrollDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefManager = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Both launchers are assigned here, before any delegate callback can launch them. This one
        // reloads the selections list when the screen it opened returns with either accepted
        // result code.
        actResult = activityForResult { res ->
            // 1550: channel needed but the flow was cancelled
            if (res.resultCode == Activity.RESULT_OK || res.resultCode == 1550) {
                selectAdapter.refresh()
            }
        }
        // Returns early if the result has no data or no extras. If extras exist without
        // "searchId", Bundle.getLong gives 0, and 0 is passed on as the search id. The messaging
        // flow that follows is the same one used by onContactClick.
        actResOpenModal = activityForResult { res ->
            val searchId = res.data?.extras?.getLong("searchId") ?: return@activityForResult
            viewModel.messagingInitializationFetch(
                searchId,
                if (bind.tabsFeeds.selectedTabPosition == 0) "newsfeed" else "selection_searches",
                { result ->
                    if (result is Long) startActivity(NavigatorActivity.newIntent(requireActivity(), MessagingFragment.Companion.ToDestWithId(result)))
                    if (result is MessagingItem) startActivity(NavigatorActivity.newIntent(requireActivity(), MessagingFragment.Companion.ToDestWithMessage(result)))
                },
                { error ->
                    if (_bind != null) {
                        error.showErrorForMessaging(bind.root, searchId, null, "Ce voisins")
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = NewsfeedFragmentBinding.inflate(inflater, container, false)

        // On the first view creation, the tab comes from getSelectedTab, which is always 0 for
        // users who are not Premier.
        if (tabPos == null) selectViewModel.tabPos = getSelectedTab(requireContext())

        // Applies the colours and the spinner state for the restored tab, and also writes it back
        // to tabPos, the view model and preferences.
        changeTabColor(selectViewModel.tabPos)

        // Reloads the selections list every time the view is created.
        selectViewModel.refreshSelectionsList()

        bind.tabsFeeds.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                tab?.let {
                    changeTabColor(it.position)

                    // Positions other than 0 and 1 leave the current adapter in place but still
                    // recolour the tabs and report the "Perimeter" screen.
                    when (it.position) {
                        0 -> {
                            bind.newsfeedRecyclerView.adapter = adapter.withLoadStateFooter(loadStateFooter)
                        }
                        1 -> {
                            bind.newsfeedRecyclerView.adapter = selectAdapter.withLoadStateFooter(loadStateFooter)
                        }
                    }

                    val screenName = if (tab.position == 0) "Newsfeed" else "Perimeter"
                    matomoTracker.screen(screenName)
                    AirShipTracker().screen(screenName)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        requireActivity().window.colorStatusBar(color(R.color.white), true)
        requireActivity().window.colorizeNavigationBar(requireContext().color(R.color.neutral_10), false)

        setupObservers()

        // Applies a tab requested before the view existed. changeTabPos now succeeds because bind
        // is set.
        forceTabPos?.let {
            tabPos = it
            changeTabPos(it)
        }

        return bind.root
    }

    private fun setupObservers(){
        val user = dataHolder().currentUser
        // The location label is read once, when the view is built. It does not change until the
        // view is created again.
        bind.tvCityDistrict.text = user.locationFormatted

        // Reacts only while tab 1 is selected. Example: with firstFetchPerim true, an emission of
        // true shows the spinner and clears the flag; the next emission, false, hides it.
        selectViewModel.isFetchingSelections.observe(viewLifecycleOwner) {
            if(bind.tabsFeeds.selectedTabPosition == 1){
                bind.swipeRefreshWelcome.isRefreshing = if(firstFetchPerim){
                    firstFetchPerim = false
                    it
                }
                else false
            }
        }

        // Same gating as above, for the newsfeed on tab 0 with firstFetchFeed.
        viewModel.fetching.observe(viewLifecycleOwner){
            if(bind.tabsFeeds.selectedTabPosition == 0) {
                bind.swipeRefreshWelcome.isRefreshing = if(firstFetchFeed){
                    firstFetchFeed = false
                    it
                }
                else false
            }
        }

        // A banner is shown only when it is non-null, marked for the platform, has an identifier
        // and is active. One of these must also hold: it was never closed (the preference defaults
        // to true), "unlockBanner" is true, or the identifier contains "card_expiring" in any
        // letter case. Example: a closed banner "promo" with unlockBanner false stays hidden,
        // while a closed "Card_Expiring_1" is shown again.
        viewModel.banner.observe(viewLifecycleOwner){
            it ?: return@observe
            if(!it.platform) return@observe
            it.identifier ?: return@observe
            if(!it.isActive) return@observe
            if(!prefManager.getBoolean(it.identifier,true) &&
                !prefManager.getBoolean("unlockBanner",false) &&
                !it.identifier.contains("card_expiring",true)
            ) return@observe

            bind.layoutAdvert.ensureVisible()
            bind.layoutAdvert.background = ContextCompat.getDrawable(requireContext(), it.color.softColorRes)
            bind.imgIcon.isGone = it.iconUrl == null
            // The SVG loader is chosen when the URL text contains ".svg". A null iconUrl becomes
            // the text "null", which goes to load, while the icon is already hidden by the line
            // above.
            if(it.iconUrl.toString().contains(".svg")) bind.imgIcon.loadSvg(it.iconUrl.toString()) else bind.imgIcon.load(it.iconUrl)
            bind.tvTitle.isGone = it.title == null
            bind.tvTitle.text = it.title
            bind.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), it.color.darkColorRes))
            bind.tvContent.text = it.message
            bind.tvContent.setTextColor(ContextCompat.getColor(requireContext(), it.color.darkColorRes))
            bind.btnValid.isGone = it.buttonUri == null
            bind.btnValid.text = it.buttonTitle
            bind.btnValid.setOutlined(false)
            // The when is exhaustive over BannerItem.Colors, so any new colour needs a branch here
            // to compile.
            bind.btnValid.setMainColor(
                when(it.color) {
                    BannerItem.Colors.RED -> R.color.negative
                    BannerItem.Colors.GREEN -> R.color.green_50
                    BannerItem.Colors.BLUE -> R.color.blue_50
                    BannerItem.Colors.PURPLE -> R.color.grape_80
                    BannerItem.Colors.ORANGE -> R.color.orange_premier
                    BannerItem.Colors.PINK -> R.color.pink_60
                }
            )

            // The button is hidden when there is no buttonUri. When a uri exists, it is opened
            // through handleDL.
            bind.btnValid.setOnDebouncedClickListener(onClick = { _ ->
                it.buttonUri?.let { uri -> handleDL(uri) }
            })

            bind.btnClose.setImageTintList(ContextCompat.getColorStateList(requireContext(),it.color.darkColorRes))
            bind.btnClose.setOnDebouncedClickListener(onClick = { _ ->
                // Remember the dismissal so this banner is not shown again
                prefManager.edit().putBoolean(it.identifier, false).apply()
                bind.layoutAdvert.isGone = true
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Delegates are set again on every resume because onSaveInstanceState clears them.
        adapter.delegate = this
        adapter.sourceType = SearchDetailFrom.Newsfeed

        selectAdapter.delegate = this
        selectAdapter.sourceType = SearchDetailFrom.MyPerimeters

        // tabPos takes priority over the view model's value. Selecting that tab fires
        // onTabSelected only when it differs from the current selection.
        tabPos?.let { selectViewModel.tabPos = it }
        bind.tabsFeeds.getTabAt(selectViewModel.tabPos)?.select()
        // The label of tab 1 depends on the Premier status at each resume.
        bind.tabsFeeds.getTabAt(1)?.text = if(dataHolder().currentUser.isPremierUser) "Mon périmètre Premier" else "Mon périmètre"

        // The screen is reported on every resume, as well as on each tab change.
        val screenName = if (bind.tabsFeeds.selectedTabPosition == 0) "Newsfeed" else "Perimeter"
        matomoTracker.screen(screenName)
        AirShipTracker().screen(screenName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Cleared before the state is saved, so the adapters stop calling back into this fragment.
        // onResume sets them again.
        adapter.delegate = null
        selectAdapter.delegate = null
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Keeps the visible tab so that onResume and the next onCreateView restore it.
        tabPos = bind.tabsFeeds.selectedTabPosition
        selectViewModel.tabPos = bind.tabsFeeds.selectedTabPosition
    }

    override fun onPause() {
        super.onPause()
        // Forces both fetching flags off, so the spinner is not restored as on when this fragment
        // comes back.
        selectViewModel.isFetchingSelections.value = false
        viewModel.fetching.value = false
    }

    override fun onDestroy() {
        // Runs before super.onDestroy and before the binding is released, because it needs the
        // view.
        bind.newsfeedRecyclerView.clearOnScrollListeners()
        scrollDelegate = null
        super.onDestroy()
        _bind = null
    }

    override fun onMatomo(category: String,action: String?, name: String?) {
        // The event category comes from the selected tab, not from the category argument. A
        // missing action becomes "title_empty" and a missing name becomes "Click".
        matomoTracker.trackEvent(
            if (bind.tabsFeeds.selectedTabPosition == 0) "Newsfeed" else "Perimeter",
            action?: "title_empty",
            name?: "Click",
        )
    }

    /**
     * Reloads only the adapter of the visible tab.
     */
    override fun refresh() {
        if(bind.tabsFeeds.selectedTabPosition == 0) adapter.refresh() else selectAdapter.refresh()
    }

    /**
     * Re-arms the newsfeed spinner, resets the view model's fetch state and then reloads the
     * paging data.
     */
    private fun resetNewsFeed() {
        firstFetchFeed = true
        viewModel.resetFetch(true)
        adapter.refresh()
    }

    /**
     * Unlike resetNewsFeed, this does not reset any view model state. It only re-arms the spinner
     * and reloads.
     */
    fun resetSubFeed() {
        firstFetchPerim = true
        selectAdapter.refresh()
    }

    override fun onAnswer(channelId: Long) {
        startActivity(NavigatorActivity.newIntent(requireActivity(),
            MessagingFragment.Companion.ToDestWithId(channelId)))
    }

    override fun onContactClick(searchId: Long) {
        // The source string sent to the view model depends on the visible tab. Results and errors
        // are handled the same way as in actResOpenModal.
        viewModel.messagingInitializationFetch(
            searchId = searchId,
            source = if (bind.tabsFeeds.selectedTabPosition == 0) "newsfeed" else "selection_searches",
            onSucces = { res ->
                if (res is Long) startActivity(NavigatorActivity.newIntent(requireActivity(), MessagingFragment.Companion.ToDestWithId(res)))
                if (res is MessagingItem) startActivity(NavigatorActivity.newIntent(requireActivity(), MessagingFragment.Companion.ToDestWithMessage(res)))
            },
            onError = {
                if (_bind != null) {
                    it.showErrorForMessaging(bind.root, searchId, null, "Ce voisins")
                }
            }
        )
    }

    override fun onOfferorClick(userId: Long, categoryId: Int, searchId: Long, neighborList: List<Long>) {
        // The search id is passed on as text, paired with "newsfeed_private_search".
        val searchIdString = searchId.toString()

        startActivity(
            NavigatorActivity.newIntent(
                requireContext(),
                MultipleProfileForPostSearchDestination(
                    userId,
                    ProfileData(null, 0, true, null, false, categoryId, "newsfeed_private_search" to searchIdString, null, false, null,false),
                    neighborList.map {
                        // Each neighbour id becomes a relation that carries only that user id, set
                        // on an empty header entity.
                        SearchRelation(
                            UserHeaderItem.UserHeaderViewEntity.empty().apply { this.userId = it },
                            emptyList(), -1L, null, null, null, null
                        )
                    }
                )
            )
        )
    }

    override fun onConvert() {
        // When the view model hands back the selection, a Premier conversion is opened for it.
        // Because the screen is launched through actResult, an accepted result reloads the
        // selections list.
        selectViewModel.convert {
            actResult.launch(
                SubscriptionsActivity.updateSelection(
                    context = requireContext(),
                    selectionFragData = SubscriptionsFragment.Companion.SubscriptionsFragData(
                        selectionType = Selection.Type.Premier,
                        selectionId = it.id.toLong(),
                        chargebeeSubscriptionId = it.chargebeeSubscriptionId,
                        convert = true,
                    )
                )
            )
        }
    }

    /**
     * Every branch except EmptyFilter goes through actResult, so returning with an accepted result
     * reloads the selections list. EmptyType values not listed do nothing.
     */
    override fun onSeeMore(type: EmptyType) {
        when(type){
            EmptyType.NoSub -> actResult.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    OfferMyServicesDestination(false, 1),
                ))
            EmptyType.EmptyFilter -> {
                // Clears the filter and reloads, so the list is fetched again without filtering.
                selectViewModel.filter = SelectionFilter.All
                selectAdapter.refresh()
            }
            EmptyType.EmptyResults -> {
                // Pro users who are not Premier go to the services offer. Everyone else goes to
                // perimeter management.
                if(dataHolder().currentUser.pro.isPro && !dataHolder().currentUser.isPremierUser) actResult.launch(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        OfferMyServicesDestination(false, 1),
                    )
                )
                else actResult.launch(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        ManagePerimetersDestination,
                    )
                )
            }
            else -> {}
        }
    }

    override fun onOpenLegalFramework(searchId: Long) {
        // Launched through actResOpenModal, so a "searchId" in the result starts the messaging
        // flow for that search.
        actResOpenModal.launch(
            NavigatorActivity.newIntent(
                requireContext(),
                LegalFrameworkDestination(
                    null,
                    null,
                    LegalFrameworkFrom.SearchRight,
                    searchId
                )
            )
        )
    }

    override fun onOpenBooster() {
        startActivity(
            NavigatorActivity.newIntent(
                requireContext(),
                BoosterInfoDestination(fromWhichAction.BASIC_SUBSCRIBE)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Restarts these collectors whenever the view lifecycle reaches CREATED again, and
            // cancels them when the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch{
                    // Each emission reloads the newsfeed adapter, not the selections adapter, and
                    // clears the "hasUnreadMessages" flag in the shared data holder.
                    selectViewModel.slRefreshCounter.collectLatest {
                        adapter.refresh()
                        dataHolder().bbMap["hasUnreadMessages"] = false
                    }
                }

                launch {
                    // Drives the spinner from the selections load state whichever tab is visible.
                    // The newsfeed collector below writes the same spinner.
                    selectAdapter.loadStateFlow.collectLatest {
                        bind.swipeRefreshWelcome.isRefreshing = it.refresh is LoadState.Loading
                    }
                }

                launch {
                    adapter.loadRetryStateFlow.collectLatest {
                        if (it) adapter.retry()
                    }
                }

                launch {
                    // The first error found is used, checking append, then prepend, then refresh.
                    // Example: an append error whose CallError carries api code 500 asks the view
                    // model to retry. A refresh error with code 404, or an error that is not a
                    // CallError, changes nothing.
                    adapter.loadStateFlow.collectLatest { loadStates ->
                        val errorState = loadStates.append as? LoadState.Error
                            ?: loadStates.prepend as? LoadState.Error
                            ?: loadStates.refresh as? LoadState.Error
                        errorState?.let {
                            val cause = it.error as? CallError
                            if (cause?.apiError?.code == 500) viewModel.retryPaging()
                        }
                        bind.swipeRefreshWelcome.isRefreshing = loadStates.refresh is LoadState.Loading
                    }
                }
            }
        }

        observeOnCreate {
            // collectLatest drops any submit still running when a newer PagingData arrives.
            viewModel.nfItems.collectLatest {
                adapter.submitData(it)
            }
        }

        observeOnCreate {
            selectViewModel.slItems.collectLatest {
                selectAdapter.submitData(it)
            }
        }

        object : PagingStateObserver(selectAdapter.loadStateFlow){
            override fun notLoading() {}
            override fun loading() {}
            /**
             * Stops the spinner, and shows the API error title as a toast when it is not blank.
             */
            override fun onError(error: CallError) {
                bind.swipeRefreshWelcome.isRefreshing = false
                error.apiError?.title?.let {
                    if (it.isNotBlank()) PimpMyToast(requireContext()).redTopToast(error.apiError!!.title)
                }
            }
        }

        bind.newsfeedRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        // The newsfeed adapter is attached first. The tab selection in onResume swaps in the
        // selections adapter when tab 1 is chosen.
        bind.newsfeedRecyclerView.adapter = adapter.withLoadStateFooter(loadStateFooter)

        bind.swipeRefreshWelcome.setOnRefreshListener {
            if(bind.tabsFeeds.selectedTabPosition == 0) resetNewsFeed() else resetSubFeed()
        }

        // Clears existing listeners first, so only one BottomReachedScrollListener is attached
        // even if this runs again.
        bind.newsfeedRecyclerView.clearOnScrollListeners()
        bind.newsfeedRecyclerView.addOnScrollListener(BottomReachedScrollListener())

        bind.imgGoUp.setOnDebouncedClickListener(onClick = { goOnTop() })

        if(dataHolder().currentUser.pro.isPro) bind.imgGoUp.setImageResource(R.drawable.ic_logo_eltetra_pro)

        // Page 0 means the activity-scoped view model has not loaded the newsfeed yet. A null
        // currentPage means the same for selections. Only then is a first load started here.
        if(viewModel.page == 0) {
            bind.swipeRefreshWelcome.isRefreshing = true
            adapter.refresh()
        }

        if(selectViewModel.currentPage == null) selectAdapter.refresh()
    }

    fun goOnTop() {
        // Example: with item 45 as the first visible item, the list jumps straight to the top;
        // with item 12, it scrolls there smoothly. In both cases the app bar then collapses with
        // an animation.
        if (isOnTop.not()) {
            val linearLayoutManager = bind.newsfeedRecyclerView.layoutManager as LinearLayoutManager
            if (linearLayoutManager.findFirstVisibleItemPosition() > 30) {
                linearLayoutManager.scrollToPosition(0)
            } else {
                linearLayoutManager.smoothScrollToPosition(bind.newsfeedRecyclerView, null, 0)
            }
            bind.appbar.setExpanded(false, true)
        }
    }

    /**
     * A bare view holder with no behaviour of its own.
     */
    class LoadingHoler(view: View) : RecyclerView.ViewHolder(view)

    internal fun handleDL(uri: Uri) {
        /**
         * A null result from the resolver, or a detached fragment with no context, does nothing. A
         * link the resolver does not know is opened as a web page from the uri carried by the
         * exception.
         */
        try {
            DeeplinkResolver.resolveDL(uri)?.let { context?.goTo(it) }
        } catch (e: UnknownDeeplinkException) {
            openWebPage(e.uri)
        }
    }

    fun changeTabPos(tabPos : Int){
        // If an UninitializedPropertyAccessException is thrown, the position is kept in
        // forceTabPos and applied at the end of onCreateView.
        try {
            this.tabPos = tabPos
            selectViewModel.tabPos = tabPos
            bind.tabsFeeds.getTabAt(tabPos)?.select()
        } catch (e : UninitializedPropertyAccessException){
            forceTabPos = tabPos
        }
    }

    private fun changeTabColor(pos : Int){
        tabPos = pos
        selectViewModel.tabPos = pos
        // Writes the tab to preferences on every call, for every user. getSelectedTab reads it
        // back only for Premier users.
        prefManager.edit().putInt("NF_SelectedTab", pos).apply()
        when(pos){
            0 -> {
                bind.tabsFeeds.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(),R.color.text_color_primary))
                bind.tabsFeeds.setTabTextColors(ContextCompat.getColor(requireContext(),R.color.text_color_primary),
                    ContextCompat.getColor(requireContext(),R.color.text_color_primary))

                // The spinner is shown for the newsfeed only while it is fetching and its
                // first-fetch flag is still set.
                bind.swipeRefreshWelcome.isRefreshing = viewModel.fetching.value && firstFetchFeed
            }
            1 -> {
                // Premier users get the orange indicator and orange selected text on tab 1. Other
                // users keep the primary text colour.
                if(dataHolder().currentUser.isPremierUser){
                    bind.tabsFeeds.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(),R.color.orange_premier))
                    bind.tabsFeeds.setTabTextColors(ContextCompat.getColor(requireContext(),R.color.text_color_primary),
                        ContextCompat.getColor(requireContext(),R.color.orange_premier))
                }
                else{
                    bind.tabsFeeds.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(),R.color.text_color_primary))
                    bind.tabsFeeds.setTabTextColors(ContextCompat.getColor(requireContext(),R.color.text_color_primary),
                        ContextCompat.getColor(requireContext(),R.color.text_color_primary))
                }

                bind.swipeRefreshWelcome.isRefreshing = selectViewModel.isFetchingSelections.value && firstFetchPerim
            }
        }
    }

    inner class BottomReachedScrollListener() : RecyclerView.OnScrollListener() {

        var enabled : Boolean = true

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Runs before the enabled check, so the delegate hears every scroll. A positive dy is
            // reported as Top, and zero or negative as Bottom.
            scrollDelegate?.onScroll(if(dy > 0 ) AdapterScrollDelegate.ScrollDirection.Top else AdapterScrollDelegate.ScrollDirection.Bottom)
            super .onScrolled(recyclerView, dx, dy)

            if(!enabled) return

            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

            // The list counts as at the top only when item 0 is the first visible item.
            isOnTop = linearLayoutManager.findFirstVisibleItemPosition() == 0
        }
    }

    companion object{
        fun create(): NewsfeedFragment = NewsfeedFragment()

        /**
         * Returns the saved tab, defaulting to 0, for Premier users. All other users always get 0.
         */
        fun getSelectedTab(context: Context): Int {
            return if(dataHolder().currentUser.isPremierUser) PreferenceManager.getDefaultSharedPreferences(context).getInt("NF_SelectedTab", 0)
            else 0
        }
    }
}
