/*
 * Animation listener that, when the animation ends, rebuilds the post-search view, hides the
 * loading overlay and re-enables the post-search controls.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import android.view.animation.Animation
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.isThisMe

class PostSearchEndListener(
    private val fragment: MultipleProfileFragment
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.setUpViewPostSearch()
        fragment.bind.loadingLayout.ensureGone()
        // The private search button is enabled only when isThisMe is false for the shown user,
        // while both navigation arrows are always enabled.
        fragment.bind.btnPostPrivateSearch.enableContent(!fragment.userId.isThisMe())
        fragment.bind.imgNavigationPreviewPostSearch.enableContent(true)
        fragment.bind.imgNavigationNextPostSearch.enableContent(true)
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
