/*
 * Navigation destination for AvailableNowFragment whose factory receives false, unlike
 * AvailableNowLockedDestination, which passes true.
 */
package talmeno.ilokyou.fragment.available_now

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object AvailableNowDestination : Destination {
    override val type: DestinationType = DestinationType.Fragment

    override fun toFragment(): AvailableNowFragment {
        return AvailableNowFragment.create(false)
    }

}
