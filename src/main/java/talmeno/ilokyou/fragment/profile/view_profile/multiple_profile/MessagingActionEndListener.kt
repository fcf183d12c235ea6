/*
 * Animation listener whose only work is at the end of the animation, where it refreshes the
 * fragment's messaging action view and restores the controls.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import android.view.animation.Animation
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone

class MessagingActionEndListener(
    private val fragment: MultipleProfileFragment
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    /**
     * This hides the loading overlay, then turns the continue button and the previous and next
     * messaging arrows back on, after setUpViewMessagingAction.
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
