/*
 * Function object that shows the given call error as an error toast, using the fragment's context.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

private class CallErrorToast(private val fragment: MessagesCenterFragment) : (CallError) -> Unit {
    override fun invoke(errorMessage: CallError) {
        PimpMyToast(fragment.context).error(errorMessage)
    }
}
