/*
 * Navigation target of fragment type that builds the webinar screen and carries whether the user
 * came from unsubscribing.
 */
package talmeno.ilokyou.fragment.pro_tools

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data class WebinarDestination(val fromUnsub: Boolean = false) : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * Passes the flag on so the screen can adjust its layout.
     */
    override fun toFragment(): Fragment =
        WebinarFragment.create(fromUnsub)
}
