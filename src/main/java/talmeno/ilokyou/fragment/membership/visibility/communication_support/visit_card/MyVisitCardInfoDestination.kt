/*
 * Singleton navigation target of fragment type whose toFragment delegates to
 * MyVisitCardInfoFragment.create for its screen.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.visit_card

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object MyVisitCardInfoDestination: Destination {

    override fun toFragment(): Fragment = MyVisitCardInfoFragment.create()

    override val type: DestinationType
        get() = DestinationType.Fragment

}
