/*
 * Back-press callback, enabled from construction, that closes the connect panel and restores the
 * button row and imgUtils.
 */
package talmeno.ilokyou.fragment_offline

import androidx.activity.OnBackPressedCallback
import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.util.Animation
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.extensions.ViewUtils

class OfflineFragmentOnBackCallback(private val fragment: OfflineFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        ViewUtils.ensureGone(fragment.bind.layoutConnect)
        Animation.fadeIn(fragment.bind.layoutBtns)
        ViewUtils.ensureVisible(fragment.bind.imgUtils)
        (fragment.activity as? OfflineActivity)?.backVisible(false)
        Keyboard.hide(fragment.bind.root)
        // Runs last, after the views are restored, so the fragment can drop this callback.
        fragment.removeOnBackB()
    }
}
