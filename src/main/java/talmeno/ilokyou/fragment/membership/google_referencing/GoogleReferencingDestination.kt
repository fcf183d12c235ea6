/*
 * Navigation target that reports itself as a fragment destination and builds a new
 * GoogleReferencingFragment on every toFragment() call.
 */
package talmeno.ilokyou.fragment.membership.google_referencing

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object GoogleReferencingDestination : Destination {
    override val type: DestinationType get() = DestinationType.Fragment

    override fun toFragment(): Fragment = GoogleReferencingFragment.create()
}
