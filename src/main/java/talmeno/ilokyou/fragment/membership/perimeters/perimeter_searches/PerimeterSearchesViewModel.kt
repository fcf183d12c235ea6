/*
 * Loads the user's perimeter searches as a paged feed of UI items, and separately fetches
 * messaging initialization data and the user's perimeter selections. The Pager creates a
 * SelectionPagingSource that requests each page by its string key using the current filter. It
 * turns the returned newsfeed items into Item elements and adds empty-state items where needed.
 * The paging source shares currentPage, isSelectionFinished and filter with the outer view model.
 * refreshSelectionsList runs on its own and sets standardSelection and the premier flag.
 */
package talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.api.services.SelectionsApi
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.PushHelper
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ad_pro_tools.AdProTools
import talmeno.ilokyou.fragment.main_fragments.elements.allo_flash.AlloFlash
import talmeno.ilokyou.fragment.main_fragments.elements.blog.Blog
import talmeno.ilokyou.fragment.main_fragments.elements.convert_to_premier.ConvertToPremier
import talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections.EmptyType
import talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections.NoResultSelectionsItem
import talmeno.ilokyou.fragment.main_fragments.elements.promotion_booster.PromotionBooster
import talmeno.ilokyou.fragment.main_fragments.elements.search.PrivateSearch
import talmeno.ilokyou.fragment.main_fragments.elements.search.Search
import talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionFilter
import talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.model.PerimeterSearchesResultModel

