/*
 * Forwards the id of a clicked similar article to the fragment's onSimilarArticleClick.
 */
package talmeno.ilokyou.fragment.blog

class SimilarArticleClick(private val fragment: BlogDetailsFragment): ((Long) -> Unit) {
    override fun invoke(id: Long) {
        fragment.onSimilarArticleClick(id)
    }
}
