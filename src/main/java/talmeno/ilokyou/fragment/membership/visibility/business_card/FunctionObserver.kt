/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that passes each changed value
 * straight to it.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>):
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any observer that is also a FunctionAdapter with an equal delegate, so two wrappers
     * around one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hash follows the delegate, matching equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
