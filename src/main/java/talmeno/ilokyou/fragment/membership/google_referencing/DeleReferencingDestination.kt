/*
 * Navigation target that opens the referencing deletion screen as a fragment.
 */
package talmeno.ilokyou.fragment.membership.google_referencing

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@StabilityInferred(parameters = 1)
object DeleReferencingDestination: Destination {

    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * Builds a new fragment through its factory on each call.
     */
    override fun toFragment(): Fragment = DeleteReferencingFragment.create()
}
