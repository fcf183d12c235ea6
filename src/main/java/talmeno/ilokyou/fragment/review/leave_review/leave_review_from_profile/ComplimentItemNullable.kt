/*
 * A function that ignores its argument and always returns null.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

private object ComplimentItemNullable : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? = null
}
