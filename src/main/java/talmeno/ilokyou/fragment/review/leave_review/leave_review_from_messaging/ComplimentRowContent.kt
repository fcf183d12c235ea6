/*
 * Adds one compliment card per model in the fragment's view model list to a lazy list scope,
 * placing a horizontal gap after each card.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import talmeno.ilokyou.view.compliments.ComplimentCardComposeItem
import talmeno.ilokyou.view.compliments.ComplimentModel

internal class ComplimentRowContent(
    private val fragment: LeaveReviewFromMessagingFragment
): (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        // The list is read each time this content lambda runs.
        val compliments: List<ComplimentModel> = fragment.viewModel.listCompliments

        with(fragment) {
            it.items(compliments) { model ->
                ComplimentCardComposeItem(compliment = model, onClick = ClearComplimentSelectionAction(fragment))
                // This comes after every card, so the last card also has 16dp of space after it.
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}
