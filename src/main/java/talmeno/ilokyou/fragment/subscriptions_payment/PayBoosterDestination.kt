/*
 * Parcelable navigation destination holding a payment page URL; it opens as a fragment built by
 * PayBoosterFragment.create, which stores it as arguments.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class PayBoosterDestination(val url: String) : Destination, Parcelable {
   override fun toFragment() = PayBoosterFragment.create(this)
   override val type: DestinationType get() = DestinationType.Fragment
}
