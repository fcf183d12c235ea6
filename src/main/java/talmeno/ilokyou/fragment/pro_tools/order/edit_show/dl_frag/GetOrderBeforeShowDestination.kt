/*
 * Describes a fragment screen that carries an order id and an optional deep-link action. Being
 * Parcelable, it can travel in a bundle or intent, and toFragment hands both values to the loading
 * fragment that fetches the order.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.dl_frag

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.entity.pro_tools.OrderDeepLinkAction
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
@StabilityInferred(parameters = 1)
data class GetOrderBeforeShowDestination(
    val orderId: Long,
    val action: OrderDeepLinkAction?
) : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): GetOrderBeforeShowFragment =
        GetOrderBeforeShowFragment
            .create(
                orderId,
                action
            )
}
