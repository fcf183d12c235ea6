/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that passes each changed value to
 * that function. Equality and hash follow the wrapped function.
 */
package talmeno.ilokyou.fragment.pick_cat

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        this.function.invoke(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter counts as equal when it wraps the same delegate,
     * even if it is not this class.
     */
    override fun equals(other: Any?) : Boolean =
        other is Observer<*> && other is FunctionAdapter &&
        this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

}
