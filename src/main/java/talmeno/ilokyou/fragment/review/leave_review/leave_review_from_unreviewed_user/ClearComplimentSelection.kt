/*
 * Deselects every compliment by setting each item's selected value to false; an empty list changes
 * nothing.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

internal class ClearComplimentSelection(
        private val fragment: LeaveReviewFromUnreviewedUserFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.listCompliments.forEach {
            it.selected.value = false
        }
    }
}
