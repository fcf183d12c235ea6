/*
 * Registers the perimeter management screen as a fragment destination that builds a new
 * ManagePerimetersFragment on request.
 */
package talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object ManagePerimetersDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment = ManagePerimetersFragment.create()
}
