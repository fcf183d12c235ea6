/*
 * Stateless tab destination for the perimeter screen, shared as a single object.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object MembershipMenuPerimeterDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Tab
}
