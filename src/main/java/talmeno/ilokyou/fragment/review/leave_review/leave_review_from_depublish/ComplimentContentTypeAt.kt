/*
 * Maps a position to the content type of items[index]; an index out of range throws.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

public class ComplimentContentTypeAt(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
