/*
 * Asks the fragment's view model to delete the article with the given id, passing failure and
 * success callbacks built from the list index.
 */
package talmeno.ilokyou.fragment.pro_tools.items

class DeleteArticleConfirm(
    private val fragment: ProArticleFragment,
    private val id: Long,
    private val index: Int,
): (() -> Unit) {
    override fun invoke() {
        fragment.viewModel.deleteArticle(
            id,
            DeleteArticleFailed(fragment, index),
            DeleteArticleSucceeded(fragment, index)
        )
    }
}
