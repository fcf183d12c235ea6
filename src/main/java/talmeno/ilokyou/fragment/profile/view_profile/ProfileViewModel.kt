/*
 * Holds the state of a profile screen and makes its network calls. The state is the loaded user,
 * its meta, a set of screen flags and a paged history list. Each call method has its own boolean
 * guard, so a repeat call made while one is running returns at once. Each call runs on uiScope,
 * reports through its callbacks and clears its guard in finally, whether the call succeeds or
 * fails. getUser stores the user that the history pages and phoneFetch later read, so those depend
 * on an earlier successful getUser.
 */
package talmeno.ilokyou.fragment.profile.view_profile

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.CashBalanceApi
import talmeno.ilokyou.api.services.ReviewsApi
import talmeno.ilokyou.api.services.UsersApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.OpenedUserChannels
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.history.HistoryModel

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val usersApi: UsersApi,
    private val api: CashBalanceApi,
    private val reviewsApi: ReviewsApi
) : CoroutineViewModel() {
    var profileUser: ProfileUser? = null
    var httpUserId: String = ""
    private var fetching: Boolean = false
    private var getChannels: Boolean = false
    private var phoneFetching: Boolean = false
    private var initiateExternalReview: Boolean = false
    var lastTabPos: Int = 0
    var meta: ProfileUser.Meta? = null
    var lockCompleteModale = false
    /**
     * Set to true after each successful getUser and never set back to false in this class, so
     * observers only learn that at least one fetch has succeeded.
     */
    val lDataSuccessFetched: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var categoryId: Int = -1
    var showSocialButtons = false
    var previewProfile = false
    var sourceContext: Pair<String, String>? = null
    var fromRecommend = false
    var fromReviewLink = false
    var reviewLinkToken = ""
    var needRefresh = false
    var disablePhone = false

    /**
     * Builds a new Pager with the same config and factory as the first historyItems value; only
     * collectors that read historyItems again after this call get the new flow.
     */
    fun clearPage() {
        historyItems = Pager(
            PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { HistoryPagingSource(usersApi) }
        ).flow
            .cachedIn(viewModelScope)
    }

    inner class HistoryPagingSource(val usersApi: UsersApi) :
        PagingSource<Int, HistoryModel>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryModel> {
            // Page keys start at 1; a null key means the first load.
            val nextPage = params.key ?: 1
            // If no user is loaded yet, this returns an empty page with no keys, which ends
            // paging; the list stays empty until a new source is created, for example through
            // clearPage or a refresh.
            if (profileUser == null) return LoadResult.Page(
                listOf(),
                null,
                null
            )
            val response = try {
                usersApi.getUserHistory(
                    profileUser!!.id,
                    nextPage,
                    profileUser!!.profile.displayName
                )
            } catch (e: CallError) {
                return LoadResult.Error(e)
            }
            // An empty response is the end signal: for example, page 3 with items gives prevKey 2
            // and nextKey 4, and then an empty page 4 gives nextKey null.
            historyDone = response.isEmpty()
            return LoadResult.Page(
                response,
                if (nextPage == 1)
                    null
                else
                    (nextPage - 1),
                if (historyDone.not()) (nextPage + 1) else null
            )
        }

        /**
         * A refresh always restarts at page 1, not at the current scroll position.
         */
        override fun getRefreshKey(state: PagingState<Int, HistoryModel>): Int = 1
    }

    /**
     * Written by each load; only the newest page's emptiness is kept.
     */
    private var historyDone = false
    var historyItems: Flow<PagingData<HistoryModel>> =
        Pager(
            PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { HistoryPagingSource(usersApi) }
        ).flow
            .cachedIn(viewModelScope)

    fun getChannels(
        userId: Long,
        onError: (CallError) -> Unit,
        onSuccess: (List<OpenedUserChannels>) -> Unit
    ) {
        // A repeat call while a request is in flight is dropped, and its callbacks never run.
        if (getChannels) return
        getChannels = true

        uiScope.launch {
            try {
                val response = api.getContactRelationShips(userId)
                onSuccess(response)
            } catch (e: CallError) {
                onError(e)
                Timber.e(e)
            } finally {
                getChannels = false
            }
        }
    }

    fun getInitiateExternalReview(
        userId: Int,
        onError: (CallError) -> Unit,
        onSuccess: () -> Unit
    ) {
        if (initiateExternalReview) return
        initiateExternalReview = true

        uiScope.launch {
            try {
                reviewsApi.getInitiateExternalReview(userId)
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                initiateExternalReview = false
            }
        }
    }

    fun getUser(
        userId: String,
        onError: (CallError) -> Unit
    ) {
        if (fetching) return
        fetching = true

        uiScope.launch {
            try {
                // Waits 150 ms before requesting; the fetching guard stays set during the wait, so
                // calls made then are ignored.
                delay(150)
                val response = usersApi.getUser(userId)

                profileUser = response.data
                meta = response.meta

                // Clears the modal lock after each successful fetch, before observers are told
                // through lDataSuccessFetched.
                lockCompleteModale = false
                lDataSuccessFetched.value = true
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                fetching = false
            }
        }
    }

    fun phoneFetch(
        sourceType: String,
        sourceRefId: String,
        onError: (CallError) -> Unit,
        onSuccess: (String) -> Unit
    ) {
        if (phoneFetching) return
        phoneFetching = true

        uiScope.launch {
            try {
                val response =
                    usersApi.getUserMobilePhone(profileUser?.id ?: -1L, sourceType, sourceRefId)
                onSuccess(response)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                phoneFetching = false
            }
        }
    }
}
