/*
 * A shared error callback that accepts a CallError and ignores it, returning Unit.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support

import talmeno.ilokyou.api.CallError

internal object PostProspectusInfoPreviewError : (CallError) -> Unit {
    override fun invoke(it: CallError) = Unit
}
