/*
 * A parcelable navigation target that opens ProOrdersByUserFragment for one user, channel and
 * payment item.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.payment.PaymentItem
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ProOrdersByUserDestination(
    val userName: String,
    val userId: Long,
    val channelId: Long,
    val item: PaymentItem
) : Destination, Parcelable {
    override val type = DestinationType.Fragment

    /**
     * Passes all four constructor fields to the fragment factory in declaration order.
     */
    override fun toFragment(): ProOrdersByUserFragment =
        ProOrdersByUserFragment.create(userName, userId, channelId, item)
}
