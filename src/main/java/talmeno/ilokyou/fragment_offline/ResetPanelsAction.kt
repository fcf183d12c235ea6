/*
 * Resets the offline screen to its button view by hiding the back control, removing the fragment's
 * back callback, hiding the connect panel and the keyboard, and fading in the buttons and
 * imgUtils.
 */
package talmeno.ilokyou.fragment_offline

import androidx.fragment.app.FragmentActivity
import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.util.Animation
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.extensions.ViewUtils

class ResetPanelsAction(private val act: FragmentActivity, private val fragment: OfflineFragment):() -> Unit {
    /**
     * The act constructor argument must be an OfflineActivity, because the unchecked cast throws
     * ClassCastException for any other host.
     */
    override fun invoke() {
        (act as OfflineActivity).backVisible(false)
        fragment.onBack.remove()
        ViewUtils.ensureGone(fragment.bind.layoutConnect)
        Animation.fadeIn(fragment.bind.layoutBtns)
        Animation.fadeIn(fragment.bind.imgUtils)
        Keyboard.hide(fragment.bind.root)
    }
}
