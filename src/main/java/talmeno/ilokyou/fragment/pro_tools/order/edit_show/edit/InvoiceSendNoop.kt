/*
 * A no-argument callback whose invoke does nothing at all.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

internal object InvoiceSendNoop : (() -> Unit) {
    override fun invoke() {}
}
