/*
 * Singleton function object whose every call returns the result of
 * SentOptionsBottomSheet.create().
 */
package talmeno.ilokyou.entity.pro_tools

import talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts
import talmeno.ilokyou.fragment.pro_tools.order.options_bts.SentOptionsBottomSheet

/**
 * It can be passed wherever a () -> BaseOptionsBts? is expected.
 */
internal object OrderStatusSentOptions : (() -> BaseOptionsBts?) {
    override fun invoke(): BaseOptionsBts? = SentOptionsBottomSheet.create()
}
