/*
 * Provides a callback that takes no arguments and does nothing.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

private object BaseOptionsBtsHandleAction21NoOp4 : () -> Unit {
    override fun invoke() {}
}
