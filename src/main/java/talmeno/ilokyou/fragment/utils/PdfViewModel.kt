/*
 * Downloads a PDF through the messaging API and reports each step on a channel: Loading first,
 * then Success with a file Uri, or Error.
 */
package talmeno.ilokyou.fragment.utils

import android.net.Uri
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import javax.inject.Inject
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel

@HiltViewModel
class PdfViewModel @Inject constructor(
    private val api: MessagingApi
) :
    CoroutineViewModel() {

    /**
     * An unbuffered Channel, so each send suspends until a collector receives it.
     */
    var fileChannel = Channel<UiState<Uri>>()

    fun getFile(uri: Uri, fileName: String) {
        uiScope.launch {
            fileChannel.send(UiState.Loading)
            try {
                val file = api.downloadPdf(uri, fileName)
                fileChannel.send(UiState.Success(Uri.fromFile(file)))
            } catch (e: CallError) {
                fileChannel.send(UiState.Error(e))
            }
        }
    }
}
