/*
 * Navigation destination of fragment type; each toFragment call builds a new ProCustomersFragment
 * through its create factory.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.list

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data object ProCustomersDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment {
        return ProCustomersFragment.create()
    }
}
