/*
 * Adapts a Kotlin (T) -> Unit function to a lifecycle Observer. Equality and hashCode both come
 * from the wrapped function. Two wrappers around the same function instance therefore compare
 * equal, even though they are separate objects.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SamObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)
    override fun equals(other: Any?) =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    override fun hashCode() = functionDelegate.hashCode()
}
