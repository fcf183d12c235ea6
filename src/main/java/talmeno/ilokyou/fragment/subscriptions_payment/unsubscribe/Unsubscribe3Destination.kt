/*
 * Stateless navigation target of fragment type whose toFragment delegates to
 * UnsubscribeFragment3.create, so it carries no arguments.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object Unsubscribe3Destination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment = UnsubscribeFragment3.create()
}
