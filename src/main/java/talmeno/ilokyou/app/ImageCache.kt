package talmeno.ilokyou.app

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ImageCache(private val directory: File?) {

    /**
     * clear() only launches a background coroutine, so the constructor returns before the
     * directory is emptied.
     */
    init {
        clear()
    }

    @Throws(IOException::class)
    fun createTempFile(): File {
        // A null directory makes File.createTempFile use the system default temp directory.
        return File.createTempFile("JPEG_" + System.currentTimeMillis(), ".jpg", directory)
    }

    fun clear() {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                directory?.listFiles()?.forEach {
                    it.delete()
                }
            } catch (e: Throwable) {
                Timber.e(Exception(e))
            }
        }
    }
}
