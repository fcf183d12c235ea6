/*
 * An error callback that discards every CallError it gets, with no feedback.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError

internal object IgnoreQuoteError : (CallError) -> Unit {
    override fun invoke(error: CallError) {
    }
}
