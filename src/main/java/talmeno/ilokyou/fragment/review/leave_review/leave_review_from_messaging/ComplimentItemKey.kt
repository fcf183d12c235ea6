/*
 * Maps a list index to the key that key computes for the item at that index.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

internal class ComplimentItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
