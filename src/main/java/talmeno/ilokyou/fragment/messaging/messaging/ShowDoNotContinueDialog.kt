/*
 * Click handler that builds a two-button popup titled with the do-not-continue string, fills its
 * message with the current conversation user's display name, and shows it on the fragment's child
 * fragment manager.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import android.view.View
import talmeno.ilokyou.R
import talmeno.ilokyou.util.GenericPopUpDialog

internal class ShowDoNotContinueDialog(
	private val fragment: MessagingFragment
) : (View) -> Unit {

	override fun invoke(view: View) {
		GenericPopUpDialog().apply {
			title =
				fragment.getString(
					R.string.messages_channel_do_not_continu_title
				)
			message =
				fragment.getString(
					R.string.messages_channel_do_not_continu_content,
					fragment.viewModel.messageModel.value!!.user.displayName
				)
			addTextViewButton(
				fragment.getString(R.string.cancel),
				color = null,
				action = NoOpAction
			)
			// The confirm button reuses the title text as its label, takes the negative color and
			// runs DoNotContinueAction.
			addTextViewButton(
				fragment.getString(R.string.messages_channel_do_not_continu_title),
				color = R.color.negative,
				action = DoNotContinueAction(fragment)
			)
		}.show(fragment.childFragmentManager)
	}


}
