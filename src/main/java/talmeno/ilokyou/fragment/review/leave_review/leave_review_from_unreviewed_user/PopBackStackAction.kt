/*
 * Pops the activity's fragment back stack, but only while the fragment is added and has an
 * activity.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

internal class PopBackStackAction(private val fragment: LeaveReviewFromUnreviewedUserFragment) : () -> Unit {
    override fun invoke() {
        if(fragment.isAdded) {
            fragment.activity?.supportFragmentManager?.popBackStack()
        }
    }
}
