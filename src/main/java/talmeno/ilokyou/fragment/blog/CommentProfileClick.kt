/*
 * Forwards a comment's profile click, carrying the user id, to the fragment.
 */
package talmeno.ilokyou.fragment.blog

class CommentProfileClick(private val fragment: BlogDetailsFragment): ((Int) -> Unit) {
    override fun invoke(userId: Int) {
        fragment.onProfileClick(userId)
    }
}
