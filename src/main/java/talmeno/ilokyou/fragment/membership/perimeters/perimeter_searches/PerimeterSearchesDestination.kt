/*
 * Describes a fragment-type navigation destination whose toFragment builds
 * PerimeterSearchesFragment from searchId; a null searchId, the default, is passed through
 * unchanged.
 */
package talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data class PerimeterSearchesDestination(
    val searchId: Long? = null
): Destination {

    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment {
        return PerimeterSearchesFragment.create(searchId)
    }
}
