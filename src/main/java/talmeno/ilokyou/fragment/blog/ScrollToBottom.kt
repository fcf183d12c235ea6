/*
 * Wraps the fragment's scrollToBottom as a no-argument function for code that takes a callback.
 */
package talmeno.ilokyou.fragment.blog

class ScrollToBottom(private val fragment: BlogDetailsFragment): (() -> Unit) {
    override fun invoke() {
        fragment.scrollToBottom()
    }
}
