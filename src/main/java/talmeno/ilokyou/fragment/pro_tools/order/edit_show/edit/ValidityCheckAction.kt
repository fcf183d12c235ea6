/*
 * Returns whatever the fragment's checkValid reports, evaluated afresh on every call.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

internal class ValidityCheckAction(private val receiver: ProOrderEditFragment) : () -> Boolean {
    override fun invoke(): Boolean = receiver.checkValid()
}
