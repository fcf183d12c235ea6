/*
 * Declares the review-management screen as a fragment-type navigation destination, whose fragment
 * comes from ManageReviewFragment.create() on each toFragment call.
 */
package talmeno.ilokyou.fragment.review.manage_review

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data object ManageReviewDestination : Destination {

    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment {
        return ManageReviewFragment.create()
    }
}
