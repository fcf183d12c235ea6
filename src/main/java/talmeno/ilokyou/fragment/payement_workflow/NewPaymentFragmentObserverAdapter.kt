/*
 * Wraps a Kotlin function as a LiveData Observer and passes each new value straight to it.
 */
package talmeno.ilokyou.fragment.payement_workflow

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class NewPaymentFragmentObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    /**
     * Exposes the wrapped function so that equality and hashing depend on it, not on the adapter
     * instance.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap the same function delegate, which keeps equals
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else
            false

    override fun hashCode(): Int = functionDelegate.hashCode()
}
