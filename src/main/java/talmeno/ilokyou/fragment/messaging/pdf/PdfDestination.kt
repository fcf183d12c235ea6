/*
 * A navigation destination that carries a PDF's URI, byte size and draft message, reports itself
 * as a fragment, and builds MessagingSelectPdfFragment from those values in toFragment.
 */
package talmeno.ilokyou.fragment.messaging.pdf

import android.net.Uri
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

class PdfDestination(
	private val fileUri: Uri,
	private val size: Long,
	private val messageContent: String,
) : Destination {
	override val type: DestinationType
		get() = DestinationType.Fragment

	override fun toFragment(): MessagingSelectPdfFragment {
		return MessagingSelectPdfFragment.create(fileUri, size, messageContent)
	}
}
