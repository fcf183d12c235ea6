/*
 * A navigation destination that opens the prospectus print-mode screen as a fragment, building a
 * new MyProspectusImpressionFragment on each toFragment call.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import androidx.fragment.app.Fragment

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object MyProspectusImpressionDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment = MyProspectusImpressionFragment.create()
}
