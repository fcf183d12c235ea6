/*
 * A private no-argument function object whose invocation does nothing.
 */
package talmeno.ilokyou.view.promotion_booster

private object TestLambda1 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}
