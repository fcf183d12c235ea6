/*
 * Wraps a plain function as a LiveData Observer that is also a FunctionAdapter, so two adapters
 * built from the same function compare equal.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * Exposing the wrapped function lets equals and hashCode compare adapters by the function they
     * wrap.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(it: Any?) = function.invoke(it)

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
