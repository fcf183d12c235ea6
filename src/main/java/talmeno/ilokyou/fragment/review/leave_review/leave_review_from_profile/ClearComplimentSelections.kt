/*
 * Deselects every compliment in the fragment's view model by setting each item's selected value to
 * false.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

internal class ClearComplimentSelections(
    private val fragment: LeaveReviewFromProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.listCompliments.forEach { it.selected.value = false }
    }
}
