/*
 * Turns a Kotlin function into a LiveData Observer that passes each value straight to that
 * function.
 */
package talmeno.ilokyou.fragment.blog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function


    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping an equal function, so removal
     * can match by function.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            this.functionDelegate == other.functionDelegate
        else false
    }


    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
