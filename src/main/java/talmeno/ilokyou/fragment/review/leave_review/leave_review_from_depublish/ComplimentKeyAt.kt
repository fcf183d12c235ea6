/*
 * Maps a position to key(items[index]); unlike the content type, this key is never null.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

public class ComplimentKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
