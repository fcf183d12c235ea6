/*
 * Turns a per-item content-type function into a lookup by position over a fixed list of items.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

private class ComplimentItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = this.contentType(items[position])
}
