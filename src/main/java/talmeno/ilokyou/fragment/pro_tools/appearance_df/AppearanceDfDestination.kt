/*
 * Stateless singleton navigation target of fragment type; each call to toFragment builds a new
 * appearance screen through create.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object AppearanceDfDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment = AppearanceDfFragment.create()
}
