/*
 * A parcelable navigation target that carries the unreviewed-users screen's three arguments and
 * builds that fragment from them.
 */
package talmeno.ilokyou.fragment.review.leave_review.unreviewed_users

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class UnreviewedUserDestination(
    val forcedSearchId: Long?,
    val fromFid: Boolean,
    val forceRefresh: Boolean
): Destination, Parcelable{

    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * The fields are passed to create in declaration order, and forcedSearchId may be null.
     */
    override fun toFragment(): UnreviewedUsersFragment {
        return UnreviewedUsersFragment.create(
            forcedSearchId, fromFid, forceRefresh
        )
    }
}
