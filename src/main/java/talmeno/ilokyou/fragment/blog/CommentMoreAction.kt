/*
 * Forwards a comment's more-actions event, with its list position, to the fragment's onMoreAction.
 */
package talmeno.ilokyou.fragment.blog

import talmeno.ilokyou.entity.Comment

class CommentMoreAction(private val fragment: BlogDetailsFragment): ((Comment, Int) -> Unit){
    override fun invoke(comment: Comment, pos: Int) {
        fragment.onMoreAction(comment, pos)
    }
}
