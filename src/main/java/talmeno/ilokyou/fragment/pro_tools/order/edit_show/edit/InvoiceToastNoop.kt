/*
 * A no-argument callback with an empty body that does nothing.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

internal object InvoiceToastNoop : (() -> Unit) {
    override fun invoke() {}
}
