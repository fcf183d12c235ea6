/*
 * Routes an invoice-orders deep link so that pro premier users reach the invoice order list,
 * optionally filtered by a status taken from the link, and others get the pro tools info screen.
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

internal object DeepLinkMatcher16 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        //proMod Order
        val orderStatus = uri.getQueryParameter("order_status")
        // For example, order_status=x yields a SearchObject whose orderStatus list holds only
        // OrderStatus.fromApi("x"), while a link without the parameter passes null.
        val search = orderStatus?.let { SearchObject().apply { this.orderStatus = mutableListOf(OrderStatus.fromApi(it)) } }

        return if(dataHolder().currentUser.pro.isPro && dataHolder().currentUser.isPremierUser)
            ProOrdersDestination(OrderType.Invoice, search)
        else ProToolsInfoDestination
    }
}
