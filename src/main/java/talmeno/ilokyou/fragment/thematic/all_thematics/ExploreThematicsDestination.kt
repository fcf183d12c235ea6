/*
 * Describes a navigation destination of fragment type whose fragment comes from
 * AllThematicsFragment.create() on every toFragment call.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object ExploreThematicsDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): AllThematicsFragment {
        return AllThematicsFragment.create()
    }
}
