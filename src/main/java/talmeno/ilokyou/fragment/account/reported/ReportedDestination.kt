/*
 * Makes the reported-account screen reachable through navigation as a fragment destination,
 * building a new ReportedFragment on each call.
 */
package talmeno.ilokyou.fragment.account.reported

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object ReportedDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): ReportedFragment {
        return ReportedFragment.create()
    }
}
