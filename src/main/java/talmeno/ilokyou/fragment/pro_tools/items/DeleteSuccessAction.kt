package talmeno.ilokyou.fragment.pro_tools.items

import androidx.recyclerview.widget.LinearLayoutManager

import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils

internal class DeleteSuccessAction(
    private val fragment: ProArticleFragment,
    private val art: Article,
    private val index: Int
) : () -> Unit {

  override fun invoke() {
    PimpMyToast(fragment.context)
        .greenTopToast(art.title + " a été supprimé de votre catalogue d'articles.")
    // Removes the row by captured index and the article from the search source by id; a full
    // refresh follows because later positions shift.
    fragment.adapter.finalItems.removeAt(index)
    fragment.adapter.items.removeAll { it.id == art.id }
    fragment.adapter.notifyDataSetChanged()
    // Catalogue is now empty: show the tutorial instead
    if (fragment.adapter.items.isEmpty()) {
      // A RecyclerView shows nothing without a layout manager, so set it before the adapter.
      fragment.bind.rvTuto.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
      fragment.bind.rvTuto.adapter = fragment.tutoAdapter
      fragment.viewModel.tutorialFetch(EmptyTutorialCallback5)
      ViewUtils.ensureVisible(fragment.bind.layoutEmpty)
    }
  }
}
