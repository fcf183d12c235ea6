/*
 * Moves one order from the current list to the archive list, then recomputes the view model flags
 * that drive the empty state and the archive section.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.util.twiceOf

internal class ArchiveItemAction(
    private val fragment: ProOrdersFragment,
    private val index: Int,
    private val item: Order.Companion.TinyOrder
) : () -> Unit {

    override fun invoke() {
        // index must still match the item's position in currentAdapter.finalItems, or removeAt
        // throws IndexOutOfBoundsException.
        fragment.currentAdapter.finalItems.removeAt(index)
        fragment.currentAdapter.notifyDataSetChanged()
        item.isArchived = true
        item.open = false
        // An order with a null or blank devisNumber is still marked archived but is not added to
        // the archive list.
        if (!item.devisNumber.isNullOrBlank()) {
            fragment.archiveAdapter.addItem(item)
        }
        // Both emptiness flags are recomputed, current first, then archive; archiving the only
        // current order into an empty archive gives true, then false.
        fragment.viewModel.listsEmpty.value = twiceOf(
            fragment.currentAdapter.finalItems.isEmpty(),
            fragment.archiveAdapter.finalItems.isEmpty())
        fragment.viewModel.showArchive.value = fragment.archiveAdapter.finalItems.isNotEmpty()
    }
}
