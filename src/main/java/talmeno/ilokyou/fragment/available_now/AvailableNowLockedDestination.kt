/*
 * Navigation destination for AvailableNowFragment whose factory receives true, unlike
 * AvailableNowDestination, which passes false.
 */
package talmeno.ilokyou.fragment.available_now

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object AvailableNowLockedDestination : Destination {
    override val type: DestinationType = DestinationType.Fragment

    override fun toFragment(): AvailableNowFragment {
        return AvailableNowFragment.create(true)
    }

}
