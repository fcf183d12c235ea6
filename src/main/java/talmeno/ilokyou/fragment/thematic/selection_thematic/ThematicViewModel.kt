/*
 * Loads a moment's thematic data into a state flow, gathers the search items the user has marked
 * as selected, and posts that selection to get thematic cards back. fetchThematic should run
 * first. It stores the moment id that postAbandoned and thematicMomentSearchesPost reuse, and its
 * Success state is what updateSelectedItems reads. CallError failures are logged and then either
 * passed on through the flow or callbacks, or dropped for abandon and share.
 */
package talmeno.ilokyou.fragment.thematic.selection_thematic

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.SearchApi
import talmeno.ilokyou.api.services.SocialApi
import talmeno.ilokyou.api.services.ThematicsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Thematic
import talmeno.ilokyou.entity.ThematicCard
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets

@HiltViewModel
class ThematicViewModel @Inject constructor(
    private val api: ThematicsApi,
    private val apiSocial: SocialApi,
    private val searchApi: SearchApi
) : CoroutineViewModel() {

    private var thematicMomentSearchesPosting: Boolean = false
    /**
     * -1 means no moment has been fetched yet, and postAbandoned skips the call in that case.
     */
    private var momentId: Int = -1
    var selectedItem: MutableList<Thematic.MomentSearches> = mutableListOf()
    var moment: MutableStateFlow<UiState<Thematic>> = MutableStateFlow(UiState.Loading)

    fun fetchThematic(momentId: Int) {
        this.momentId = momentId
        uiScope.launch {
            api.getThematic(momentId)
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    Timber.e(e)
                    // Only a CallError becomes an Error state. Other exceptions are logged and
                    // leave moment unchanged, which is Loading on a first fetch.
                    if (e is CallError)
                        moment.value = UiState.Error(e)
                }.collectLatest { thematic ->
                    moment.value = UiState.Success(thematic)
                }
        }
    }

    fun postAbandoned() {
        if (momentId == -1)
            return
        // GlobalScope keeps this request independent of uiScope.
        GlobalScope.launch {
            try {
                searchApi.abandonSearch("moment", momentId.toLong())
            } catch (e: CallError) {
                Timber.d(e)
            }
        }
    }

    fun postShare(refType: RefTypesAllobjets, refId: Int) {
        uiScope.launch {
            try {
                apiSocial.postShare(refId, refType)
            } catch (e: CallError) {
                Timber.d(e)
            }
        }
    }

    fun thematicMomentSearchesPost(onSuccess: (List<ThematicCard>) -> Unit, onError: (CallError) -> Unit) {
        // Drops repeat calls while a post is in flight. The finally block clears the flag whatever
        // the outcome.
        if (thematicMomentSearchesPosting)
            return
        thematicMomentSearchesPosting = true
        uiScope.launch {
            try {
                // Sends only the ids in selectedItem, so updateSelectedItems must run first to
                // reflect the current selection.
                val items = api.thematicPostSearch(momentId, selectedItem.map { it.id })
                onSuccess(items)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                thematicMomentSearchesPosting = false
            }
        }
    }

    fun updateSelectedItems() {
        (moment.value as? UiState.Success)?.let { s ->
            selectedItem.clear()
            // A null itemSelected counts as unselected. Objects come before services, and nothing
            // changes unless moment holds a Success state.
            selectedItem.addAll(s.data.momentSearchesObjects.filter { it.itemSelected == true })
            selectedItem.addAll(s.data.momentSearchesServices.filter { it.itemSelected == true })
        }
    }
}
