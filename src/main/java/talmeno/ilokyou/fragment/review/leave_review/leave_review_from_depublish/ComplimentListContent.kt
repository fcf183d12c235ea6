/*
 * Fills a lazy row with one compliment card for each entry in the fragment's view model list.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import talmeno.ilokyou.view.compliments.ComplimentCardComposeItem

internal class ComplimentListContent(private val fragment: LeaveReviewFromDepublishFragment) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val list = fragment.viewModel.listCompliments
        // A null key makes Compose key items by position, so cards are matched to list entries by
        // index.
        return lazyRow.items(
            count = list.size,
            key = null
        ) { index ->
            val compliment = list[index]
            // Each card gets its own ResetComplimentSelections bound to the same fragment.
            ComplimentCardComposeItem(compliment, ResetComplimentSelections(fragment))
            // This spacer follows every card, the last one included, so the row ends with a 16 dp
            // gap.
            Spacer(Modifier.width(16.dp))
        }
    }

}
