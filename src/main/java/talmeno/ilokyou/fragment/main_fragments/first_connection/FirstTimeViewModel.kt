/*
 * Loads the standard selection form from the subscriptions API and maps its category ids to
 * subcategories through categoryUtil. It publishes them to catsLD as items that start unselected.
 * validSelection then sends the chosen category ids, along with the loaded form's other values, as
 * a yearly selection. get must have loaded the form first. Each flag ignores repeat calls while
 * its request is running.
 */
package talmeno.ilokyou.fragment.main_fragments.first_connection

import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.activity.subscritions.PaymentType
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.SelectionFormData
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.util.CategoryUtil

@HiltViewModel
class FirstTimeViewModel @Inject constructor(private val api: SubscriptionsApi,
                                             private val categoryUtil: CategoryUtil)
    : CoroutineViewModel() {

    /**
     * Starts as null, and validSelection returns early while it is null.
     */
    val catsLD = MutableLiveData<List<SelectSubItem>?>(null)
    /**
     * Makes get ignore repeat calls while a load is running; it is cleared in finally whether the
     * load succeeds or throws CallError.
     */
    private var getting = false

    private var creatingSelection = false
    /**
     * Assigned by get before categories are collected; validSelection reuses its type, radius,
     * alerting flag and title.
     */
    private lateinit var selectionFormData: SelectionFormData

    fun get() {
        if(getting) return
        getting = true
        uiScope.launch {
            try {
                val formData = api.getNewStandardSelection()
                selectionFormData = formData
                val cats = categoryUtil.filterIdsToSubcategories(formData.categories)
                // Each emitted list replaces catsLD with every item unselected, so selections made
                // on an earlier list are lost.
                cats.collect { list ->
                    val itemList = list.map { category ->
                        SelectSubItem(category, false)
                    }
                    catsLD.value = itemList
                }
            }catch (error: CallError) {
                Timber.e(error)
            }finally {
                getting = false
            }
        }
    }

    fun validSelection(onSuccess: () -> Unit, onError: () -> Unit) {
        // Nothing to submit until the form data has been loaded by get()
        if(creatingSelection || !::selectionFormData.isInitialized) return
        // If nothing is selected the set is empty, and the request is still sent.
        val selected = catsLD.value?.filter {
            it.isSelected
        } ?: return
        val catIds = selected.map { it.cat.id }.toSet()
        // Set before launching, so a second call made during the request returns at the guard
        // above.
        creatingSelection = true
        uiScope.launch {
            try {
                val response = api.createSelection(
                    selectionFormData.type,
                    selectionFormData.radius,
                    null,
                    catIds,
                    selectionFormData.isAlerting,
                    null,
                    selectionFormData.title,
                    PaymentType.Yearly
                )

                // A non-null url in the response goes to onError; only a null url leads to
                // onSuccess.
                if(response.url != null){
                    onError()
                }else {
                    onSuccess()
                }
            }catch (error: CallError){
                onError()
                Timber.e(error)
            }finally {
                creatingSelection = false
            }
        }

    }

}
