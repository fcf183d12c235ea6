/*
 * Describes a parcelable navigation target for leaving a review from an unreviewed user, which
 * builds its fragment from the stored flags, star count and optional search id.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class LeaveReviewFromUnreviewedUserDestination(
    val paymentExists: Boolean,
    val isOfferer: Boolean,
    val stars: Int,
    val forcedSearchId: Long?
) : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): LeaveReviewFromUnreviewedUserFragment {
        // The arguments go in create's order, with stars before isOfferer, not in the
        // constructor's order.
        return LeaveReviewFromUnreviewedUserFragment.create(paymentExists, stars, isOfferer, forcedSearchId)
    }
}
