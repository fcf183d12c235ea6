/*
 * Function object that always returns null, so it supplies no options bottom sheet.
 */
package talmeno.ilokyou.entity.pro_tools

import talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts

internal object OrderStatusNoOptions : (() -> BaseOptionsBts?) {
    override fun invoke(): BaseOptionsBts? = null
}
