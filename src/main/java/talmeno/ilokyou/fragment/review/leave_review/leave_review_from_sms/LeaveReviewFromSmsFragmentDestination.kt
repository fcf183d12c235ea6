/*
 * Describes a fragment-type navigation target that carries the reviewed user's id and name plus an
 * SMS token, and turns them into a LeaveReviewFromSmsFragment.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_sms

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data class LeaveReviewFromSmsFragmentDestination (
    val userToReviewId: Int,
    val userToReviewName: String,
    val smsToken: String,
): Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * Each call creates a new fragment from the same three values.
     */
    override fun toFragment(): Fragment {
        return LeaveReviewFromSmsFragment.create(userToReviewId, userToReviewName,smsToken)
    }
}
