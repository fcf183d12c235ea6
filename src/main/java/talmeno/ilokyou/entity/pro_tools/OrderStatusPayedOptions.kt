/*
 * Singleton function object whose every call returns the result of
 * PayedOptionsBottomSheet.create().
 */
package talmeno.ilokyou.entity.pro_tools

import talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts
import talmeno.ilokyou.fragment.pro_tools.order.options_bts.PayedOptionsBottomSheet

/**
 * It can be passed wherever a () -> BaseOptionsBts? is expected.
 */
internal object OrderStatusPayedOptions : (() -> BaseOptionsBts?) {
    override fun invoke(): BaseOptionsBts? = PayedOptionsBottomSheet.create()
}
