/*
 * Key function that ignores its argument and always returns null.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

internal object ComplimentItemNullKey : (Any?) -> Void? {

    override fun invoke(obj: Any?): Void? {
        return null
    }
}
