package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

private class SetUpListenersErrorHandler8(private val fragment: MessagesCenterFragment) :  ((CallError) -> Unit) {
    override fun invoke(it: CallError) {
        // Every call error here ends up as an error toast.
        PimpMyToast(fragment.context).error(it)
    }

}
