/*
 * Action that asks the view model to resume a paused subscription; invoking it calls
 * resumePauseFetch with the selection id and two callbacks sharing the same completion hook and
 * dialog.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import kotlin.Unit

import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.util.GenericPopUpDialog

class ResumePauseAction(
    private val fragment: ManageSubsFragment,
    private val select: Selection,
    private val onFinish: () -> Unit,
    private val dialog: GenericPopUpDialog
) : () -> Unit {
    override fun invoke() {
        resumePause()
    }

    private fun resumePause() {
        // select.id is widened to Long; both callbacks are built fresh on each call.
        fragment.viewModel.resumePauseFetch(
            select.id.toLong(),
            ShowCallError(fragment, onFinish, dialog),
            ReactivatedToast(fragment, onFinish, dialog)
        )
    }
}
