/*
 * Fades views in and out with property animators and sets visibility, so a faded-out view ends up
 * GONE.
 */
package talmeno.ilokyou.util

import android.view.View
import android.view.ViewPropertyAnimator

fun View.fadeIn(): ViewPropertyAnimator {
    if(alpha != 0f)
        alpha = 0f
    if(visibility != View.VISIBLE)
        visibility = View.VISIBLE
    return animate().alpha(1f)
}

fun fadeOut(target: View): ViewPropertyAnimator {
    return target.animate().alpha(0f).apply {
        withEndAction {
            target.visibility = View.GONE
        }
    }
}

/**
 * The same fades, called with the view as argument.
 */
object Animation {
    fun fadeIn(view: View): ViewPropertyAnimator = view.fadeIn()

    /**
     * The package prefix is needed; an unqualified call would resolve to this member and recurse.
     */
    fun fadeOut(view: View): ViewPropertyAnimator = talmeno.ilokyou.util.fadeOut(view)
}
