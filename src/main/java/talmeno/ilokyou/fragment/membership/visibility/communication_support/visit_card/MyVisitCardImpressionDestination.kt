/*
 * Singleton navigation target of fragment type that builds a new MyVisitCardImpressionFragment on
 * each toFragment call.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.visit_card

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object MyVisitCardImpressionDestination : Destination {

    override fun toFragment(): Fragment = MyVisitCardImpressionFragment.create()

    override val type: DestinationType
        get() = DestinationType.Fragment

}
