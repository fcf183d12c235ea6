/*
 * Moves one order from the archive list back to the current list, then recomputes the same two
 * view model flags that archiving sets.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.util.twiceOf

class UnarchiveItemAction(
    private val fragment: ProOrdersFragment,
    private val index: Int,
    private val item: Order.Companion.TinyOrder
) : () -> Unit {

    override fun invoke() {
        // index must match the item's position in archiveAdapter.finalItems when this runs, or
        // removeAt throws.
        fragment.archiveAdapter.finalItems.removeAt(index)
        fragment.archiveAdapter.notifyDataSetChanged()
        item.isArchived = false
        item.open = false
        // Every unarchived order is re-added here, with no devisNumber check.
        fragment.currentAdapter.addItem(item)
        fragment.viewModel.listsEmpty.value = twiceOf(
            fragment.currentAdapter.finalItems.isEmpty(),
            fragment.archiveAdapter.finalItems.isEmpty())
        // Hides the archive section once its last item has been removed.
        fragment.viewModel.showArchive.value = fragment.archiveAdapter.finalItems.isNotEmpty()
    }
}
