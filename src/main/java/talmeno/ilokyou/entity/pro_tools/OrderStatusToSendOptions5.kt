/*
 * Singleton function object whose every call returns the result of
 * ToSendOptionsBottomSheet.create().
 */
package talmeno.ilokyou.entity.pro_tools

import talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts
import talmeno.ilokyou.fragment.pro_tools.order.options_bts.ToSendOptionsBottomSheet

/**
 * It has the same behaviour as OrderStatusToSendOptions9.
 */
internal object OrderStatusToSendOptions5 : (() -> BaseOptionsBts?) {
    override fun invoke(): BaseOptionsBts? = ToSendOptionsBottomSheet.create()
}
