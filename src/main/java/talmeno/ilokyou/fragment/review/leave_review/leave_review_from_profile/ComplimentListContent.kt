/*
 * Fills a lazy list with one card for each compliment in the fragment's view model, handing the
 * drawing of each entry to complimentItemContent.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import androidx.compose.foundation.lazy.LazyListScope

internal fun complimentListContent (
    fragment: LeaveReviewFromProfileFragment,
): (LazyListScope) -> Unit = { scope ->
    val listCompliments = fragment.viewModel.listCompliments
    scope.items (
        count = listCompliments.size,
        key = null,
        contentType = { null },
        itemContent = complimentItemContent (
            items = listCompliments,
            fragment = fragment
        )
    )
}
