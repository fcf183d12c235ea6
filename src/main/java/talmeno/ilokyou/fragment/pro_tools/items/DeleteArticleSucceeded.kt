package talmeno.ilokyou.fragment.pro_tools.items

import talmeno.ilokyou.util.PimpMyToast

/**
 * Runs once the server has deleted the article: the row at index leaves the list, and an empty
 * catalogue shows the tutorial, as in RemoveItemAction.
 */
class DeleteArticleSucceeded(
    private val fragment: ProArticleFragment,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        PimpMyToast(fragment.context)
            .greenTopToast(fragment.adapter.finalItems[index].title + " a été supprimé de votre catalogue d'articles.")
        RemoveItemAction(fragment, index).invoke()
    }
}
