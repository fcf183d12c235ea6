/*
 * Handles the delete confirmation: it hands the current article to the order's delete handler,
 * then closes the screen through a back press on the dialog's activity.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import talmeno.ilokyou.util.GenericPopUpDialog

// Lambda class for $onCreateView$16$1$2->{ onDelete(article); dialog.activity?.onBackPressedDispatcher?.onBackPressed() }:
//   class ArticleAddForOrder$onCreateView$16$1$2 : () -> Unit
internal class OnCreateViewDeleteAction(
    private val order: ArticleAddForOrder,
    private val dialog: GenericPopUpDialog
) : () -> Unit {
    override fun invoke() {
        val onDelete = order.onDelete
        val article = order.article
        // Both values are copied into locals first so the null checks hold for the calls below. If
        // either the handler or the article is null, nothing happens and the screen stays open.
        if (onDelete != null && article != null) {
            onDelete.invoke(article)
            dialog.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
