/*
 * Forwards each invocation to the fragment's onBtnSend, so it can serve as a callback.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

class OnCreateViewBtnSendRef(private val fragment: ProOrderEditFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBtnSend()
    }
}
