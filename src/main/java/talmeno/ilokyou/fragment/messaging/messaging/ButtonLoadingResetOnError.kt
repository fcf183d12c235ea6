/*
 * Error callback that turns off the given button's loading state and ignores the error's content.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.view.AVProgressButton

internal class ButtonLoadingResetOnError(private val btnView: AVProgressButton) : (CallError) -> Unit {
    override fun invoke(error: CallError) {
        btnView.setLoading(false)
    }
}
