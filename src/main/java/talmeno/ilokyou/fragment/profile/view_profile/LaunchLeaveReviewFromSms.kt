/*
 * Returns a callback that, when run, opens the navigator activity on the leave-review-from-SMS
 * screen with the profile user's id, display name and the view model's review link token, routing
 * the result through the fragment's reviewedFromSms launcher.
 */
package talmeno.ilokyou.fragment.profile.view_profile

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_sms.LeaveReviewFromSmsFragmentDestination

/**
 * A callback that launches the [LeaveReviewFromSmsFragmentDestination] through
 * [ProfileFragment.reviewedFromSms].
 *
 * @param fragment The [ProfileFragment] that initiated the request.
 */
@JvmName("LaunchLeaveReviewFromSms")
internal fun LaunchLeaveReviewFromSms(fragment: ProfileFragment) = fun() {
    // requireContext throws if the fragment is detached when the callback fires.
    fragment.reviewedFromSms.launch(
        NavigatorActivity.newIntent(
            context = fragment.requireContext(),
            destination = LeaveReviewFromSmsFragmentDestination(
                userToReviewId = fragment.profileUser.id.toInt(),
                userToReviewName = fragment.profileUser.profile.displayName,
                smsToken = fragment.viewModel.reviewLinkToken,
            ),
        ),
    )
}
