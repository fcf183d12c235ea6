/*
 * Turns a plain function into a LiveData Observer that calls the function with each changed value.
 */
package talmeno.ilokyou.activity.subscritions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SubscriptionsActivityObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters compare equal when both wrap the same function delegate, whatever their own
     * identity.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    /**
     * Hashes the wrapped function so that hashCode stays consistent with equals.
     */
    override fun hashCode(): Int =
        functionDelegate.hashCode()

}
