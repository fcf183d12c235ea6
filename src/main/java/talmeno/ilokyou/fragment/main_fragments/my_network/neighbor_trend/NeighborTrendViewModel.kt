/*
 * Backs a paged neighbor search: fetch() builds a request from the filter fields (slug or id, pro,
 * favorite, available-now, sort, address coordinates) and appends each returned page to result,
 * skipping users already listed. The page counter and fetchFinished drive paging, and reset()
 * starts over by cancelling the running job, clearing the list and fetching page 1. selectedUser
 * holds picked users, and fetch marks matching returned items as selected. Autocompletion, service
 * trends and search history load separately, each guarded by its own busy flag so repeat calls are
 * dropped while one runs.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MyNetworkApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.address.AddressModel
import talmeno.ilokyou.entity.newsfeed_items.MyNetworkAutocompletionItem
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.search.create_search.CreateSearchFDestination
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

@HiltViewModel
class NeighborTrendViewModel @Inject constructor(
    private val api: MyNetworkApi
) : CoroutineViewModel() {

    /**
     * Running page request; fetch checks it to avoid overlapping requests and reset cancels it.
     */
    private var fetching: Job? = null
    /**
     * Set when a page returns no items, after which fetch returns early until reset clears it.
     */
    private var fetchFinished = false
    private var searching = false
    /**
     * Next page to request; it advances only after a successful response, and only page 1 calls
     * onSuccess and sets shareUrl.
     */
    private var page = 1

    private var searchHistoryFetching = false
    private var neighborsTrendFetching = false

    var onlyPro = false
    var onlyFavorite = false
    /**
     * Read both when building the request and when getSelectedUser filters the picked users.
     */
    var onlyAvailableNow = NonNullLiveData(false)

    var sortBy = NeighborTrendSortByBts.SortOfferByEnum.Date

    /**
     * When non-empty it is sent as categoriesIdOrSlug instead of id.
     */
    var slug = ""
    var id = -1
    var shareUrl = ""
    var categoryId = -1
    var addressSelected = AddressModel("")

    /**
     * Holds items from all pages; it is mutated in place and then notifyDataChanged is called.
     */
    val result = NonNullLiveData<MutableList<NewsfeedItems.TrendItem>>(arrayListOf())
    val searchAutocompletion = MutableLiveData<List<MyNetworkAutocompletionItem>>(emptyList())
    val searchHistory = MutableLiveData<List<MyNetworkAutocompletionItem>?>(null)

    val searchServiceTrend = MutableLiveData<List<MyNetworkAutocompletionItem>?>(null)

    val selectedUser = NonNullLiveData<MutableList<CreateSearchFDestination.UserInfo>>(arrayListOf())

    fun addSelectedUser(item: NewsfeedItems.NeighborTrendList.NeighborTrendItem,
                        onSuccess: () -> Unit) {
        val users = selectedUser.value
        // Users are matched by the id from toCreateSearchItem, so an already selected user is
        // ignored and onSuccess is not called. Reassigning the same list to value notifies
        // observers.
        users.find { it.id == item.toCreateSearchItem().id } ?: run {
            users.add(item.toCreateSearchItem())
            selectedUser.value = users
            onSuccess()
        }
    }

    fun unselectUser(item: NewsfeedItems.NeighborTrendList.NeighborTrendItem) {
        val users = selectedUser.value
        val itemToRemove = users.find { it.id == item.toCreateSearchItem().id }

        itemToRemove?.let {
            users.remove(itemToRemove)
            selectedUser.value = users
        }
    }


    /**
     * Returns a new list, leaving out users whose isAvailableNow is false while onlyAvailableNow
     * is true.
     */
    fun getSelectedUser(): MutableList<CreateSearchFDestination.UserInfo> {
        val list = mutableListOf<CreateSearchFDestination.UserInfo>()
        selectedUser.value.forEach { user ->
            if (onlyAvailableNow.value && !user.isAvailableNow) {
                return@forEach
            }
            list.add(user)
        }
        return list
    }

    fun addSearchHistory(search: MyNetworkAutocompletionItem) {
        CoroutineScope(Dispatchers.IO).launch {
            // An entry with the same context and text is deleted first, so adding it again moves
            // it rather than duplicating it. Otherwise, when the list already has 5 or more
            // entries, its last entry is deleted before the add.
            val item = searchHistory.value?.firstOrNull { it.searchResultContext == search.searchResultContext && it.searchResultText == search.searchResultText }
            item?.let { deleteSearchHistory(it) }
            searchHistory.value?.let { if (item == null && it.size >= 5) api.deleteSearchMyNetworkHistory(it.last()) }
            api.addSearchMyNetwrokHistory(search)
        }
    }

    fun deleteSearchHistory(search: MyNetworkAutocompletionItem) {
        CoroutineScope(Dispatchers.IO).launch {
            api.deleteSearchMyNetworkHistory(search)
        }
    }

    fun reset(
        searchValue: String?,
        onSuccess: ((info: NewsfeedItems.NeighborSearchResult) -> Unit),
        onError: (() -> Unit)
    ) {
        // Cancelling comes first because fetch returns early while the old job is still active,
        // and the old job could otherwise append stale items after the clear.
        fetching?.cancel()
        result.value.clear()
        page = 1
        fetchFinished = false
        fetch(searchValue, onSuccess, onError)
    }

    fun fetch(
        searchValue: String? = null,
        onSuccess: (info: NewsfeedItems.NeighborSearchResult) -> Unit,
        onError: () -> Unit,
    ) {
        // A call is ignored while a request runs or after an empty page. A failed call can be
        // retried; reset() cancels the running request and clears fetchFinished.
        if (fetching?.isActive == true || fetchFinished) return

        fetching = uiScope.launch {
            try {
                val searchModel = SearchNeighborModel(
                    categoriesIdOrSlug = slug.ifEmpty { id },
                    proStatus = onlyPro,
                    onlyFavorite = onlyFavorite,
                    onlyAvailableNow = onlyAvailableNow.value,
                    page = page,
                    searchValue = searchValue,
                    sortBy = sortBy.apiValue,
                    latitude = addressSelected.address?.latitude,
                    longitude = addressSelected.address?.longitude

                )
                val resizedResult = api.getSearchNeighborsResult(searchModel)

                // Updated from every page, not only the first.
                categoryId = resizedResult.categoryId
                if (page == 1) {
                    this@NeighborTrendViewModel.shareUrl = resizedResult.shareUrl
                    onSuccess(resizedResult)
                }

                fetchFinished = resizedResult.items.isEmpty()

                // For each selected user, the first returned item with a matching userId gets
                // isSelected set. The Int id is widened to Long for the comparison.
                selectedUser.value.forEach { user ->
                    (resizedResult.items.firstOrNull { user.id.toLong() == (it as? NewsfeedItems.NeighborTrendList.NeighborTrendItem)?.userId } as? NewsfeedItems.NeighborTrendList.NeighborTrendItem)?.isSelected =
                        true
                }

                // Trend items whose userId already appears in result are dropped, while items of
                // other types are always kept.
                val newItems = resizedResult.items
                    .filterNot { s ->
                        s is NewsfeedItems.NeighborTrendList.NeighborTrendItem &&
                        result.value.filterIsInstance<NewsfeedItems.NeighborTrendList.NeighborTrendItem>()
                            .any { newItem -> newItem.userId == s.userId }
                    }

                // Advances even when every item on the page was a duplicate.
                page++
                result.value.addAll(newItems)
                result.notifyDataChanged()
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            }
        }
    }

    /**
     * Returns the item after userId and prefetches near the end of the list. For example, with 25
     * users and the user at index 15, 15 >= 15 triggers fetch with no-op callbacks and index 16 is
     * returned. An unknown userId gives index -1, so the first item is returned.
     */
    fun getNextUserId(userId: Long): NewsfeedItems.NeighborTrendList.NeighborTrendItem? {
        val listUser =
            result.value.filterIsInstance<NewsfeedItems.NeighborTrendList.NeighborTrendItem>()
        if (listUser.isEmpty()) return null
        val userIndex = listUser.indexOfFirst { it.userId == userId }
        // Load the next page when close to the end of the list
        if (userIndex >= listUser.size - 10) fetch(
            onSuccess = {
            },
            onError = {})
        return listUser.getOrNull(userIndex + 1)
    }

    fun getPreviousUserId(userId: Long): NewsfeedItems.NeighborTrendList.NeighborTrendItem? {
        val listUser =
            result.value.filterIsInstance<NewsfeedItems.NeighborTrendList.NeighborTrendItem>()
        if (listUser.isEmpty()) return null
        val userIndex = listUser.indexOfFirst { it.userId == userId }
        // Returns null for the first user. An unknown userId gives getOrNull(-2), which is also
        // null.
        return listUser.getOrNull(userIndex - 1)
    }

    fun searchAutoCompletion(queryType: String, queryString: String) {
        // A call made while a request is running is dropped, not queued.
        if (searching) return
        searching = true
        uiScope.launch {
            try {
                val searchAutocompletionList =
                    api.getSearchAutoCompletion(queryType, queryString)
                searchAutocompletion.value = searchAutocompletionList
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                searching = false
            }
        }
    }

    fun neighborsTrendFetch() {
        if (neighborsTrendFetching) return
        neighborsTrendFetching = true
        uiScope.launch {
            try {
                // The trends are fetched only while the stored list is null or empty, so later
                // calls just clear the busy flag.
                if (searchServiceTrend.value.isNullOrEmpty()) {
                    val serviceTrendList =
                        api.getNeighborsServiceTrends()
                    searchServiceTrend.value = serviceTrendList

                }
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                neighborsTrendFetching = false
            }
        }
    }

    fun searchHistoryFetch() {
        if (searchHistoryFetching) return
        searchHistoryFetching = true
        uiScope.launch {
            try {
                val searchHistoryFlow = api.getMyNetworkSearchHistory()
                // Each emission replaces the history with the reversed list. The busy flag stays
                // set until the flow completes or fails.
                searchHistoryFlow.collect {
                    searchHistory.value = it.reversed()
                }
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                searchHistoryFetching = false
            }
        }
    }
}
