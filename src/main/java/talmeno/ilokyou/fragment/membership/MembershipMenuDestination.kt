/*
 * A stateless singleton destination that reports itself as a tab, so every use shares one
 * instance.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object MembershipMenuDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Tab
}
