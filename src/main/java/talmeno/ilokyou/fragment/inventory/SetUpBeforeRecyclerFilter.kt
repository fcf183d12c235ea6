/*
 * Applies the same test as SetUpAfterRecyclerFilter: an item passes only when its status equals
 * ObservationStatus.Button.
 */
package talmeno.ilokyou.fragment.inventory

import talmeno.ilokyou.fragment.inventory.models.ObservationItem
import talmeno.ilokyou.fragment.inventory.models.ObservationStatus

internal val SetUpBeforeRecyclerFilter:(ObservationItem) -> Boolean = { item ->
    item.status == ObservationStatus.Button
}
