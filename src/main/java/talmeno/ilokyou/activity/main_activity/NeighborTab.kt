/*
 * Tab destination with no parameters, held as one object so every reference is the same instance.
 */
package talmeno.ilokyou.activity.main_activity

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object NeighborTab : Destination {
    /**
     * Always reports Tab; nothing is stored.
     */
    override val type: DestinationType
        get() = DestinationType.Tab

    // Keeps the singleton unique after deserialization
    private fun readResolve(): Any = NeighborTab
}
