/*
 * Saves a response body to a file in an ElteTra subfolder of the app's external documents folder.
 * The file name comes from the quoted filename in Content-Disposition when present, and otherwise
 * from the filename given to the constructor, which the downloadAsync extension defaults.
 * Non-success statuses and other failures are recorded in Crashlytics with the request path and
 * status code, then rethrown as CallError. Cancellations are recorded and rethrown as they are.
 */
package talmeno.ilokyou.api.services

import android.os.Environment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder

internal class DownloadAsyncBlock(
    private val response: Response,
    private val filename: String,
) {

    suspend fun invoke(): File = try {
        logToFirebase(response, null)
        if (response.isSuccessful) {
            val inputStream = BufferedInputStream(response.body?.byteStream())
            // For example, the header attachment; filename="report.pdf" gives report.pdf. The
            // pattern needs at least one character before filename=, and when nothing matches the
            // constructor's filename is kept.
            val pattern = Pattern.compile(".+filename=\"(.+?)\".*")
            val contentDisposition = response.headers["Content-Disposition"]
            val header = contentDisposition?.let {
                val matcher = pattern.matcher(contentDisposition)
                var filename: String? = this.filename
                if (matcher.find())
                    filename = matcher.group(1)
                filename
            } ?: filename

            val path =
                dataHolder().application().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val dir = File(path, "/ElteTra")
            dir.mkdir()

            // Only the last path segment is used so the file stays inside the download directory.
            val file = File(dir, File(header).name)

            val outputStream = FileOutputStream(file)

            // Copies the body in 1024-byte chunks until read returns -1 at the end of the stream.
            val data = ByteArray(1024)
            var byteCount: Int

            try {
                byteCount = inputStream.read(data)
                while (byteCount != -1) {
                    outputStream.write(data, 0, byteCount)
                    byteCount = inputStream.read(data)
                }

                outputStream.flush()
            } finally {
                // Nested finally blocks close the input stream even if closing the output stream
                // throws.
                try {
                    outputStream.close()
                } finally {
                    inputStream.close()
                }
            }
            file
        } else {
            CallError(response.code, Error("non-200 return code."), null)
                .also {
                    it.logToProd(response)
                }.run { throw this }
        }
    } catch (ce: CancellationException) {
        ce.logToProd(response)
        throw ce
    } catch (ce: CallError) {
        throw ce
    } catch (t: Throwable) {
        CallError(response.code, t, (t as? AvApiError)).logToProd(response)
            .run { throw this }
    }

    // Records the error in Crashlytics together with the request path and status code.
    private fun <T : Throwable> T.logToProd(response: Response): T {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(this)
        return this
    }
}

/**
 * Writes the body of this response to a file in the app's documents folder, named after the
 * Content-Disposition header or else [filename].
 */
suspend fun Response.downloadAsync(filename: String = "av_temp"): File = DownloadAsyncBlock(this, filename).invoke()
