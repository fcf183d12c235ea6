/*
 * Same as the plain review destination, except the fragment is built through create(true), so that
 * flag is set on the new instance.
 */
package talmeno.ilokyou.fragment.review.manage_review.get_review

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object GetReviewFragmentDestinationSegmentedOnAV : Destination {
    override fun toFragment(): GetReviewFragment {
        return GetReviewFragment.create(true)
    }

    override val type: DestinationType
        get() = DestinationType.Fragment
}
