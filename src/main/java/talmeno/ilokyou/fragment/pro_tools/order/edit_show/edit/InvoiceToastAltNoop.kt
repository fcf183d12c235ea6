/*
 * A no-argument callback that does nothing when it is invoked.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

internal object InvoiceToastAltNoop : (() -> Unit) {
    override fun invoke() {}
}
