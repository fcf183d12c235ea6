/*
 * A single shared no-op callback for places that require a () -> Unit.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

private object EmptyAction : () -> Unit {
    override fun invoke() {}
}
