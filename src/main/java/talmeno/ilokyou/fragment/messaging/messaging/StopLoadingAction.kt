/*
 * Zero-argument callback that clears an AVProgressButton's loading state when invoked.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.view.AVProgressButton

class StopLoadingAction(
    val btnView: AVProgressButton,
): () -> Unit {
    override fun invoke() {
        btnView.setLoading(false)
    }

}
