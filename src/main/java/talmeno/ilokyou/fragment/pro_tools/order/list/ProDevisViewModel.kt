/*
 * Keeps the state of a paged list of orders of one type, splitting each fetched page into active
 * and archived LiveData lists, and runs activate, archive and tutorial calls. search() compares
 * the criteria being edited with the last criteria sent: identical criteria fetch the next page,
 * while changed criteria clear both lists and restart at page 1. A search requested while one is
 * running sets a flag, so several such requests lead to a single follow-up search when the running
 * one ends. activeDevis, archiveDevis and tutorialFetch each return at once while their own
 * previous call is still in progress.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Tutorial
import talmeno.ilokyou.entity.pro_tools.MetaFilter
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.util.Twice
import talmeno.ilokyou.util.twiceOf

@HiltViewModel
class ProDevisViewModel @Inject constructor(
    private val api: ProToolsApi,
    private val resourcesApi: ResourcesApi
) :
    CoroutineViewModel() {

    var page = 0
    /**
     * Null until a search loads page 1, then a pair of flags telling whether the active list and
     * the archive list came back empty.
     */
    val listsEmpty = MutableLiveData<Twice<Boolean>?>(null)
    val showArchive = MutableLiveData(false)
    private var searching: Boolean = false
    private var needNextSearch: Boolean = false
    private var customerId: Long? = null
    private var activating = false
    private var archiving = false
    private var tutorialFetching = false
    val tutorialList = MutableLiveData<List<Tutorial>?>(null)

    val listOrder = MutableLiveData<List<Order.Companion.TinyOrder>>(listOf())
    val listArchive = MutableLiveData<List<Order.Companion.TinyOrder>>(listOf())
    val filterListLd = MutableLiveData<MetaFilter?>(null)

    var orderType = OrderType.Quote

    var showNextPage = MutableLiveData(true)
    /**
     * prevSearchObject holds the criteria of the last search started, and callers edit
     * nextSearchObject; search() stores a deep copy so later edits to nextSearchObject do not also
     * change prevSearchObject and hide the change.
     */
    private var prevSearchObject = SearchObject()
    var nextSearchObject = SearchObject()
    /**
     * Ids taken from the filter of the last search made without active criteria, passed to
     * isSearching to decide whether the filter should be replaced.
     */
    var fullCatList: List<Long> = listOf()

    fun activeDevis(id: Long,orderType: OrderType, onError: () -> Unit, onSuccess: () -> Unit) {
        // The flag is cleared in finally, so a failed call does not block later ones.
        if (activating) return
        activating = true

        uiScope.launch {
            try {
                api.activateDevis(id,orderType)
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } finally {
                activating = false
            }
        }
    }


    fun archiveDevis(id: Long,orderType: OrderType, onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        if (archiving) return
        archiving = true
        uiScope.launch {
            try {
                api.archiveDevis(id,orderType)
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                archiving = false
            }
        }
    }



    /**
     * prevSearchObject is kept, so after reset a search with unchanged criteria takes the
     * next-page branch and raises page from 0 to 1.
     */
    fun reset() {
        page = 0
        listArchive.value = listOf()
        listOrder.value = listOf()
        showNextPage.value = true
    }

    fun search() {
        // Many calls during one running search collapse into one rerun.
        if (searching) {
            needNextSearch = true
            return
        }
        searching = true
        uiScope.launch {
            try {
                if (prevSearchObject.isSameAs(nextSearchObject)) {
                    // Same search: load the next page
                    page++
                } else {
                    prevSearchObject = nextSearchObject.deepCopy()
                    // Reset orders
                    listArchive.value = listOf()
                    listOrder.value = listOf()
                    page = 1
                    showNextPage.value = true
                }

                // Once a short page has turned this off, searches with unchanged criteria make no
                // request until the criteria change or reset runs.
                if (showNextPage.value != false) {
                    val data = api.searchDevis(page,orderType, nextSearchObject, customerId)

                    // While criteria are applied, the filter from the previous unfiltered result
                    // stays shown instead of the narrowed one.
                    if (!nextSearchObject.isSearching(fullCatList)) {
                        fullCatList = data.filter.getFullIdList()
                        filterListLd.value = data.filter
                    }

                    listOrder.value = listOrder.value?.plus(data.orders.filter { !it.isArchived })
                    listArchive.value = listArchive.value?.plus(data.orders.filter { it.isArchived })
                    showArchive.value = listArchive.value?.isNotEmpty()
                    if (page == 1) {
                        listsEmpty.value = twiceOf(
                            listOrder.value.isNullOrEmpty(),
                            listArchive.value.isNullOrEmpty()
                        )
                    }
                    // A page of 19 or more orders counts as full; for example a page of 12 ends
                    // paging.
                    showNextPage.value = data.orders.size >= 19
                }
            }catch (e: CallError) {
                Timber.e(e)
                // The page did not load, so the next search asks for it again.
                page--
            }finally {
                searching = false
                if (needNextSearch) {
                    // Reset orders when the criteria changed
                    if (!prevSearchObject.isSameAs(nextSearchObject)) {
                        listArchive.value = listOf()
                        listOrder.value = listOf()
                    }
                    // Reset
                    needNextSearch = false
                    search()
                }
            }
        }
    }

    fun tutorialFetch(orderType: OrderType,openBottomSheet: () -> Unit) {
        if (tutorialFetching) return
        tutorialFetching = true
        uiScope.launch {
            try {
                resourcesApi.getTutorials(type = orderType.singularText)
                    .collect {
                        // Quote tutorials are sorted by ascending position and all other types by
                        // descending position; openBottomSheet runs on every value the flow emits.
                        if (orderType == OrderType.Quote) tutorialList.value = it.sortedBy { it.position }
                        else tutorialList.value = it.sortedByDescending { it.position }
                        openBottomSheet()
                    }
            }catch (e: CallError) {
                Timber.e(e)
            }finally {
                tutorialFetching = false
            }

        }
    }

}
