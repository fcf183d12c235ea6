/*
 * Lets a plain Kotlin function act as a LiveData Observer by forwarding every value to it.
 */
package talmeno.ilokyou.activity.main_activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

//wraps a function as a LiveData observer
internal class LifecycleObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two adapters wrapping the same function object compare equal, so they count as the same
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Uses the same function delegate as equals, so equal adapters always have equal hash codes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
