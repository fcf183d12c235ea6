package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

private class SetUpObserverNestedErrorHandler(private val fragment: MessagesCenterFragment) :  ((CallError) -> Unit) {
    override fun invoke(it: CallError) {
        // Any call error from the nested observer becomes a toast.
        PimpMyToast(fragment.context).error(it)
    }

}
