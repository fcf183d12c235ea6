/*
 * Wraps a list of received orders and their order type as a parcelable navigation target that
 * opens the quote/invoice list fragment.
 */
package talmeno.ilokyou.fragment.messaging.list_order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.entity.messaging.messaging.MessagingOrderReceived
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ChannelListQuoteAndInvoiceDestination(
    val list: List<MessagingOrderReceived>,
    val orderType: OrderType,
) : Destination, Parcelable {
    override val type get() = DestinationType.Fragment

    /**
     * Builds a new fragment on each call and passes both fields to it.
     */
    override fun toFragment() = MessagingListQuoteAndInvoiceFragment.create(list, orderType)
}
