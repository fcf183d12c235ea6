/*
 * Maps a list index to the key that the key function computes for the item there.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

private class ComplimentItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
