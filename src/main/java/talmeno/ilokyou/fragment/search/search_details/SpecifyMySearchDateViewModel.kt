/*
 * Holds the start and end dates being edited and derives canValidate, which is true when at least
 * one of them is set.
 */
package talmeno.ilokyou.fragment.search.search_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Date

class SpecifyMySearchDateViewModel(val params: SpecifyMySearchDateFragment.Params) {
    var startDate = MutableLiveData<Date?>(null)
    var endDate = MutableLiveData<Date?>(null)

    private val _canValidate = MediatorLiveData<Boolean>()
    val canValidate: LiveData<Boolean> = _canValidate

    init {
        _canValidate.value = false
        val observer = Observer<Date?> {
            _canValidate.value = startDate.value != null || endDate.value != null
        }
        // One shared observer recomputes canValidate from both values whenever either one changes.
        _canValidate.addSource(startDate, observer)
        _canValidate.addSource(endDate, observer)

        // The dates are seeded after the sources are added, so canValidate reflects the initial
        // dates.
        startDate.value = params.startDate
        endDate.value = params.endDate
    }
}
