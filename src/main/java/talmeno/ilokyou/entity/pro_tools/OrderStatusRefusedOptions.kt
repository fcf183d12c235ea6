/*
 * Singleton function object whose every call returns the result of
 * RefusedOptionsBottomSheet.create().
 */
package talmeno.ilokyou.entity.pro_tools

import talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts
import talmeno.ilokyou.fragment.pro_tools.order.options_bts.RefusedOptionsBottomSheet

/**
 * It can be passed wherever a () -> BaseOptionsBts? is expected.
 */
internal object OrderStatusRefusedOptions : (() -> BaseOptionsBts?) {
    override fun invoke(): BaseOptionsBts? = RefusedOptionsBottomSheet.create()
}