@HiltViewModel
class PerimeterSearchesViewModel @Inject constructor(
    val messagingApi: MessagingApi,
    private val subApi: SubscriptionsApi,
    private val selectionApi: SelectionsApi,
    private val store: PushHelper
) : CoroutineViewModel() {

    companion object {
        /**
         * With these values the prefetch distance is 20 - 5 = 15 items, and the first load asks
         * for 20 * 3 / 2 = 30 items.
         */
        private const val PER_PAGE = 20
        private const val PRELOAD_MARGIN_PAGES = 5
    }

    /**
     * Holds the key of the latest load call. It is null while the first page loads.
     */
    var currentPage: String? = null
    /**
     * Set once a page after the first comes back empty, which ends paging. getRefreshKey clears it
     * again.
     */
    private var isSelectionFinished = false
    /**
     * Stops a second messaging fetch from starting while one is in flight. Such a call returns at
     * once and neither callback runs.
     */
    private var messagingInitializationFetching = false

    var standardSelection: Selection? = null
    /**
     * load reads this on every page, so a new value only applies to pages loaded after the change.
     */
    var filter: SelectionFilter = SelectionFilter.All

    fun messagingInitializationFetch(searchId: Long, onSucces: (response: Any?) -> Unit, onError: (err: CallError) -> Unit) {
        if (messagingInitializationFetching) return
        // invokeOnCompletion clears the flag whether the coroutine succeeds, catches a CallError
        // or is cancelled.
        messagingInitializationFetching = true
        uiScope.launch {
            try {
                val response = messagingApi.getMessagingInitialization(searchId, "perimeters_feed")
                onSucces(response)
            } catch (err: CallError) {
                Timber.e(err)
                onError(err)
            }
        }.invokeOnCompletion { messagingInitializationFetching = false }
    }

    private var remoteSelections: List<Selection> = listOf()
    private var refreshJob: Job? = null
    fun refreshSelectionsList() {
        // A call made while a refresh is running is dropped. The finally block nulls the job so a
        // later call can run.
        if (refreshJob != null) return
        refreshJob = uiScope.launch {
            try {
                remoteSelections = subApi.getPerimeters()
                // Null when no Standard selection is returned.
                standardSelection = remoteSelections.firstOrNull { it.type === Selection.Type.Standard }
                // Finding a Premier selection only ever sets isPremierUser to true, then pushes the
                // updated user to the device info.
                if (remoteSelections.any { it.type == Selection.Type.Premier }) {
                    dataHolder().currentUser.isPremierUser = true
                    store.updateDeviceInfos(dataHolder().currentUser)
                }
            } catch (err: CallError) {
                Timber.e(err)
            } finally {
                refreshJob = null
            }
        }
    }

    /**
     * Declared inner so it can write currentPage and isSelectionFinished and read filter on the
     * view model.
     */
    inner class SelectionPagingSource(private val selectionApi: SelectionsApi) : PagingSource<String, Item>() {
        /**
         * Always returns null, so every refresh restarts from the first page with the finished
         * flag cleared.
         */
        override fun getRefreshKey(state: PagingState<String, Item>): String? {
            isSelectionFinished = false
            return null
        }

        override suspend fun load(params: LoadParams<String>): LoadResult<String, Item> {
            currentPage = params.key
            val items: ArrayList<Item> = ArrayList()

            return try {
                // A user without a perimeter gets a single NoSub item and no next key, and no
                // request is made.
                if (!dataHolder().currentUser.hasPerimeter()) {
                    items.add(NoResultSelectionsItem(EmptyType.NoSub))
                    LoadResult.Page(items, params.key, null)
                } else {
                    val model: PerimeterSearchesResultModel = selectionApi.getPerimeterSearchesWithMeta(currentPage, filter)
                    // An empty page never passes on the server's next key.
                    val nextPage = if (model.items.isEmpty()) null else model.nextPage
                    // An empty first page shows EmptyResults under the All filter and EmptyFilter
                    // under any other filter.
                    if (model.items.isEmpty() && currentPage == null) {
                        if (filter == SelectionFilter.All)
                            items.add(NoResultSelectionsItem(EmptyType.EmptyResults))
                        else
                            items.add(NoResultSelectionsItem(EmptyType.EmptyFilter))
                    }
                    for (item in model.items) {
                        // Newsfeed item types not listed here are dropped from the page.
                        when (item) {
                            is NewsfeedItems.AdDemoProCardItem -> items.add(AdProTools())
                            is NewsfeedItems.SelectionsConvertItem -> items.add(ConvertToPremier())
                            is NewsfeedItems.SearchCard -> items.add(Search(item))
                            is NewsfeedItems.BlogArticleCard -> items.add(Blog(item))
                            is NewsfeedItems.AlloFlashCard -> items.add(AlloFlash(item))
                            is NewsfeedItems.PrivateSearchCard -> items.add(PrivateSearch(item))
                            is NewsfeedItems.PromotionBooster -> items.add(PromotionBooster())
                            else -> {}
                        }
                    }
                    if (model.items.isEmpty() && currentPage != null) {
                        isSelectionFinished = true
                    }
                    // For example, a second page with no items sets the flag, so the next key is
                    // null and paging stops.
                    LoadResult.Page(items, params.key, if (isSelectionFinished) null else nextPage)
                }
            } catch (err: CallError) {
                Timber.e(err)
                // A failed first page becomes an empty-state item page, so the list shows a
                // placeholder instead of an error. Failures on later pages return
                // LoadResult.Error.
                return if (currentPage == null) { // first page
                    if (filter == SelectionFilter.All)
                        LoadResult.Page(listOf(NoResultSelectionsItem(EmptyType.EmptyResults)), params.key, null)
                    else
                        LoadResult.Page(listOf(NoResultSelectionsItem(EmptyType.EmptyFilter)), params.key, null)
                } else {
                    LoadResult.Error(err)
                }
            }
        }
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them instead of
     * reloading.
     */
    val slItems: Flow<PagingData<Item>> = Pager(config = PagingConfig(
        pageSize = PER_PAGE,
        prefetchDistance = PER_PAGE-PRELOAD_MARGIN_PAGES,
        enablePlaceholders = false,
        initialLoadSize = PER_PAGE*3/2
    ), pagingSourceFactory = { SelectionPagingSource(selectionApi) }).flow.cachedIn(viewModelScope)
}
