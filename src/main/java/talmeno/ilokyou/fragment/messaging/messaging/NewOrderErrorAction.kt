package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

internal class NewOrderErrorAction(private val bottomsheet: MessagingTransactionBottomsheet) :
    (CallError) -> Unit {
    override fun invoke(it: CallError) {
        // context is null if the bottom sheet is no longer attached.
        val context = bottomsheet.context ?: return
        PimpMyToast(context).error(it)
    }
}
