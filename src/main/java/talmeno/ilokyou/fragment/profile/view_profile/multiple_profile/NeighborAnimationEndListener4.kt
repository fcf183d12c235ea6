/*
 * When an animation ends, rebuilds the neighbor view of the given MultipleProfileFragment, hides
 * its loading overlay and turns its navigation and select buttons back on; start and repeat
 * callbacks are empty.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import android.view.animation.Animation
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone

class NeighborAnimationEndListener4(
    private val fragment: MultipleProfileFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(p0: Animation?) {

    }

    override fun onAnimationEnd(p0: Animation?) {
        // refresh the neighbor view and re-enable its controls
        fragment.setupViewNeighbor()
        // Comes after setupViewNeighbor, so the rebuilt view is in place before the overlay goes
        // away.
        fragment.bind.loadingLayout.ensureGone()
        fragment.bind.imgNavigationNext.enableContent(enable = true)
        fragment.bind.imgNavigationPreview.enableContent(enable = true)
        fragment.bind.btnSelectProfile.enableContent(enable = true)
    }

    override fun onAnimationRepeat(p0: Animation?) {

    }
}
