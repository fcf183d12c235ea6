/*
 * Adapts a per-item content-type function into an index lookup over items.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

internal class ComplimentItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
