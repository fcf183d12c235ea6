/*
 * When an animation ends, writes the given final width and height into the view's layout params
 * and clears fragment.isAnimating; a cancel only clears the flag and leaves the size unchanged.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import android.animation.Animator
import android.view.View

class ResetSizeAnimatorListener(
    private val view: View,
    private val finalWidth: Int,
    private val finalHeight: Int,
    private val fragment: BoosterInfoFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val params = view.layoutParams
        params.width = finalWidth
        params.height = finalHeight
        // Assigning the layoutParams back is what makes the view apply the new size.
        view.layoutParams = params
        fragment.isAnimating = false
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.isAnimating = false
    }

    override fun onAnimationRepeat(animation: Animator) {}


}
