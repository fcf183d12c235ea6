/*
 * Navigation destination of type Fragment that builds a new CommunicationSupportFragment on each
 * toFragment call.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support

import androidx.fragment.app.Fragment

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data object CommunicationSupportFragmentDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment = CommunicationSupportFragment.create()
}
