package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

private class SetUpListenersErrorHandler6(private val fragment: MessagesCenterFragment) :  ((CallError) -> Unit) {
    override fun invoke(it: CallError) {
        // Every call error is shown to the user as a toast.
        PimpMyToast(fragment.context).error(it)
    }

}
