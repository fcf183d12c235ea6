/*
 * Singleton function object whose every call returns the result of
 * DraftOptionsBottomSheet.create().
 */
package talmeno.ilokyou.entity.pro_tools

import talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts
import talmeno.ilokyou.fragment.pro_tools.order.options_bts.DraftOptionsBottomSheet

/**
 * It can be passed wherever a () -> BaseOptionsBts? is expected.
 */
internal object OrderStatusDraftOptions1 : (() -> BaseOptionsBts?) {
    override fun invoke(): BaseOptionsBts? = DraftOptionsBottomSheet.create()
}
