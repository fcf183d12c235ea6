/*
 * Exposes search cards as a stream of pages loaded by SearchPagingSource through the injected API,
 * 20 per page, without placeholders. Because cachedIn uses viewModelScope, loaded pages survive
 * configuration changes and are reused by new collectors until the view model is cleared.
 */
package talmeno.ilokyou.fragment.search.my_search_list

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import talmeno.ilokyou.api.services.SearchApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems

@HiltViewModel
class MySearchesListViewModel @Inject constructor(private val api: SearchApi) : CoroutineViewModel() {
    val items: Flow<PagingData<NewsfeedItems.SearchCard>> = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) { SearchPagingSource(api) }
        .flow
        .cachedIn(viewModelScope)
}
