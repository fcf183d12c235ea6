/*
 * Does nothing when invoked; usable wherever a callback is required.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

internal object EmptyActionA : () -> Unit {
    override fun invoke() {

    }
}
