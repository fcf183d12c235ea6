/*
 * A singleton tab destination with no data, so one shared instance serves every use.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object MembershipMenuForceRefreshDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Tab
}
