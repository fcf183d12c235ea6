/*
 * Pages the user's saved searches from the search API for the Paging library. Each load fetches
 * one page by its 1-based number, and a thrown CallError is returned as an error result instead of
 * propagating.
 */
package talmeno.ilokyou.fragment.search.my_search_list

import androidx.paging.PagingSource
import androidx.paging.PagingState

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.SearchApi
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems

class SearchPagingSource(
    var api: SearchApi
) : PagingSource<Int, NewsfeedItems.SearchCard>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsfeedItems.SearchCard> {
        return try {
            val nextPage = params.key ?: 1
            val searchsList = api.getMySearches(nextPage)
            // Page 1 has no previous key, and an empty page ends paging: if page 3 returns
            // nothing, nextKey is null.
            LoadResult.Page(
                data = searchsList,
                prevKey = if (nextPage == 1) null else nextPage - 1,
                nextKey = if (searchsList.isNotEmpty()) nextPage + 1 else null
            )
        } catch (e: CallError) {
            return LoadResult.Error(e)
        }

    }

    override fun getRefreshKey(state: PagingState<Int, NewsfeedItems.SearchCard>): Int {
        // A refresh always restarts from the first page
        return 1
    }
}
