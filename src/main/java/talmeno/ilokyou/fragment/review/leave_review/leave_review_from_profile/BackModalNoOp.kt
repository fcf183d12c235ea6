/*
 * Provides a zero-argument callback that has no effect when invoked.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

private object BackModalNoOp : () -> Unit {
    override fun invoke() {}
}
