/*
 * Does nothing when invoked, for callers that require a no-argument action.
 */
package talmeno.ilokyou.activity.main_activity

//does nothing
internal object CgvuConfirmationNoOp : () -> Unit {
    override fun invoke() = Unit
}
