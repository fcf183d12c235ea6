/*
 * Opens the order history screen for one order from a dialog, then closes that dialog.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.fragment.pro_tools.order.history.ProOrderHistoryFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog

internal class OpenOrderHistory(
    private val dialog: GenericPopUpDialog,
    private val item: Order.Companion.TinyOrder
) : () -> Unit {

    override fun invoke() {
        // If the dialog has no activity, no screen is added, but the dialog is still dismissed
        // below.
        dialog.activity?.supportFragmentManager?.also { supportFragmentManager ->
            supportFragmentManager.addFragment(
                    ProOrderHistoryFragment.create(item.id)
                )
        }
        // dismissAllowingStateLoss avoids an exception when the host state has already been saved.
        dialog.dismissAllowingStateLoss()
    }
}
