package talmeno.ilokyou.fragment.messaging.messaging

import androidx.lifecycle.Observer

/**
 * Function observer
 */
internal class ObserverFunctionAdapter<T>(
    private val function: T.() -> Unit
) : Observer<T> by Observer(function)
