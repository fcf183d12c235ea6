/*
 * Returns a fresh InventorySmallItemAdapter on each call, the same as
 * InventoryAfterAdapterFactory.
 */
package talmeno.ilokyou.fragment.inventory

import talmeno.ilokyou.fragment.inventory.adapters.InventorySmallItemAdapter

internal val InventoryBeforeAdapterFactory: () -> InventorySmallItemAdapter = {
    InventorySmallItemAdapter()
}
