/*
 * Wraps the fragment's scrollToBottom as a no-argument function value.
 */
package talmeno.ilokyou.fragment.blog

class ScrollToBottomAction(private val fragment: BlogDetailsFragment): () -> Unit{
    override fun invoke() {
        fragment.scrollToBottom()
    }
}
