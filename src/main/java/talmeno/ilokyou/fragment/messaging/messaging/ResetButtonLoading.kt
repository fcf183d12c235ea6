/*
 * Callback with no arguments that turns the given button's loading state off.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.view.AVProgressButton

internal class ResetButtonLoading(private val btnView: AVProgressButton) : () -> Unit {
    override fun invoke() {
        btnView.setLoading(false)
    }
}
