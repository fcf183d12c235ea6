/*
 * Singleton navigation destination of fragment type. Each toFragment call returns
 * InsurancesFragment.create(), even though the destination is named Assurances.
 */
package talmeno.ilokyou.fragment.membership.company

import androidx.compose.runtime.internal.StabilityInferred

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@StabilityInferred(parameters = 1)
data object AssurancesDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): InsurancesFragment = InsurancesFragment.create()
}
