package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

private class SetUpRecyclerErrorHandler5(private val fragment: MessagesCenterFragment) :  ((CallError) -> Unit) {
    override fun invoke(it: CallError) {
        // Each call error from this recycler call is shown as a toast.
        PimpMyToast(fragment.context).error(it)
    }

}
