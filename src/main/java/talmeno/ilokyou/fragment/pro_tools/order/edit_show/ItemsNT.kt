/*
 * Wraps a list of DevisListTyped entries as a pending request, tagged Items by default.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show

import talmeno.ilokyou.entity.pro_tools.DevisListTyped

data class ItemsNT(
    val items: List<DevisListTyped>,
    override val type: DevisNetworkType = DevisNetworkType.Items
): NetworkAwait()
