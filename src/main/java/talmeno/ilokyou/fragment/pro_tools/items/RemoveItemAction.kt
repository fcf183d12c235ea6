package talmeno.ilokyou.fragment.pro_tools.items

import androidx.recyclerview.widget.LinearLayoutManager

import talmeno.ilokyou.util.extensions.ViewUtils

internal class RemoveItemAction(
    private val fragment: ProArticleFragment,
    private val index: Int
) : () -> Unit {

  override fun invoke() {
    // A local list removal only, from the rows and from the search source; a full refresh
    // follows because later positions shift.
    val art = fragment.adapter.finalItems.removeAt(index)
    fragment.adapter.items.removeAll { it.id == art.id }
    fragment.adapter.notifyDataSetChanged()
    // Catalogue is now empty: show the tutorial instead
    if (fragment.adapter.items.isEmpty()) {
      // A RecyclerView shows nothing without a layout manager, so set it first.
      fragment.bind.rvTuto.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
      fragment.bind.rvTuto.adapter = fragment.tutoAdapter
      fragment.viewModel.tutorialFetch(EmptyTutorialCallback7)
      ViewUtils.ensureVisible(fragment.bind.layoutEmpty)
    }
  }
}
