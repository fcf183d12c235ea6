/*
 * Callback that turns off the loading state of the given progress button.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.view.AVProgressButton

internal class HandleComponentClick5(private val btnView: AVProgressButton) : () -> Unit {
    override fun invoke() {
        btnView.setLoading(false)
    }
}
