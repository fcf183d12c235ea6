/*
 * An error callback that ignores every CallError passed to it, with no feedback.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError

internal object IgnoreLeaveOrAskError : (CallError) -> Unit {
    override fun invoke(error: CallError) {
    }
}
