/*
 * Supplies the selections tab of the news feed: it fetches the user's perimeters to find the
 * Standard selection and detect Premier status, and pages perimeter search results into display
 * items. refreshSelectionsList updates ssSelection and the current user's Premier flag, and
 * SelectionPagingSource reads that flag when deciding what to load, so a refresh should run before
 * paging for the user state to be current. The paging source shares currentPage,
 * isSelectionFinished and filter with the enclosing view model. getRefreshKey resets the first two
 * whenever paging refreshes, so loading starts again from the first page.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed.selections

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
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
import talmeno.ilokyou.fragment.main_fragments.elements.edit_filter.EditSelect
import talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections.EmptyType
import talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections.NoResultSelectionsItem
import talmeno.ilokyou.fragment.main_fragments.elements.promotion_booster.PromotionBooster
import talmeno.ilokyou.fragment.main_fragments.elements.search.PrivateSearch
import talmeno.ilokyou.fragment.main_fragments.elements.search.Search
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

@HiltViewModel
class SelectionsViewModel @Inject constructor(
    private val subApi: SubscriptionsApi,
    private val selectionApi: SelectionsApi,
    private val store: PushHelper
) : CoroutineViewModel() {

    /**
     * Key of the page most recently requested, where null means the first page; load overwrites it
     * on every call and getRefreshKey clears it.
     */
    var currentPage: String? = null
    /**
     * Latches to true once a page after the first comes back empty, which then forces a null
     * nextKey on later loads; only getRefreshKey sets it back to false.
     */
    private var isSelectionFinished = false
    val isFetchingSelections = NonNullLiveData(false)

    val selections = MutableLiveData<List<Selection>>()
    val slRefreshCounter = MutableSharedFlow<Int>()

    /**
     * Calls success only if a Standard selection is held when checked; when none is held it starts
     * a refresh, but does not wait for it or call success again afterwards.
     */
    fun convert(success: (Selection) -> Unit) {
        if (ssSelection == null) refreshSelectionsList()
        ssSelection?.let(success)
    }

    private var refreshing = false
    private var ssSelection: Selection? = null
    var tabPos = 0

    var selectionType: Selection.Type = Selection.Type.Standard
    var filter: SelectionFilter = SelectionFilter.All
    private var remoteSelections = emptyArray<Selection>()

    /**
     * Calls made while a refresh is already running return at once, and their success callback is
     * dropped.
     */
    fun refreshSelectionsList(success: (() -> Unit)? = null) {
        if (refreshing) return
        refreshing = true
        uiScope.launch {
            try {
                this@SelectionsViewModel.remoteSelections =
                    subApi.getPerimeters().toTypedArray()

                // If several Standard selections arrive, the last one wins; a Premier entry marks
                // the current user as Premier and pushes the updated user to the device info
                // store.
                remoteSelections.forEach {
                    when (it.type) {
                        Selection.Type.Standard -> this@SelectionsViewModel.ssSelection = it
                        Selection.Type.Premier -> {
                            dataHolder().currentUser.isPremierUser = true
                            store.updateDeviceInfos(dataHolder().currentUser)
                        }
                        else -> {}
                    }
                }
                // Reached only when no CallError was thrown, so callers get no callback on
                // failure.
                success?.invoke()
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                // Runs on every exit path, including exceptions other than CallError, so the guard
                // never stays stuck on.
                refreshing = false
            }
        }
    }

    /**
     * Loads 30 items on the first request and 20 per page after that, fetching again when 15 items
     * remain; cachedIn keeps one shared stream for the view model's lifetime.
     */
    val slItems: Flow<PagingData<Item>> = Pager(
        PagingConfig(
            pageSize = 20,
            prefetchDistance = 15,
            enablePlaceholders = false,
            initialLoadSize = 30
        )
    ) {
        SelectionPagingSource(selectionApi)
    }.flow.cachedIn(viewModelScope)

    /**
     * An inner class so it can read filter and write the view model's paging state.
     */
    inner class SelectionPagingSource(private val selectionApi: SelectionsApi) :
        PagingSource<String, Item>() {

        override suspend fun load(params: LoadParams<String>): LoadResult<String, Item> {
            currentPage = params.key
            val result: MutableList<Item> = mutableListOf()
            var nextPage: String? = null
            try {
                // A Premier user gets one Premier empty-state item; nextPage stays null, so paging
                // stops after this page.
                if (dataHolder().currentUser.isPremierUser) {
                    result.add(
                        NoResultSelectionsItem(EmptyType.Premier)
                    )
                } else {
                    if (dataHolder().currentUser.hasPerimeter()) {
                        selectionApi.getPerimeterSearchesWithMeta(
                            currentPage, filter
                        ).let { perimetersResultModel ->
                            val empty = perimetersResultModel.items.isEmpty()
                            // An empty page leaves nextPage null, which ends paging even when the
                            // response carries a next key.
                            if (!empty) nextPage = perimetersResultModel.nextPage
                            // EditSelect heads the list only on the first page and only when that
                            // page has items. For example, a first page of 3 cards with next key
                            // "p2" yields EditSelect plus 3 items and nextKey "p2".
                            if (currentPage == null && perimetersResultModel.items.isNotEmpty()) {
                                result.add(
                                    EditSelect()
                                )
                            }
                            // For an empty first page the message depends on the filter: All gives
                            // EmptyResults, and any other filter gives EmptyFilter.
                            if (empty && currentPage == null) {
                                if (filter == SelectionFilter.All) {
                                    result.add(
                                        NoResultSelectionsItem(EmptyType.EmptyResults)
                                    )
                                } else {
                                    result.add(
                                        NoResultSelectionsItem(EmptyType.EmptyFilter)
                                    )
                                }
                            }
                            // Each feed item is mapped to its display element; item types not
                            // listed here are dropped.
                            for (item in perimetersResultModel.items) {
                                when (item) {
                                    is NewsfeedItems.SearchCard -> {
                                        result.add(
                                            Search(item)
                                        )
                                    }
                                    is NewsfeedItems.SelectionsConvertItem -> {
                                        result.add(
                                            ConvertToPremier()
                                        )
                                    }
                                    is NewsfeedItems.AdDemoProCardItem -> {
                                        result.add(
                                            AdProTools()
                                        )
                                    }
                                    is NewsfeedItems.BlogArticleCard -> {
                                        result.add(
                                            Blog(item)
                                        )
                                    }
                                    is NewsfeedItems.AlloFlashCard -> {
                                        result.add(
                                            AlloFlash(item)
                                        )
                                    }
                                    is NewsfeedItems.PrivateSearchCard -> {
                                        result.add(
                                            PrivateSearch(item)
                                        )
                                    }
                                    is NewsfeedItems.PromotionBooster -> {
                                        result.add(
                                            PromotionBooster()
                                        )
                                    }
                                    else -> {}
                                }
                            }
                            // In the example above, loading "p2" with no items sets this flag,
                            // which keeps nextKey null.
                            if (perimetersResultModel.items.isEmpty() && currentPage != null) {
                                isSelectionFinished = true
                            }
                        }
                    } else {
                        result.add(
                            NoResultSelectionsItem(EmptyType.NoSub)
                        )
                    }
                }
                isFetchingSelections.value = false
                return LoadResult.Page(
                    data = result,
                    prevKey = params.key,
                    nextKey = if (isSelectionFinished) null else nextPage
                )
            } catch (e: CallError) {
                Timber.e(e)
                isFetchingSelections.value = false
                // A failure on the first page shows the same empty-state item as an empty result,
                // with no next key, so the list does not show an error state; failures on later
                // pages surface as LoadResult.Error.
                if (currentPage == null) {
                    return if (filter == SelectionFilter.All) {
                        LoadResult.Page(
                            data = listOf(NoResultSelectionsItem(EmptyType.EmptyResults)),
                            prevKey = params.key,
                            nextKey = null
                        )
                    } else {
                        LoadResult.Page(
                            data = listOf(NoResultSelectionsItem(EmptyType.EmptyFilter)),
                            prevKey = params.key,
                            nextKey = null
                        )
                    }
                }
                return LoadResult.Error(e)
            }
        }

        // Returning null makes every refresh start again from the first page; clearing currentPage
        // and isSelectionFinished here lets a list that previously hit its end load further pages
        // again.
        override fun getRefreshKey(state: PagingState<String, Item>): String? {
            return null.also {
                currentPage = null
                isSelectionFinished = false
            }
        }
    }
}
