/*
 * A shared no-argument callback whose invoke does nothing at all.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

internal object NoOpAction20_4 : () -> Unit {
    override fun invoke() = Unit
}
