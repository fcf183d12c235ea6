/*
 * Animator listener that writes animation-end state back into BoosterInfoFragment; start, repeat
 * and cancel callbacks do nothing.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import android.animation.Animator

internal class BoosterInfoAnimatorListener(
    private val fragment: BoosterInfoFragment
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // Only the first finished animation clears the animating flag
        if (fragment.isFirstTime) {
            fragment.isAnimating = false
        }
        // This runs on every end, so any later end leaves isAnimating as it is.
        fragment.isFirstTime = false
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
