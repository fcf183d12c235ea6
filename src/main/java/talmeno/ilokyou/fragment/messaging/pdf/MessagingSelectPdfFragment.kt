/*
 * Previews a PDF picked for a conversation and uploads it with an optional message. The
 * companion's create fills the URI, size and draft text. onCreateView uses them to set the title,
 * size label and text field, and onViewCreated loads the preview. Upload progress arrives on a
 * channel that onCreateView puts on the activity-scoped MessagingViewModel and then drains. The
 * send and cancel buttons drive that same view model.
 */
package talmeno.ilokyou.fragment.messaging.pdf

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import talmeno.ilokyou.api.UiStateLoader
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.MessagingSelectPdfViewerFragmentBinding
import talmeno.ilokyou.fragment.messaging.messaging.MessagingViewModel
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingAttachmentItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.extensions.toStringFileSizeOctetFormatted

@StabilityInferred(parameters = 0)
class MessagingSelectPdfFragment : BaseFragment() {

	private lateinit var bind: MessagingSelectPdfViewerFragmentBinding

	private val viewModel: MessagingViewModel by activityViewModels()

	/**
	 * Set only through create, and read as lateinit fields in onCreateView and onViewCreated, so a
	 * fragment built any other way throws UninitializedPropertyAccessException.
	 */
	private lateinit var fileUri: Uri
	private lateinit var messageContent: String
	private var size: Long = 0L

	/**
	 * Invoked after a successful upload, but only if the text field is not empty; by default it
	 * does nothing.
	 */
	var onSendMessageClear: () -> Unit = {}

	companion object {
		@JvmStatic
		fun create(
			fileUri: Uri,
			size: Long,
			messageContent: String,
		): MessagingSelectPdfFragment = MessagingSelectPdfFragment().apply {
			this.fileUri = fileUri
			this.messageContent = messageContent
			this.size = size
		}

		@JvmStatic
		fun destination(
			fileUri: Uri,
			size: Long,
			messageContent: String,
		): Destination = PdfDestination(
			fileUri,
			size,
			messageContent,
		)
	}


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		bind = MessagingSelectPdfViewerFragmentBinding.inflate(inflater, container, false)

		// Throws if the URI has no path; for a path ending in report.pdf, the title shows
		// report.pdf and the attachment name is report.
		val file = File(fileUri.path!!)

		bind.tvTitle.text = file.name
		bind.tvPdfInfo.text = "Document PDF · ${size.toStringFileSizeOctetFormatted()}"
		if (messageContent.isNotEmpty()) {
			bind.edtMessagePdf.text = messageContent.toEditable()
		}

		// A new channel is assigned on each view creation and drained below. Loading moves the
		// progress bar, Error hides the upload panel, and Success clears the draft through
		// onSendMessageClear when text was typed, then goes back.
		viewModel.onUpload = Channel()
		observeOnCreate {
			viewModel.onUpload.consumeEach { uiResponse ->
				when (uiResponse) {
					is UiStateLoader.Loading -> {
						bind.progressBar.progress = uiResponse.percentage
					}

					is UiStateLoader.Error -> {
						bind.layoutUpload.ensureGone()
					}

					is UiStateLoader.Success -> {
						if (bind.edtMessagePdf.text.isNotEmpty()) onSendMessageClear()
						activity?.onBackPressedDispatcher?.onBackPressed()
					}
				}
			}
		}

		bind.btnClose.setOnDebouncedClickListener(true) {
			activity?.onBackPressedDispatcher?.onBackPressed()
		}
		bind.btnCancelUpload.setOnDebouncedClickListener(true) {
			// Sets the cancel flag, cancels every pending call and empties listCall so a later
			// cancel does not repeat them, then hides the panel.
			viewModel.cancelUpload = true
			viewModel.listCall.forEach {
				it.cancel()
			}
			viewModel.listCall.clear()
			bind.layoutUpload.ensureGone()
		}

		bind.btnSend.setOnDebouncedClickListener(true) {
			bind.layoutUpload.ensureVisible()

			matomoTracker.trackEvent("Attached file popup", "Send attached file", "Display")

			// When the conversation needs an answer check and sending is not yet allowed, the
			// attachment is sent only from the success callback of canAnswerPrivateSearchFetch,
			// with -1 as the id if the model is null. Otherwise it is sent at once.
			if ((viewModel.messageModel.value != null) && (viewModel.messageModel.value as MessagingItem).needCheckAnswer && !viewModel.canSendMessage) {
				viewModel.canAnswerPrivateSearchFetch(
					viewModel.messageModel.value?.id ?: -1L,
					{
						viewModel.sendMessage(
							MessagingAttachmentItem.createTmp(
								Uri.fromFile(
									file
								),
								size.toStringFileSizeOctetFormatted(),
								file.nameWithoutExtension,
								bind.edtMessagePdf.text?.toString(),
							),
							false,
						)
					},
					{})
			} else {
				viewModel.sendMessage(
					MessagingAttachmentItem.createTmp(
						Uri.fromFile(
							file
						),
						size.toStringFileSizeOctetFormatted(),
						file.nameWithoutExtension,
						bind.edtMessagePdf.text?.toString(),
					),
					false,
				)
			}

		}

		return bind.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Runs after onCreateView, so the binding is already inflated when the preview loads the
		// URI.
		bind.pdfViewer.initWithUri(fileUri)
	}
}
