/*
 * Confirm handler for the close-channel popup: it dismisses the dialog, logs Firebase and Matomo
 * events, then asks the view model not to continue the conversation.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.util.GenericPopUpDialog

/**
 * Close Channel Action
 */
internal class CloseChannelAction(private val dialog: GenericPopUpDialog, private val bottomsheet: MessagingTransactionBottomsheet) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.ChannelClose)
        bottomsheet.matomoTracker.trackEvent("Popup", "Close channel", "Confirm")
        // When that call completes, the callback requests a scroll to the bottom and refetches the
        // message list for the same id, using -1 when no model is loaded.
        bottomsheet.viewModel.doNotContinueMessage(bottomsheet.vmMessaging.messageModel.value?.id ?: -1) {
            bottomsheet.vmMessaging.setNeedScrollBottom(true)
            bottomsheet.vmMessaging.messagesListFetch(bottomsheet.vmMessaging.messageModel.value?.id
                    ?: -1)
        }
    }
}
