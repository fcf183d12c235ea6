/*
 * A shared no-argument success callback whose invocation does nothing and returns Unit.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support

internal object PatchProspectusInfoSuccess : () -> Unit {
    override fun invoke() = Unit
}
