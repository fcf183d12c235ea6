/*
 * A callback with no arguments that does nothing when it is invoked.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

private object BaseOptionsBtsHandleAction5NoOp1 : () -> Unit {
    override fun invoke() {}
}
