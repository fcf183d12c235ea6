/*
 * Wraps a plain Kotlin function as a LiveData Observer and forwards each change to it. Exposing
 * the function as the delegate lets equals and hashCode treat two adapters of one function as the
 * same observer.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function : (T) -> Unit) :
        Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter)
                getFunctionDelegate() == other.getFunctionDelegate()
            else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
