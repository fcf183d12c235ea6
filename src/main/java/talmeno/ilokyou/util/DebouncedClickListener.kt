/*
 * Installs a click handler that logs the click to Crashlytics, optionally plays a short
 * fade-and-shrink animation, and then hands the click to a DebouncingOnClickListener. Only that
 * listener decides whether onClick actually runs.
 */
package talmeno.ilokyou.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

private const val minimumInterval = 750L

/**
 * Each call builds a new DebouncingOnClickListener, so calling this again on the same view starts
 * with fresh debounce state.
 */
fun View.setOnDebouncedClickListener(animate: Boolean = false, onClick: (View) -> Unit) {
    // Shared across clicks so the last click time is remembered
    val debounceListener = DebouncingOnClickListener {
        onClick(it)
    }
    setOnClickListener { v ->
        try {
            // getResourceEntryName throws when the view has no resource id. The catch below
            // swallows that, so logging never blocks the click.
            Firebase.crashlytics.log("Click on -> ${context.resources.getResourceEntryName(id)} ${if (animate) " - with animation" else ""}")
        } catch (e: Exception) {
            // Nothing
        }

        // The animation runs before the debounce check, so it plays even on clicks that the
        // debouncer then ignores.
        if (animate) {
            // Alpha animation
            val alphaAnimator = ObjectAnimator.ofFloat(v, "alpha", 1f, 0.5f, 1f)
            alphaAnimator.duration = 100

            // Scale animation
            val scaleXAnimator = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0.8f, 1f)
            scaleXAnimator.duration = 100
            val scaleYAnimator = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0.8f, 1f)
            scaleYAnimator.duration = 100

            // Combine animations
            val animatorSet = AnimatorSet()
            // All three animators are 100 ms long and start together, so the view dims to half
            // alpha and shrinks to 80% and recovers within 100 ms.
            animatorSet.play(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator)
            animatorSet.start()
        }

        // Execute onClick and set the last click time
        debounceListener.onClick(v)
    }
}
