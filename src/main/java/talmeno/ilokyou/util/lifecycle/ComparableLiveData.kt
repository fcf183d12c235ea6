package talmeno.ilokyou.util.lifecycle

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that only notifies when the new value differs from the current one
 */
class ComparableLiveData<T>(
    initialValue: T? = null
) : MutableLiveData<T?>() {

    init {
        // This runs through the comparing setter, so a null initial value equals the empty state
        // and is never emitted.
        value = initialValue
    }

    override fun setValue(value: T?) {
        if (this.value != value)
            super.setValue(value)
    }
}
