/*
 * Navigation target carrying an order id, its history items and a client flag, from which the lite
 * order history fragment is built.
 */
package talmeno.ilokyou.fragment.pro_tools.order.history.lite

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import talmeno.ilokyou.entity.pro_tools.HistoryItem
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ProShowTinyOrderHistoryDestination(
    val orderId: Long,
    val historyList: List<HistoryItem>,
    val isClient: Boolean
) : Destination, Parcelable {
    override val type: DestinationType = DestinationType.Fragment
    /**
     * Hands all three fields unchanged to the fragment factory.
     */
    override fun toFragment() =  ProOrderHistoryLiteFragment.create(orderId, historyList, isClient)
}
