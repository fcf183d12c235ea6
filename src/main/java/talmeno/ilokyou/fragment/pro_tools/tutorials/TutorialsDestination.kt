/*
 * Navigation destination that builds a new ProToolsTutorialsFragment each time toFragment is
 * called.
 */
package talmeno.ilokyou.fragment.pro_tools.tutorials

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object TutorialsDestination : Destination {

    /**
     * Marks this destination as fragment-backed.
     */
    override val type = DestinationType.Fragment

    override fun toFragment(): Fragment {
        return ProToolsTutorialsFragment.create()
    }
}
