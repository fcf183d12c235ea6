/*
 * Animation listener that acts only when the animation ends: it rebuilds the messaging action view
 * through the fragment, hides the loading overlay, and re-enables the continue button and both
 * messaging navigation arrows.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import android.view.animation.Animation
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone

class MessagingActionEndAltListener(
    private val fragment: MultipleProfileFragment
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    /**
     * The view is rebuilt before the controls are re-enabled, so they become clickable only after
     * setUpViewMessagingAction has run.
     */
    override fun onAnimationEnd(animation: Animation?) {
        fragment.setUpViewMessagingAction()
        fragment.bind.loadingLayout.ensureGone()
        fragment.bind.btnContinue.enableContent(true)
        fragment.bind.imgNavigationPreviewMessingAction.enableContent(true)
        fragment.bind.imgNavigationNextMessingAction.enableContent(true)
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
