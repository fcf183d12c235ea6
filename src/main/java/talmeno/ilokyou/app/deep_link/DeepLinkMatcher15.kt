/*
 * Routes a quote-orders deep link so that pro premier users reach the quote order list, optionally
 * pre-filtered by status, while everyone else lands on the pro tools info screen.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.order.list.ProOrdersDestination
import talmeno.ilokyou.fragment.pro_tools.order.list.SearchObject
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher15 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        val orderStatus = uri.getQueryParameter("order_status")
        // With no order_status parameter the search stays null; otherwise a new SearchObject holds
        // a one-element status list converted by OrderStatus.fromApi.
        val search = orderStatus?.let { SearchObject().apply { this.orderStatus = mutableListOf(OrderStatus.fromApi(it)) } }

        return if(dataHolder().currentUser.pro.isPro && dataHolder().currentUser.isPremierUser)
            ProOrdersDestination(OrderType.Quote, search)
        else ProToolsInfoDestination
    }
}
