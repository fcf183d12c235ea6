/*
 * Wraps an OkHttp RequestBody to report upload progress, passing length and type through
 * unchanged. writeTo routes the wrapped body's output through a counting sink. After every write,
 * that sink calls the listener with the bytes written, the total length and a done flag.
 */
package talmeno.ilokyou.util

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ProgressRequestBody(private val requestBody: RequestBody, internal val listener: (Long, Long, Boolean) -> Unit) : RequestBody() {

      override fun contentLength(): Long {
            return requestBody.contentLength()
      }

      override fun contentType(): MediaType? {
            return requestBody.contentType()
      }

      override fun writeTo(sink: BufferedSink) {
            val custom = object : ForwardingSink(sink) {
                  private var bytesWritten: Long = 0

                  @Throws(IOException::class)
                  override fun write(source: Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        bytesWritten += byteCount
                        listener(
                              bytesWritten,
                              contentLength(),
                              bytesWritten == contentLength()
                        )
                  }
            }
            val bufferedSink = custom.buffer()
            requestBody.writeTo(bufferedSink)
            // Flushing pushes the buffered bytes through the counting sink, so the final progress
            // call happens before writeTo returns.
            bufferedSink.flush()
      }
}
