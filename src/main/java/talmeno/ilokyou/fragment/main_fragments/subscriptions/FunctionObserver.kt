/*
 * Adapts a plain function into a LiveData Observer whose equality and hash follow the wrapped
 * function, so a new wrapper around the same function matches an existing one.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.Unit
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate matches, even one of
     * another class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
