/*
 * Gives every item a null key, ignoring the item itself.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

object ComplimentItemsNullKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
