/*
 * Turns upload progress into a whole-number percentage and sends it to onUpload as a Loading state
 * on the UI scope. For example, 512 of 2048 bytes gives 25.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import kotlinx.coroutines.launch
import talmeno.ilokyou.api.UiStateLoader

internal class UploadProgressCallback(private val model: MessagingViewModel) : (Long, Long, Boolean) -> Unit {
    override fun invoke(bytesWritten: Long, contentLength: Long, done: Boolean) {
        model.uiScope.launch {
            model.onUpload.send(UiStateLoader.Loading(((bytesWritten * 100) / contentLength).toInt()))
        }
    }
}
