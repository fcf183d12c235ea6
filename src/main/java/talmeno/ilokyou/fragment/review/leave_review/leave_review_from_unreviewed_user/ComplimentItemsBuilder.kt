/*
 * Serves as the content lambda of a lazy list. It reads the compliment list from the fragment's
 * view model each time it runs.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import talmeno.ilokyou.view.compliments.ComplimentCardComposeItem

/**
 * Remplit la LazyRow des compliments : une carte suivie d'un espace de 16 dp par compliment.
 */
internal class ComplimentItemsBuilder(
    private val fragment: LeaveReviewFromUnreviewedUserFragment
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Each item emits its card and spacer together, so a spacer also follows the last card. A
        // fresh ClearComplimentSelection is created per card, given the fragment. An empty list
        // emits nothing.
        scope.items(
            items = fragment.viewModel.listCompliments,
            itemContent = { item ->
                ComplimentCardComposeItem(
                    item,
                    ClearComplimentSelection(fragment)
                )

                Spacer(Modifier.width(16.dp))
            }
        )
    }
}
