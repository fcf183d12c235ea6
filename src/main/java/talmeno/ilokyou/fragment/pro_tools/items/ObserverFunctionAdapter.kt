/*
 * Adapts a Kotlin function into a lifecycle Observer that forwards each changed value to that
 * function.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T>(
    private val function: (T?) -> Unit
): Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }
    /**
     * Two adapters are equal only when both are Observer and FunctionAdapter and wrap equal
     * functions; hashCode follows the same function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == (other as FunctionAdapter).functionDelegate
    }
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
