package talmeno.ilokyou.util.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * NonNullLiveData that only notify after receiving a non null value
 */
open class NonNullLiveData<T: Any>(
    initialValue: T
) {
    private val _liveData: MutableLiveData<T> = MutableLiveData()
    val liveData: LiveData<T> = _liveData

    init {
        _liveData.value = initialValue
    }

    /**
     * The getter throws if the stored value is null. That can't happen through this class, because
     * init and the setter only take a non-null T.
     */
    open var value: T
        get() = requireNotNull(_liveData.value)
        /**
         * Warn : this will also notify observer even when the value did not change
         * There is the same problem in LiveData from jetpack
         * **/
        set(value) {
            _liveData.value = value
        }

    /**
     * Will force the observer to receive a notify even when the value has not changed
     * **/
    fun notifyDataChanged() {
        // postValue hands delivery to the main thread, so this may be called from any thread.
        // Several posts before delivery collapse into the last one.
        postValue(_liveData.value!!)
    }

    private fun postValue(value: T) {
        _liveData.postValue(value)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        _liveData.observe(owner, observer)
    }
}
