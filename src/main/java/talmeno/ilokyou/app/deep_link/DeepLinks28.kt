/*
 * Maps every link it receives to a ProOrderDestination with the NewQuote order status, whatever
 * the URI or path holds.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks28 : (Uri, String) -> Destination? {
    override fun invoke(unusedUri: Uri, unusedPath: String) =
        ProOrderDestination(orderStatus = OrderStatus.NewQuote)
}
