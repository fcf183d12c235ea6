package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

private class SetUpListenersErrorHandler7(private val fragment: MessagesCenterFragment) :  ((CallError) -> Unit) {
    override fun invoke(it: CallError) {
        // Shows any call error as an error toast, without filtering.
        PimpMyToast(fragment.context).error(it)
    }

}
