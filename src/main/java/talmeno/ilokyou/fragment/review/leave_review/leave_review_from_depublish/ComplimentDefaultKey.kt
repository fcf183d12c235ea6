/*
 * Key function that returns null for any item it is given.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

public object ComplimentDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
