/*
 * Navigation destination that builds PaymentMethodsFragment through its create() and declares
 * itself a fragment-type destination.
 */
package talmeno.ilokyou.fragment.pro_tools.payment_methods

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object PaymentMethodsDestination : Destination {

    override fun toFragment(): Fragment =
        PaymentMethodsFragment.create()

    override val type: DestinationType
        get() = DestinationType.Fragment
}
