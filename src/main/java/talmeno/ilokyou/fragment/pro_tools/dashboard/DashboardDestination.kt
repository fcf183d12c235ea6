/*
 * Navigation destination that opens the dashboard fragment for an optional month and year and
 * reports itself as a fragment.
 */
package talmeno.ilokyou.fragment.pro_tools.dashboard

import androidx.fragment.app.Fragment

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data class DashboardDestination(
    val month: String? = null,
    val year: String? = null
) : Destination {

    /**
     * Both values may be null and go to create unchanged.
     */
    override fun toFragment(): Fragment = DashboardFragment.create(month, year)

    override val type: DestinationType
        get() = DestinationType.Fragment
}
