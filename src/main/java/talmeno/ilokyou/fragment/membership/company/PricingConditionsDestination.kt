/*
 * Singleton destination of fragment type. Its toFragment returns
 * PricingConditionsFragment.create(), the same screen the menu's pricing conditions row opens by
 * direct replacement.
 */
package talmeno.ilokyou.fragment.membership.company

import androidx.compose.runtime.internal.StabilityInferred

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@StabilityInferred(parameters = 1)
data object PricingConditionsDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): PricingConditionsFragment = PricingConditionsFragment.create()
}
