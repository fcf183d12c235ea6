/*
 * Runs after a reminder is sent: shows a confirmation, then re-enables btnSend and hides pgbValid,
 * leaving the user on the same screen without navigating.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone

internal class OnBtnSendReminderSentAction(private val owner: ProOrderShowFragment) : ()->Unit {
	override fun invoke () {
		PimpMyToast(owner.requireContext()).greenTopToast("Un SMS/mail de relance a été envoyé à votre client.")
		owner.bind.btnSend.enableContent(true)
		owner.bind.pgbValid.ensureGone()
	}
}
