/*
 * A private no-argument function object whose call returns Unit immediately.
 */
package talmeno.ilokyou.view.promotion_booster

private object TestLambda2 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}
