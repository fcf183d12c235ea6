/*
 * Shows a green top toast saying a reminder SMS/email went to the client; requireContext throws if
 * the BaseOptionsBts is detached.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import talmeno.ilokyou.util.PimpMyToast

private class ReminderToast(
    private val bts: BaseOptionsBts,
) : () -> Unit {
    override fun invoke() {
        PimpMyToast(bts.requireContext()).greenTopToast("Un SMS/mail de relance a été envoyé à votre client.")
    }
}
