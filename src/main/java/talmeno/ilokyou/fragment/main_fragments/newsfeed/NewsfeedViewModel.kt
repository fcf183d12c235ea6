/*
 * Runs a paged newsfeed and its side requests. A Pager builds a paging source that asks the
 * newsfeed API for a page by key and force-refresh flag, turns each returned card into a list
 * element, and sets fetching to false after a page or a call error. Creating the view model starts
 * one banner request that fills the banner LiveData. A separate call fetches messaging
 * initialization for a search and ignores calls made while one is still running. retryPaging and
 * resetFetch set forceRefresh, which the next load sends and then clears, so they should run
 * before the adapter retries or refreshes.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.api.services.NewsfeedApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.newsfeed_items.BannerItem
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.allo_flash.AlloFlash
import talmeno.ilokyou.fragment.main_fragments.elements.blog.Blog
import talmeno.ilokyou.fragment.main_fragments.elements.header_post.HeaderPostSearch
import talmeno.ilokyou.fragment.main_fragments.elements.mdv.ThematicNF
import talmeno.ilokyou.fragment.main_fragments.elements.search.PrivateSearch
import talmeno.ilokyou.fragment.main_fragments.elements.search.Search
import talmeno.ilokyou.fragment.main_fragments.elements.sondage.Sondage
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

@HiltViewModel
class NewsfeedViewModel @Inject constructor(
    private val newsfeedApi: NewsfeedApi,
    private val messagingApi: MessagingApi,
) : CoroutineViewModel() {

    /* Variables */
    var page: Int = 0
    /**
     * Starts true, so the init block always requests the banner; the finally block sets it to
     * false whether or not the request succeeds.
     */
    private var needFetchBanner = true
    private var isFinish = false
    /**
     * Read by the next load and cleared once that load gets a response, so at most one request
     * carries the forced refresh.
     */
    private var forceRefresh = false
    private var lastPositionOffset: Parcelable? = null
    private var noResult: Boolean = false
    private var messagingInitializationFetching = false

    /* LiveData */
    val account = MutableLiveData<Account?>(null)
    val banner = MutableLiveData<BannerItem?>(null)
    var fetching = NonNullLiveData(false)

    /* Flow/Paging */
    val nfItems = Pager(
        PagingConfig(
            pageSize = 10,
            prefetchDistance = 15,
            enablePlaceholders = false,
            initialLoadSize = 25,
        )
    ) {
        // The Pager builds a new source on each refresh, with a first load of 25 items, later
        // pages of 10 and prefetching 15 items from the end; as an inner class it shares
        // forceRefresh and fetching with the view model.
        NewsFeedPagingSource(newsfeedApi)
    }.flow.cachedIn(viewModelScope)


    init {
        if (needFetchBanner) {
            uiScope.launch {
                // A CallError leaves the banner null; exceptions of any other type are not caught
                // here.
                banner.value = try {
                    this@NewsfeedViewModel.newsfeedApi.getBanner()
                } catch (ex: CallError) {
                    Timber.e(ex)
                    null
                } finally {
                    needFetchBanner = false
                }
            }
        }
    }

    /* Classes */
    inner class NewsFeedPagingSource(
        private val newsfeedApi: NewsfeedApi
    ) : PagingSource<String, Item>() {

        /**
         * A null refresh key makes every refresh restart from the first page, whose key is null.
         */
        override fun getRefreshKey(state: PagingState<String, Item>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, Item> {
            // Get data
            val response = try {
                // The key is null on the first load and otherwise is the meta string that the
                // previous page returned.
                newsfeedApi.getElementsWithMeta(params.key, forceRefresh)
            } catch (ex: CallError) {
                fetching.value = false
                return LoadResult.Error(ex)
            }

            return try {
                // Cleared only after a response arrives, so a failed forced request keeps the flag
                // for the next attempt.
                forceRefresh = false
                // Paging format / header etc ...
                val itemsList = ArrayList<Item>()

                response.data.let { responseItems ->
                    if (responseItems.isNullOrEmpty()) {
                        // An empty or null list is returned as a NoResult error, not as an empty
                        // page.
                        return LoadResult.Error(CallError.createCustom(Error("NoResult"), null))
                    }
                    // The search header goes only at the top of the first page.
                    if (params.key == null) {
                        itemsList.add(HeaderPostSearch())
                    }

                    for (item in responseItems) {
                        // Card types not listed below are dropped without adding an element.
                        when (item) {

                            is NewsfeedItems.SearchCard -> {
                                itemsList.add(Search(item))
                            }
                            is NewsfeedItems.PrivateSearchCard -> {
                                itemsList.add(PrivateSearch(item))
                            }
                            is NewsfeedItems.NFThematic -> {
                                itemsList.add(ThematicNF(item))
                            }
                            is NewsfeedItems.BlogArticleCard -> {
                                itemsList.add(Blog(item))
                            }
                            is NewsfeedItems.AlloFlashCard -> {
                                itemsList.add(AlloFlash(item))
                            }
                            is NewsfeedItems.SondageItem -> {
                                itemsList.add(Sondage(item))
                            }
                            else -> {}
                        }
                    }
                }
                fetching.value = false
                // The current key is given as prevKey and response.meta as nextKey; a null meta
                // ends the feed.
                LoadResult.Page(itemsList, params.key, response.meta)
            } catch (ex: CallError) {
                fetching.value = false
                LoadResult.Error(ex)
            }
        }
    }

    /** Fetches the messaging initialization for a search; ignored while a request is already running. */
    fun messagingInitializationFetch(
        searchId: Long,
        source: String,
        onSucces: (Any?) -> Unit,
        onError: (CallError) -> Unit
    ) {
        // The flag is set before the launch and cleared in invokeOnCompletion, so it resets after
        // success, error or cancellation.
        if (messagingInitializationFetching) return

        messagingInitializationFetching = true

        uiScope.launch {
            try {
                val response = messagingApi.getMessagingInitialization(searchId, source)
                onSucces(response)
            } catch (ex: CallError) {
                Timber.e(ex)
                onError(ex)
            }
        }.invokeOnCompletion {
            messagingInitializationFetching = false
        }
    }

    /** After a server error, the next load (the adapter's retry) asks for a forced refresh. */
    fun retryPaging() {
        forceRefresh = true
    }

    /**
     * The default false means a plain reset also cancels a forced refresh that retryPaging
     * requested.
     */
    fun resetFetch(forceRefresh: Boolean = false) {
        this.forceRefresh = forceRefresh
        lastPositionOffset = null
        noResult = false
        isFinish = false
        page = 0
    }
}
