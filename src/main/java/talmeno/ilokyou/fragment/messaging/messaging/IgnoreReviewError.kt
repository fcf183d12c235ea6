/*
 * An error callback that swallows every CallError it gets, showing nothing.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError

internal object IgnoreReviewError : (CallError) -> Unit {
    override fun invoke(error: CallError) {
    }
}
