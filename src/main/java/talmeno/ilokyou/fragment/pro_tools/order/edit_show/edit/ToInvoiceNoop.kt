/*
 * A no-argument callback that performs no action when invoked.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

internal object ToInvoiceNoop : (() -> Unit) {
    override fun invoke() {}
}
