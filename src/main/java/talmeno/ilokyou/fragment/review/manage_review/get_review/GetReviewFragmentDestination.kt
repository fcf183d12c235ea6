/*
 * Navigation target that yields a new GetReviewFragment from create() with no arguments and
 * reports itself as a Fragment destination.
 */
package talmeno.ilokyou.fragment.review.manage_review.get_review

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object GetReviewFragmentDestination : Destination {
    override fun toFragment(): GetReviewFragment {
        return GetReviewFragment.create()
    }

    override val type: DestinationType
        get() = DestinationType.Fragment
}
