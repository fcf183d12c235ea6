/*
 * Moves the multiple-profile screen to the neighbor after the current user. It resets the profile
 * view model and starts a slide-in animation on the loading overlay, with navigation and selection
 * disabled. It then points the fragment at the next user and swaps a new ProfileFragment into the
 * main container. When the animation ends, the neighbor view and select button are rebuilt and the
 * controls are re-enabled.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import talmeno.ilokyou.R
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileFragment
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

internal class NextProfileAction(private val fragment: MultipleProfileFragment): () -> Unit {
    override operator fun invoke() {
        // A null result means there is no next user, and the action then does nothing.
        val nextUser = fragment.viewModelNeighbor.getNextUserId(fragment.userId)
        if (nextUser != null) {
            // Worked before data.selected is overwritten: if the current profile is selected and
            // the next is not, the flags differ and the select button animates.
            var needAnimation = fragment.data.selected != nextUser.isSelected

            fragment.data.selected = nextUser.isSelected
            // Clearing meta and profileUser drops the previous user's loaded profile before the
            // next one is shown.
            fragment.viewModelProfile.meta = null
            fragment.viewModelProfile.profileUser = null
            val animation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_in_from_right)
            fragment.bind.loadingLayout.ensureVisible()
            // These three controls stay disabled until onAnimationEnd, so navigation and selection
            // can't fire again mid-transition.
            fragment.bind.imgNavigationNext.enableContent(false)
            fragment.bind.imgNavigationPreview.enableContent(false)
            fragment.bind.btnSelectProfile.enableContent(false)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    fragment.setupViewNeighbor()
                    fragment.setUpButtonSelected(selected = nextUser.isSelected, needAnimation = needAnimation)
                    fragment.bind.loadingLayout.ensureGone()
                    fragment.bind.imgNavigationNext.enableContent(true)
                    fragment.bind.imgNavigationPreview.enableContent(true)
                    fragment.bind.btnSelectProfile.enableContent(true)
                }

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationStart(animation: Animation?) {}

            })
            fragment.bind.loadingLayout.startAnimation(animation)
            // userId and data are replaced right after the animation starts, so the fragment
            // already holds the next user's state when onAnimationEnd runs.
            fragment.userId = nextUser.userId
            // The new data carries the next user's selected flag and keeps the view model's
            // current sourceContext.
            fragment.data = ProfileData(
                null,
                -1,
                true,
                null,
                nextUser.isSelected,
                sourceContext = fragment.viewModelProfile.sourceContext
            )
            val f = ProfileFragment.create(
                tag = nextUser.userId.toString(),
                profileData = fragment.data
            )
            // commitAllowingStateLoss lets the replace go through even after the fragment manager
            // has saved its state, at the cost of that change being lost on restore.
            fragment.parentFragmentManager.beginTransaction().replace(R.id.vp_main, f, f::class.qualifiedName).commitAllowingStateLoss()
        }
    }
}
