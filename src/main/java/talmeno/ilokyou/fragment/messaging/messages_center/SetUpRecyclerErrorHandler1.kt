package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

private class SetUpRecyclerErrorHandler1(private val fragment: MessagesCenterFragment) :  ((CallError) -> Unit) {
    override fun invoke(it: CallError) {
        // Shows every call error from this recycler call as a toast.
        PimpMyToast(fragment.context).error(it)
    }

}
