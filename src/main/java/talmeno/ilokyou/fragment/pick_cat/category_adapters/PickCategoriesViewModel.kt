package talmeno.ilokyou.fragment.pick_cat.category_adapters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.ParentCategory
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.util.CategoryUtil
import talmeno.ilokyou.util.MutableTwice

@HiltViewModel
class PickCategoriesViewModel @Inject constructor(
    private val api: ResourcesApi,
    private val categoryUtil: CategoryUtil
) : CoroutineViewModel() {


    private var isFetchingSearch = false
    private var searchJob: Job? = null
    var lCategoriesResults: MutableLiveData<MutableTwice<List<ResultItem>>?> =
        MutableLiveData(null)

    fun getSearchResult(search: String) {

        // A call made while a request is running cancels that request, so only the latest
        // search text gets results.
        if (isFetchingSearch) {
            // A search request is already running
            searchJob?.cancel()
        }
        isFetchingSearch = true

        searchJob = uiScope.launch {

            try {
                // Results are replaced only when the request succeeds. After a failure the
                // previous results stay, and the value stays null until the first success.
                lCategoriesResults.value = api.getSearchCategoriesResult(search)
            } catch (e: CallError) {
                Timber.i(e)
            } catch (e: IOException) {
                Timber.i(e)
            } finally {
                // The flag is reset even when an exception other than IOException escapes, so
                // later searches are not blocked forever.
                if (searchJob === coroutineContext[Job]) {
                    isFetchingSearch = false
                }
            }


        }


    }


    fun loadAllCategoryWithExclude(
        excludeParent: List<Int>,
        excludeServices: List<Int>,
        excludeObjects: List<Int>
    ): LiveData<List<ParentCategory>> = categoryUtil.loadAllCategoryWithExclude(
        excludeParent, excludeServices, excludeObjects
    ).asLiveData()


    fun loadCategory(type: CategoryType? = null): LiveData<List<ParentCategory>> = categoryUtil.loadCategory(type)


    data class ResultItem(
        val itemId: Int,
        val name: String,
        val catName: String,
        val catId: Int,
        val categoryType: CategoryType,
        val onlyProAvailable: Boolean
    )
}
