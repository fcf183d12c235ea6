/*
 * Passes the reply flag and optional text on to the fragment's setEdtComment.
 */
package talmeno.ilokyou.fragment.blog

class EditCommentCallback(private val fragment: BlogDetailsFragment): ((Boolean, String?) -> Unit){

    override fun invoke(isReply: Boolean, edtContent: String?) {
        fragment.setEdtComment(isReply, edtContent)
    }
}
