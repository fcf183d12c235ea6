/*
 * Loads recommended users for a search, lets the screen recommend one of them, and filters that
 * list by name. fetchFav fills userList, and both postRecommend and sortUser read whatever it last
 * holds, so they depend on a successful fetch. postRecommend marks the chosen user in that list
 * and reports the result on postResult, while sortUser emits its filtered copy on sortedUser.
 * Flags drop repeat calls while a fetch or post is still running.
 */
package talmeno.ilokyou.fragment.social.recommend

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.SearchApi
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems.NeighborTrendList.NeighborTrendItem
import talmeno.ilokyou.util.extensions.removeAccents

@HiltViewModel
class RecommendViewModel @Inject constructor(
        private val api: SearchApi, private val matomoTracker: MatomoTracker
) : CoroutineViewModel() {

    val userList = MutableStateFlow<UiState<List<NeighborTrendItem>>>(UiState.Loading)
    var postResult = Channel<UiState<NeighborTrendItem?>>()
    var sortedUser = Channel<List<NeighborTrendItem>>()
    /**
     * Set before launching and cleared in finally, so a fetchFav call made while a request runs is
     * dropped, not queued.
     */
    private var isFetching = false
    private var posting = false

    fun fetchFav(searchId: Long) {
        if (isFetching) {
            return
        }

        userList.value = UiState.Loading

        isFetching = true
        uiScope.launch {
            try {
                val list = api.getRecommendations(searchId)
                userList.value = UiState.Success(list)
            } catch (e: CallError) {
                Timber.e(e)
                userList.value = UiState.Error(e)
            } finally {
                isFetching = false
            }
        }
    }

    fun postRecommend(searchId: Long, contactId: Long) {
        if (posting) {
            return
        }

        posting = true
        uiScope.launch {
            matomoTracker.trackEvent("Newsfeed", "Recommend", "Offerer")
            // Channel() is rendezvous by default, so each send suspends until a collector receives
            // it.
            postResult.send(UiState.Loading)
            try {
                api.postRecommendations(searchId, contactId)

                // If the list never loaded successfully, item stays null and Success(null) is
                // sent.
                val list = (userList.value as? UiState.Success)?.data
                val item = list?.find { it.userId == contactId }
                item?.isRecommended = true
                if (list != null) userList.value = UiState.Success(list)

                postResult.send(UiState.Success(item))
            } catch (e: CallError) {
                Timber.e(e)
                postResult.send(UiState.Error(e))
            } finally {
                posting = false
            }
        }
    }

    // Keeps only users whose name contains every word of the query, then sorts them
    fun sortUser(query: String?) {
        uiScope.launch {
            // A blank query sends the whole list unfiltered and unsorted, or nothing if the list
            // isn't loaded.
            if (query.isNullOrBlank()) {
                (userList.value as? UiState.Success)?.data?.let { sortedUser.send(it) }
            } else {
                // Splitting on single spaces turns a double space into an empty word, which every
                // name contains.
                val arrQuery = query.trim().split(" ")

                val listFav = mutableListOf<NeighborTrendItem>()
                if (userList.value is UiState.Success) {
                    listFav.addAll((userList.value as UiState.Success).data)
                }
                var resultList: List<NeighborTrendItem>

                // Each word narrows listFav further, matching case- and accent-insensitively; "an
                // le" keeps names containing both.
                for (key in arrQuery) {
                    resultList =
                            listFav.filter { item ->
                                removeAccents(item.headerItem.userName).contains(removeAccents(key), true)
                            }
                    listFav.clear()
                    listFav.addAll(resultList)
                }

                // Booleans compare false before true, so users not boosted today come first, then
                // by name.
                resultList =
                        listFav.sortedWith(
                                compareBy({ item -> item.isBoosterToday }, { item -> item.headerItem.userName })
                        )
                sortedUser.send(resultList)
            }
        }
    }
}
