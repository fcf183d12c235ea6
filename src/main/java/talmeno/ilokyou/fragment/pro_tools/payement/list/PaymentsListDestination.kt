/*
 * Navigation destination that opens the payments list as a fragment for an optional customer name,
 * passed on unchanged to PaymentsListFragment.create.
 */
package talmeno.ilokyou.fragment.pro_tools.payement.list

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data class PaymentsListDestination( val customerName: String? = null) : Destination {

    override val type = DestinationType.Fragment

    override fun toFragment(): Fragment = PaymentsListFragment.create(customerName)

}
