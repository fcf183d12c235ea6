/*
 * Navigation target that carries an order id and a client flag and builds the fragment that shows
 * that order.
 */
package talmeno.ilokyou.fragment.pro_tools.order.lite_order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ProShowTinyOrderDestination(
        val orderId: Long,
        val isClient: Boolean
) : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * Passes both fields unchanged to the fragment's factory.
     */
    override fun toFragment(): ShowLiteOrderFragment = ShowLiteOrderFragment.create(orderId, isClient)
}
