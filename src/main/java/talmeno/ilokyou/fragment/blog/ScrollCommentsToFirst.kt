/*
 * Asks the comments list's parent to bring the list's first child into view by requesting focus
 * for it.
 */
package talmeno.ilokyou.fragment.blog

class ScrollCommentsToFirst(private val fragment: BlogDetailsFragment): () -> Unit{
    override fun invoke() {
        fragment.binding.rvComments.parent.requestChildFocus(
            fragment.binding.rvComments.getChildAt(
                0
            ), fragment.binding.rvComments.getChildAt(0)
        )
    }

}
