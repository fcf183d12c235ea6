/*
 * Builds an order destination from the link's last path segment and optional "action" query
 * parameter, and falls back to MembershipMenuDestination when that segment is not a number.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.entity.pro_tools.OrderDeepLinkAction
import talmeno.ilokyou.fragment.membership.MembershipMenuDestination
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.dl_frag.GetOrderBeforeShowDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks29 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, unusedPath: String): Destination? {
        // OrderDeepLinkAction.fromApi runs only when the parameter name is present; otherwise
        // action stays null.
        val action = if (uri.queryParameterNames.contains("action")) {
            OrderDeepLinkAction.fromApi(uri.getQueryParameter("action"))
        }
        else {
            null
        }
        uri.queryParameterNames
        // Any exception from toLong, such as a non-numeric segment, becomes null, as does a
        // missing last segment.
        val offerId: Uri.() -> Long? = {
            try {
                lastPathSegment?.toLong()
            }
            catch (e: Exception) {
                null
            }
        }
        // For a path ending in "42" this gives GetOrderBeforeShowDestination(42, action); for one
        // ending in "abc" it gives MembershipMenuDestination.
        return uri.offerId()?.let { id -> GetOrderBeforeShowDestination(orderId = id, action = action) }
            ?: MembershipMenuDestination
    }
}
