/*
 * Singleton function object that supplies the invoiced options sheet by calling
 * InvoicedOptionsBottomSheet.create() on each call.
 */
package talmeno.ilokyou.entity.pro_tools

import talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts
import talmeno.ilokyou.fragment.pro_tools.order.options_bts.InvoicedOptionsBottomSheet

/**
 * Its type is a plain () -> BaseOptionsBts? function.
 */
internal object OrderStatusInvoicedOptions : (() -> BaseOptionsBts?) {
    override fun invoke(): BaseOptionsBts? = InvoicedOptionsBottomSheet.create()
}
