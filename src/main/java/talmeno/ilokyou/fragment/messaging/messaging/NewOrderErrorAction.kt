package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

internal class NewOrderErrorAction(private val bottomsheet: MessagingTransactionBottomsheet) :
    (CallError) -> Unit {
    override fun invoke(it: CallError) {
        // requireContext throws if the bottom sheet is no longer attached.
        PimpMyToast(bottomsheet.requireContext()).error(it)
    }
}
