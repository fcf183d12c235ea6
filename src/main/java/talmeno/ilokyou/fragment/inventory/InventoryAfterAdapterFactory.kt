/*
 * Creates a new InventorySmallItemAdapter on every invocation, so no adapter instance is shared.
 */
package talmeno.ilokyou.fragment.inventory

import talmeno.ilokyou.fragment.inventory.adapters.InventorySmallItemAdapter

internal val InventoryAfterAdapterFactory: () -> InventorySmallItemAdapter = {
    InventorySmallItemAdapter()
}
