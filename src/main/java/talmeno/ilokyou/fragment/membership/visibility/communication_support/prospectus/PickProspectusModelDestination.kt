/*
 * Singleton navigation destination that reports itself as fragment-type and produces its screen by
 * calling PickProspectusModelFragment.create() on each toFragment request.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@StabilityInferred(parameters = 1)
data object PickProspectusModelDestination : Destination {

    override val type = DestinationType.Fragment

    override fun toFragment(): Fragment = PickProspectusModelFragment.create()
}
