/*
 * Describes a fragment-type navigation destination that builds the booster option screen, passing
 * the optional showHistory value through unchanged.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data class OptionBoosterDestination(val showHistory: String? = null) : Destination {

    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment {
        return OptionBoosterFragment.create(showHistory)
    }
}
