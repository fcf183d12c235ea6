/*
 * Turns a list position into that item's content type; an index outside items throws.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

class ComplimentItemContentMapper(
        private val contentType: (Any?) -> Any?,
        private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
