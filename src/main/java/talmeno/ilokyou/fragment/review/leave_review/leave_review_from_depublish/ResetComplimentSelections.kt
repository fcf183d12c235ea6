/*
 * Sets every compliment's selected flag in the view model to false and leaves the list itself
 * unchanged.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

internal class ResetComplimentSelections(
    private val fragment: LeaveReviewFromDepublishFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.listCompliments.forEach { it.selected.value = false }
    }
}
