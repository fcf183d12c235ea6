/*
 * Wraps a plain function as a LiveData Observer and passes each emitted value straight to it;
 * equality and hashing follow the wrapped function.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    /**
     * Exposes the wrapped function so equals and hashCode compare by it rather than by adapter
     * identity.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Adapters wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        // Accepts any Observer that also implements FunctionAdapter, not only ObserverAdapter, and
        // compares just the delegates.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
