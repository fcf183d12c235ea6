/*
 * Navigation destination singleton of Fragment type; each toFragment call returns a new
 * AccountParametersFragment from its plain create factory.
 */
package talmeno.ilokyou.fragment.account

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object AccountParametersDestination : Destination {

    override val type: DestinationType get() = DestinationType.Fragment

    override fun toFragment(): AccountParametersFragment = AccountParametersFragment.create()

}
