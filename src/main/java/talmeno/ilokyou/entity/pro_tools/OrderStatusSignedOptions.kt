/*
 * Singleton function object whose every call returns the result of
 * SignedOptionsBottomSheet.create().
 */
package talmeno.ilokyou.entity.pro_tools

import talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts
import talmeno.ilokyou.fragment.pro_tools.order.options_bts.SignedOptionsBottomSheet

/**
 * It can be passed wherever a () -> BaseOptionsBts? is expected.
 */
internal object OrderStatusSignedOptions : (() -> BaseOptionsBts?) {
    override fun invoke(): BaseOptionsBts? = SignedOptionsBottomSheet.create()
}
