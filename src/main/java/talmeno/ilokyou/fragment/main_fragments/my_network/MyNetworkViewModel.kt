/*
 * Backs a network screen: a paged feed of mixed elements plus search autocompletion, search
 * history and neighbour service trends. The Pager drives the inner paging source, which calls the
 * API with the currently selected address and maps each returned feed model to a display item. The
 * search and trend methods write their results into LiveData on the UI scope, and a per-operation
 * busy flag drops calls made while one is still running. History additions and deletions go
 * straight to the API on IO coroutines and are not written into searchHistory here.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MyNetworkApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.address.AddressModel
import talmeno.ilokyou.entity.newsfeed_items.MyNetworkAutocompletionItem
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.av_information.MyFid
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.my_favorite.MyFavorite
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.neighbor_trend.NeighborTrend
import talmeno.ilokyou.fragment.main_fragments.elements.my_network.parent_categories.ParentCategories
import talmeno.ilokyou.fragment.main_fragments.elements.no_result.NoResultFilter

@HiltViewModel
class MyNetworkViewModel @Inject constructor(
    private val myNetworkApi: MyNetworkApi
) : CoroutineViewModel() {


    /**
     * Starts as an empty list, while history and trends start as null so that "not loaded yet" can
     * be told apart.
     */
    val searchAutocompletion = MutableLiveData<List<MyNetworkAutocompletionItem>>(listOf())
    val searchHistory = MutableLiveData<List<MyNetworkAutocompletionItem>?>(null)

    val searchServiceTrend = MutableLiveData<List<MyNetworkAutocompletionItem>?>(null)

    private var searchHistoryFetching = false
    private var neighborsTrendFetching = false
    private var searching = false
    var needRefreshFav = false
    /**
     * Read by the paging source on every load, so a new address is used from the next refresh
     * onward.
     */
    var addressSelected: AddressModel = AddressModel("")


    /**
     * Three items per page with no placeholders; cachedIn keeps already loaded pages for new
     * collectors while the view model lives.
     */
    val items = Pager(
        config = PagingConfig(
            pageSize = 3,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { MyNetworkPagingSource(myNetworkApi) }
    ).flow.cachedIn(viewModelScope)

    val shareUrlLD = MutableLiveData<String>()

    inner class MyNetworkPagingSource(
        private val myNetworkApi: MyNetworkApi
    ) : PagingSource<String, Item>() {
        // Returning null makes every refresh start again from the first page, whose key is null.
        override fun getRefreshKey(state: PagingState<String, Item>): String? {
            return null
        }

        override suspend fun load(params: LoadParams<String>): LoadResult<String, Item> {
            return try {
                // params.key is null for the first page and is otherwise the cursor taken from the
                // previous response's meta.
                val response = myNetworkApi.getElements(
                    params.key,
                    addressSelected,
                )
                val items = mutableListOf<Item>()
                val data = response.data
                // A null data list gives a single NoResultFilter item, while an empty list gives
                // no items at all.
                if((data) != null) for (item in data)
                {
                    when (item) {
                        is NewsfeedItems.ParentCategoriesModel -> {
                            items.add(ParentCategories(item))
                        }
                        is NewsfeedItems.MyNetworkFavoriteList -> {
                            items += MyFavorite(item)
                        }
                        is NewsfeedItems.NeighborTrendList -> {
                            // Empty trend lists are dropped so that no empty section is shown.
                            if (item.items.isNotEmpty())
                                items += NeighborTrend(item)
                        }
                        is NewsfeedItems.MyNetworkFid -> {
                            items.add(MyFid())
                        }
                        else -> {}
                    }
                }
                else items.add(NoResultFilter())

                // Only the first non-null share URL is kept, and later pages never overwrite it.
                shareUrlLD.value?: run{ shareUrlLD.value = response.meta?.second}

                LoadResult.Page(
                    data = items.toList(),
                    prevKey = params.key,
                    nextKey =  if (data?.isNotEmpty() == true) response.meta?.first else null
                )
            } catch (e: CallError) {
                // Only CallError becomes a load error that the adapter can retry; other exceptions
                // are not caught here.
                LoadResult.Error(e)
            }
        }
    }

    fun searchAutoCompletion(queryType: String, queryString: String) {
        // A call made while a request is still in flight is dropped rather than queued, so its
        // query is lost.
        if(searching) return
        searching = true

        uiScope.launch {
            try {
                searchAutocompletion.value = myNetworkApi.getSearchAutoCompletion(queryType, queryString)
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                searching = false
            }
        }
    }

    fun addSearchHistory(search: MyNetworkAutocompletionItem) {
        CoroutineScope(Dispatchers.IO).launch {
            // An existing entry counts as a duplicate when both its context and its text match.
            val item  = searchHistory.value?.firstOrNull{ it.searchResultContext == search.searchResultContext && it.searchResultText == search.searchResultText}
            item?.let {
                // Deleting the duplicate before adding it again moves that search to the newest
                // position instead of storing it twice.
                deleteSearchHistory(it)
            }
            // Once the history holds 5 entries, drop the last one before adding
            if(item == null && (searchHistory.value?.size ?: 0) >= 5) {
                myNetworkApi.deleteSearchMyNetworkHistory(searchHistory.value?.last()!!)
            }
            myNetworkApi.addSearchMyNetwrokHistory(search)
        }
    }

    fun deleteSearchHistory(search: MyNetworkAutocompletionItem) {
        CoroutineScope(Dispatchers.IO).launch {
            myNetworkApi.deleteSearchMyNetworkHistory(search)
        }
    }

    fun neighborsTrendFetch() {
        if(neighborsTrendFetching) return
        neighborsTrendFetching = true

        uiScope.launch {
            try {
                // Trends are fetched only once per view model, so a non-empty cached list skips
                // the network call.
                searchServiceTrend.value?.let {
                    if (it.isNotEmpty())
                        return@launch
                }
                searchServiceTrend.value = myNetworkApi.getNeighborsServiceTrends()
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                neighborsTrendFetching = false
            }
        }
    }

    fun searchHistoryFetch() {
         if(searchHistoryFetching) return
         searchHistoryFetching = true

        uiScope.launch {
            try {
                // Every emission from the flow replaces the history in reversed order, and the
                // busy flag clears only when collection ends.
                myNetworkApi.getMyNetworkSearchHistory()
                    .collect { searchHistory.value = it.reversed()}
                } catch (e: CallError) {
                    Timber.e(e)
                } finally {
                    searchHistoryFetching = false
                }
            }


    }
}
