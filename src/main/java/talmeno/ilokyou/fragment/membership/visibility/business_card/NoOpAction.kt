/*
 * Provides one shared action that does nothing, for callbacks needing no reaction.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
