/*
 * Navigation target for the booster know-more screen, opened as a fragment; every toFragment call
 * returns a new instance.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data object BoosterKnowMoreDestination : Destination {

    override val type: DestinationType get() = DestinationType.Fragment
    override fun toFragment(): Fragment = BoosterKnowMoreFragment.create()
}
