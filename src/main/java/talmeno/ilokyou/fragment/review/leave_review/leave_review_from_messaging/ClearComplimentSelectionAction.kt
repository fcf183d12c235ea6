/*
 * Resets every compliment in the view model's list to unselected by setting each selected value to
 * false.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

internal class ClearComplimentSelectionAction(
    private val fragment: LeaveReviewFromMessagingFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.listCompliments.forEach { it.selected.value = false }
    }
}
