/*
 * Stateless singleton destination for the SEO screen, shown as a tab.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object MembershipMenuSeoDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Tab
}
