/*
 * Turns the given button's loading state off; the body matches ResetButtonLoading exactly.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.view.AVProgressButton

internal class ResetButtonLoadingAfterAction(private val btnView: AVProgressButton) : () -> Unit {
    override fun invoke() {
        btnView.setLoading(false)
    }
}
