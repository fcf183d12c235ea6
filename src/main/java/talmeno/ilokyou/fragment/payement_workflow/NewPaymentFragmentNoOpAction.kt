/*
 * Singleton callback that does nothing, for places where an action is required.
 */
package talmeno.ilokyou.fragment.payement_workflow

internal object NewPaymentFragmentNoOpAction: () -> Unit {
    override fun invoke() {}

}
