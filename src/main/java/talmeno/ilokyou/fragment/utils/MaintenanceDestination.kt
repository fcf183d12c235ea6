/*
 * Navigation destination that builds a new MaintenanceFragment each time toFragment is called.
 */
package talmeno.ilokyou.fragment.utils

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object MaintenanceDestination : Destination {

    override val type = DestinationType.Fragment

    override fun toFragment(): Fragment {
        return MaintenanceFragment.create()
    }

}
