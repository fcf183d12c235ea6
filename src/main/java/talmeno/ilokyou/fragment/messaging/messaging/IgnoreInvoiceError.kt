/*
 * An error callback that drops every CallError it receives and shows nothing.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError

internal object IgnoreInvoiceError : (CallError) -> Unit {
    override fun invoke(error: CallError) {
    }
}
