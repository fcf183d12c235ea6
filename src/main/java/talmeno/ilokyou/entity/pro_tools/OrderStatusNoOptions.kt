package talmeno.ilokyou.entity.pro_tools

import talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts

/**
 * Always yields null, so callers get no options sheet.
 */
private object OrderStatusNoOptions : (() -> BaseOptionsBts?) {
    override fun invoke(): BaseOptionsBts? = null
}
