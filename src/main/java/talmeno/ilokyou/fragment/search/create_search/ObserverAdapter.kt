package talmeno.ilokyou.fragment.search.create_search

import androidx.lifecycle.Observer

internal class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(t: Any?): Unit = function(t)

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter && function == other.function

    /**
     * Must stay consistent with equals so an equal adapter can find and remove the same registered
     * observer.
     */
    override fun hashCode(): Int = function.hashCode()
}
