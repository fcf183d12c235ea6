package talmeno.ilokyou.fragment.messaging.tiny_profile

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData Observer; equality and hash follow the wrapped function.
internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter with the same delegate is equal, so two wrappers
     * of one function match.
     */
    override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter)
            && this.getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hash follows the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
