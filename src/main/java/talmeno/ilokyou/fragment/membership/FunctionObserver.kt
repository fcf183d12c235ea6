/*
 * Wraps an (Any?) -> Unit function as a LiveData Observer that passes each value to it, and takes
 * equality and hashing from that function.
 */
package talmeno.ilokyou.fragment.membership

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observers wrapping the same function compare equal, so they can be removed again
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            /**
             * Any Observer that also implements FunctionAdapter matches when its delegate equals
             * this function, so a match is not limited to FunctionObserver instances.
             */
            getFunctionDelegate() == other.getFunctionDelegate()
        else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
