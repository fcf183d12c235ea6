/*
 * Sends upload progress to onUpload as a Loading state holding the whole-number percentage. For
 * example, 1500 of 3000 bytes gives 50, sent from the UI scope.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import kotlinx.coroutines.launch
import talmeno.ilokyou.api.UiStateLoader

internal class UploadProgressCallback2(private val model: MessagingViewModel) : (Long, Long, Boolean) -> Unit {
    override fun invoke(bytesWritten: Long, contentLength: Long, done: Boolean) {
        model.uiScope.launch {
            model.onUpload.send(UiStateLoader.Loading(((bytesWritten * 100) / contentLength).toInt()))
        }
    }
}
