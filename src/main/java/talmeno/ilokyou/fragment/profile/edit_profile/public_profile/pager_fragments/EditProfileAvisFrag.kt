/*
 * Shows the reviews of the profile being edited, and serves as the delegate that the reviews
 * adapter calls for picture taps, profile links, posting comments and deleting comments. Two
 * activity-scoped view models carry the shared state: EditProfileViewModel supplies profileUser,
 * and ProfileAvisViewModel holds the displayed user and the reviews LiveData. onCreateView
 * inflates the binding, seeds vm.user and vm.reviews from profileUser, then observes vm.reviews to
 * switch between the empty state and the list. Scrolling to the very bottom asks vm for more
 * reviews.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile.pager_fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.EditProfileFragmentAvisBinding
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem
import talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails.GalleryPictureDetailsDestination
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileViewModel
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.ProfileAvisCommentMoreAction
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.ProfileAvisViewModel
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.adapters.DelegateProfileReviewsAdapter
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.adapters.ProfileReviewsAdapter
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.string

class EditProfileAvisFrag : BaseFragment(), DelegateProfileReviewsAdapter {

    private val viewModel: EditProfileViewModel by activityViewModels()
    /**
     * Both view models are scoped to the hosting activity, so their values outlive this fragment's
     * view and are shared with other fragments of that activity.
     */
    private val vm: ProfileAvisViewModel by activityViewModels()
    private val adapter by lazy { ProfileReviewsAdapter( this) }
    /**
     * Assigned in onCreateView; setUpRecyclerView reads it, so it must run only after inflation.
     */
    private lateinit var bind: EditProfileFragmentAvisBinding

    /**
     * Yields null and leaves the views untouched when profileUser is null.
     */
    private fun setUpRecyclerView() = viewModel.profileUser?.let {

        when {

            // With no reviews, vm.reviews is not seeded here, so the observer gets only what vm
            // already holds.
            it.reviews.isEmpty() -> ensureGone(bind.rvReviews)
            else -> bind.rvReviews.run {

                layoutManager = LinearLayoutManager(this.context)
                adapter = this@EditProfileAvisFrag.adapter

                // Load more reviews once the scroll view reaches the bottom
                bind.scrollViewReviews.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->

                    val maxScrollY = v.getChildAt(0).measuredHeight - v.measuredHeight
                    // maxScrollY is the child's height minus the viewport's, e.g. 2400 - 1600 =
                    // 800; a load is requested only when scrollY equals 800 exactly.
                    if (scrollY == maxScrollY) vm.getReviews()
                }

                // The observer is registered after this call, but LiveData hands it the current
                // value once the view lifecycle starts, so these reviews still reach the adapter.
                vm.reviews.value = it.reviews
            }
        }
    }

    override val showEditAnswers: Boolean
        get() = vm.user?.id?.isThisMe() ?: false

    override val showManager: Boolean
        get() = false

    override val avatarUrl: String?
        get() = vm.user?.profile?.avatarUrls?.s

    override val replierName: String?
        get() = vm.user?.profile?.firstName

    override fun onPicClick(review: UserWithReview.Review) {



        // Built only when the review has a before picture; hasReported is the inverse of
        // canReport, so a picture that cannot be reported shows as already reported.
        val before: GalleryPicture? = review.pictureBefore?.let { r ->

            GalleryPicture(
                r.id,
                review.categoryFormatted,
                -1,
                r.pictureComment,
                userId = review.reviewer.id,
                r.pictureLargeUrl,
                r.pictureSmallUrl,
                review.dateFormatted,
                -1, "",
                string(R.string.before),
                UserHeaderItem.UserHeaderViewEntity.fromReview(review), SocialFooterItem.empty().apply {

                    hasReported = !r.canReport
                }
            )
        }

        val after: GalleryPicture? = review.pictureAfter?.let { r ->

            GalleryPicture(
                r.id,

                review.categoryFormatted,
                -1,
                r.pictureComment,
                userId = review.reviewer.id,
                r.pictureLargeUrl,
                r.pictureSmallUrl,
                review.dateFormatted,
                -1, "",
                string(R.string.after),
                UserHeaderItem.UserHeaderViewEntity.fromReview(
                    review
                ), SocialFooterItem.empty().apply {

                hasReported = !r.canReport
            })
        }

        // Before always comes ahead of after; a review with neither picture yields an empty list.
        val items = when {

            after != null && before != null -> listOf(before, after)
            after != null && before == null -> listOf(after)
            after == null && before != null -> listOf(before)
            else -> emptyList()
        }

        // Replaces content in the parent fragment's own parent manager, so the host of the pager
        // is swapped; nothing happens when there is no parent fragment.
        parentFragment?.parentFragmentManager?.replace(GalleryPictureDetailsDestination(items, 0, isForReview = true).toFragment())
    }

    override fun onViewProfileClick(userId: Long) {
        // Returns early when detached, so requireContext below does not throw.
        context ?: return
        NavigatorActivity.newIntent(requireContext(), ProfileDestination(userId.toString(), ProfileData())).let(this::startActivity)
    }
    override fun postComment(userId: Long, searchId: Long, message: String, onSuccess: () -> Unit, onError: (CallError) -> Unit) {

        vm.postComment(userId, searchId, message,  onSuccess, onError)
    }

    override fun onCommentMoreOptions(review: UserWithReview.Review, onSuccess: () -> Unit) {

        context ?: return
        // The action's callback deletes the comment identified by the review's searchId and
        // reviewer id, showing an error toast on failure.
        ProfileAvisCommentMoreAction.create(review) {

            vm.deleteComment(review.searchId,
                userId = review.reviewer.id,
                onSuccess = onSuccess
            ) { PimpMyToast(context).error() }
        }.show(childFragmentManager, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        bind = EditProfileFragmentAvisBinding.inflate(inflater, container, false)

        viewModel.profileUser?.let {

            // An existing vm.user is kept, so one already set in the same activity is not
            // overwritten.
            if (vm.user == null) vm.user = it
            setUpRecyclerView()
        }

        vm.reviews.observe(viewLifecycleOwner) {

            // An empty list shows the empty state and hides both the list and the divider.
            if (it.isEmpty()) {

                ensureVisible(bind.layoutEmptyState)
                ensureGone(bind.rvReviews)
                ensureGone(bind.vDivier)

            } else {

                ensureGone(bind.layoutEmptyState)
                ensureVisible(bind.rvReviews)

                // Each non-empty emission is passed to addAll, including the list seeded in
                // setUpRecyclerView.
                adapter.addAll(it)
            }
        }

        return bind.root
    }

    companion object {
        @JvmStatic
        fun create() = EditProfileAvisFrag()
    }
}
