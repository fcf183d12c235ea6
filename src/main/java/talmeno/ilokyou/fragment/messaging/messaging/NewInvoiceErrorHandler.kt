package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

/**
 * New Invoice Error Handler
 */
internal class NewInvoiceErrorHandler(private val bottomsheet: MessagingTransactionBottomsheet) : Function1<CallError, Unit> {
    override fun invoke(error: CallError) {
        // Shows the call error as a toast; nothing is shown once the sheet is detached.
        val context = bottomsheet.context ?: return
        PimpMyToast(context).error(error)
    }
}
