/*
 * Navigation destination that shows the about screen as a fragment and builds a new AboutFragment
 * on each call.
 */
package talmeno.ilokyou.fragment.account.about

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object AboutDestination : Destination {
    override val type = DestinationType.Fragment

    override fun toFragment(): AboutFragment {
        return AboutFragment.create()
    }
}
