/*
 * A navigation destination object that reports itself as a fragment destination and builds a new
 * ConfirmAddressFragment on each toFragment call.
 */
package talmeno.ilokyou.fragment.main_fragments

import androidx.fragment.app.Fragment

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object ConfirmAddressDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment = ConfirmAddressFragment.create()

    // Keeps the singleton on deserialization
    private fun readResolve(): Any = ConfirmAddressDestination
}
