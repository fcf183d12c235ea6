/*
 * Runs once messaging actions arrive: logs a Firebase event and a tracker event, opens the
 * transaction bottom sheet carrying the fragment's actRes, then clears the layoutOthers loading
 * flag.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions

internal class TransactionOpenedClick(
	private val fragment: MessagingFragment
) : (ChannelMessagingActions) -> Unit {

	override fun invoke(it: ChannelMessagingActions) {
		FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionOpen)
		fragment.matomoTracker.trackEvent(
			"Channel",
			"Messaging actions",
			"Open"
		)
		val bottomsheet = MessagingTransactionBottomsheet.create().apply {
			actRes = fragment.actRes
		}
		// A failed show is only printed, so the loading flag below is still cleared.
		try {
			bottomsheet.show(fragment.parentFragmentManager, null)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		fragment.bind.layoutOthers.isLoading = false
	}


}
