package talmeno.ilokyou.fragment.pro_tools.items

/**
 * The article stays: the error is shown and the swiped row is drawn again closed.
 */
class DeleteArticleFailed(
    private val fragment: ProArticleFragment,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = RemoveErrorToast(fragment, index).invoke()
}
