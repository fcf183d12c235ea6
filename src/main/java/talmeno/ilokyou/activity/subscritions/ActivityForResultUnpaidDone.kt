/*
 * Does nothing when invoked; an empty callback that returns Unit.
 */
package talmeno.ilokyou.activity.subscritions

internal object ActivityForResultUnpaidDone : () -> Unit {
    override fun invoke() {
    }

}
