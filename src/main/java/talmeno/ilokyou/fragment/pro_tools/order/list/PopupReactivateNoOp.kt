/*
 * A singleton no-argument callback that does nothing when invoked.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

internal object PopupReactivateNoOp : () -> Unit {

    override fun invoke() {
    }
}
