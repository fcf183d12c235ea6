/*
 * Finishes a post-search transition on a MultipleProfileFragment: when the animation ends it
 * rebuilds the post search view, hides the loading overlay and re-enables its controls; start and
 * repeat events are ignored.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import android.view.animation.Animation
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.isThisMe

class PostSearchAnimationEndListener(
    private val fragment: MultipleProfileFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(p0: Animation?) {

    }

    override fun onAnimationEnd(p0: Animation?) {
        /* refresh the post search view and re-enable its controls */
        fragment.setUpViewPostSearch()
        fragment.bind.loadingLayout.ensureGone()
        // The private search button stays disabled when isThisMe holds for userId and is enabled
        // otherwise.
        fragment.bind.btnPostPrivateSearch.enableContent(enable = !fragment.userId.isThisMe())
        fragment.bind.imgNavigationPreviewPostSearch.enableContent(enable = true)
        fragment.bind.imgNavigationNextPostSearch.enableContent(enable = true)
    }

    override fun onAnimationRepeat(p0: Animation?) {

    }
}
