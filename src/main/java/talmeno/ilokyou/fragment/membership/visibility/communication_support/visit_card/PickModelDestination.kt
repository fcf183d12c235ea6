/*
 * Exposes the template-picking screen as a fragment-type navigation destination, and builds a new
 * PickModelFragment each time it is resolved.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.visit_card

import androidx.fragment.app.Fragment

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object PickModelDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment {
        return PickModelFragment.create()
    }
}
