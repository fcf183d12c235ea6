package talmeno.ilokyou.app

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ImageCache(private val directory: File?) {

    /**
     * clear() lists the files now and deletes them in a background coroutine, so the
     * constructor returns before those files are removed.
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
        val files = try {
            directory?.listFiles()
        } catch (e: Throwable) {
            Timber.e(Exception(e))
            null
        }
        CoroutineScope(Dispatchers.Default).launch {
            try {
                files?.forEach {
                    it.delete()
                }
            } catch (e: Throwable) {
                Timber.e(Exception(e))
            }
        }
    }
}
