/*
 * Singleton destination of fragment type for the membership settings menu. Its toFragment returns
 * MembershipMenuSettingsFragment.create() typed only as Fragment, while the sibling destinations
 * declare their concrete class.
 */
package talmeno.ilokyou.fragment.membership.company

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@StabilityInferred(parameters = 1)
data object MembershipMenuSettingsDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment = MembershipMenuSettingsFragment.create()
}
