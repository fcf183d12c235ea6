/*
 * Calls the fragment's onBtnSend each time it is invoked.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

internal class SendOrderAction(private val receiver: ProOrderEditFragment) : () -> Unit {
    override fun invoke() {
        receiver.onBtnSend()
    }
}
