/*
 * Keeps only observation items whose status is Button; items with any other status are filtered
 * out.
 */
package talmeno.ilokyou.fragment.inventory

import talmeno.ilokyou.fragment.inventory.models.ObservationItem
import talmeno.ilokyou.fragment.inventory.models.ObservationStatus

internal val SetUpAfterRecyclerFilter:(ObservationItem) -> Boolean = { item ->
    item.status == ObservationStatus.Button
}
