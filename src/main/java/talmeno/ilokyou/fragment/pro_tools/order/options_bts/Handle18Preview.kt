/*
 * Runs once a preview file is ready. It opens the PDF viewer on a remote preview URL for the order
 * given at construction.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import android.net.Uri

import java.io.File

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.fragment.utils.ProPdfViewerDestination

internal class Handle18Preview(
   private val order: Order.Companion.TinyOrder,
   private val handler: BaseOptionsBts
) : Function1<File, Unit> {

	override operator fun invoke(it: File) {
// The URL is built from the base URL and the order id; id 42, for example, gives
// <base>/api/orders/order/42/preview.
val uri: Uri = Uri.parse(dataHolder().baseUrl() + "/api/orders/order/" + order.id + "/preview")
handler.startActivity(NavigatorActivity.newIntent(handler.requireContext(), ProPdfViewerDestination(uri)))

}

}
