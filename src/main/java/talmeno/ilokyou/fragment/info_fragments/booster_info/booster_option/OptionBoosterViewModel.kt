/*
 * Holds the state for the booster option screen: a single booster option info request exposed as a
 * UiState flow, and a paged stream of booster planning date strings. The info request is guarded
 * against overlapping calls by a flag that is cleared in finally. The pager creates a new paging
 * source for each generation. That source reads showPassedBooster at load time to choose past or
 * future dates, so a change to the flag applies from the next load or refresh.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option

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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.MembershipApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.subscription.BoosterOption
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoFragment

@HiltViewModel
class OptionBoosterViewModel @Inject constructor(private val membershipApi: MembershipApi) : CoroutineViewModel() {

    var subscriptionPremierId: Int? = null
    var subscriptionBoosterId: Int? = null
    var boosterType: BoosterInfoFragment.BoosterSubscriptionSelected? = null
    var isBoosted: Boolean? = null
    var showPassedBooster: Boolean = false
    private var fetching = false
    val boosterOptionInfo = MutableStateFlow<UiState<BoosterOption>>(UiState.Loading)
    /**
     * Returns at once while a request is in flight. Otherwise it resets the flow to Loading, then
     * publishes Success with the response, or Error on a CallError, which is also logged.
     */
    fun fetchBoosterOptionInfo() {
        if (fetching) {
            return
        }

        fetching = true
        boosterOptionInfo.value = UiState.Loading
        uiScope.launch {
            try {
                val resp = membershipApi.getBoosterOptionInfo()
                boosterOptionInfo.value = UiState.Success(resp)
            } catch (exception: CallError) {
                boosterOptionInfo.value = UiState.Error(exception)
                Timber.e(exception)
            } finally {
                fetching = false
            }
        }
    }

    /**
     * cachedIn keeps loaded pages shared across collectors for the ViewModel's lifetime. The page
     * size settings are not forwarded to getBoosterPlanning, which receives only the type text and
     * the page number.
     */
    val datesAvailableItems: Flow<PagingData<String>> = Pager(
        config = PagingConfig(
            pageSize = 15,
            prefetchDistance = 15,
            enablePlaceholders = false,
            initialLoadSize = 25
        ),
        pagingSourceFactory = {
            OptionBoosterPagingSource(membershipApi)
        }
    ).flow.cachedIn(viewModelScope)


    inner class OptionBoosterPagingSource(
        var api: MembershipApi,
    ) : PagingSource<Int, String>() {

        override suspend fun load(
            params: LoadParams<Int>
        ): LoadResult<Int, String> {
            return try {
                val page = params.key ?: 1

                val text = if (showPassedBooster) "past" else "future"

                val listResponse = api.getBoosterPlanning(text, page)

                // Page 1 has no previous key, and a null or empty list ends forward paging. For
                // example, page 3 returning items yields prevKey 2 and nextKey 4.
                LoadResult.Page(
                    listResponse,
                    if (page == 1) null else page.minus(1),
                    if (listResponse.isNullOrEmpty()) null else page.plus(1)
                )
            } catch (e: CallError) {
                LoadResult.Error(e)
            }
        }

        // A refresh always restarts from page 1, whatever the current scroll position.
        override fun getRefreshKey(state: PagingState<Int, String>): Int {
            return 1
        }
    }
}
