/*
 * Builds the item renderer for a lazy compliment row: each index draws the matching compliment
 * card, followed by a 16 dp horizontal gap.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import talmeno.ilokyou.view.compliments.ComplimentCardComposeItem
import talmeno.ilokyou.view.compliments.ComplimentModel

/**
 * The index must lie within items, because items[index] throws when the lazy list's count exceeds
 * the list size; a new ClearComplimentSelections is built for each card.
 */
fun complimentItemContent (
    items: List<ComplimentModel>,
    fragment: LeaveReviewFromProfileFragment,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    ComplimentCardComposeItem (
        item,
        ClearComplimentSelections(fragment)
    )
    Spacer(modifier = Modifier.width(16.dp))
}
