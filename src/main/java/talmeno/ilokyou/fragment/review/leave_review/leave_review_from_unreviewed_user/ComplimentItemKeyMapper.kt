/*
 * Turns a list position into that item's key, using the given key function.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

class ComplimentItemKeyMapper(
        private val key: (Any?) -> Any,
        private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
