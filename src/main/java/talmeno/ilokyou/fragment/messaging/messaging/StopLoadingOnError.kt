/*
 * Error callback that ignores the passed CallError and just clears the button's loading state.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.view.AVProgressButton

class StopLoadingOnError(
    private val btnView: AVProgressButton,
): (CallError) -> Unit {
    override fun invoke(err: CallError) {
        btnView.setLoading(false)
    }
}
