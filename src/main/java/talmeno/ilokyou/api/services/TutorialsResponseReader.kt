/*
 * Turns an OkHttp tutorials response body into Tutorial objects, each given its index in the data
 * array, and reports every failure to Crashlytics with the URL path and HTTP status before
 * rethrowing it. read() parses the body into a Jackson tree, logs it, yields, and then maps the
 * data. Parse failures, a null tree and mapping failures become CallError, while cancellations are
 * recorded and rethrown unchanged. For a non-successful status, data is renamed to data_err so
 * that errors are raised instead of tutorials being built.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Tutorial
import java.util.concurrent.CancellationException

class TutorialsResponseReader(private val response: Response) {

  suspend fun read(): List<Tutorial> {
    val mapper = dataHolder().objectMapper
    val tree: JsonNode? = try {
      // This consumes the body stream, and an OkHttp body can be consumed only once, so read()
      // should run once per response.
      mapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
      FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
      FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
      FirebaseCrashlytics.getInstance().recordException(e)
      // Cancellation is rethrown as it is, so coroutine cancellation is never wrapped in
      // CallError.
      throw e
    } catch (e: Throwable) {
      val callError = CallError(
          response.code,
          e,
          null,
      )
      FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
      FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
      FirebaseCrashlytics.getInstance().recordException(callError)
      throw callError
    }

    // No parsed tree exists here, so the failure is reported as an invalid JSON body with no tree
    // attached.
    if (tree == null) {
      val callError = CallError(
          response.code,
          Error("invalid JSON body."),
          null,
      )
      FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
      FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
      FirebaseCrashlytics.getInstance().recordException(callError)
      throw callError
    }

    logToFirebase(response, tree!!)
    // A cancellation raised at this point escapes without the Crashlytics keys, because yield sits
    // outside both try blocks.
    yield()

    try {
      // check if there is an error from the server side
      if (!response.isSuccessful) {
        (tree as? ObjectNode)?.let {
          // Example: a 500 with {"data":[...]} becomes {"data_err":[...]}, so the data lookup
          // below returns null.
          val err = tree["data"]
          it.remove("data")
          it.replace("data_err", err)
        }
      }

      // fetch the data now
      return tree["data"]?.mapIndexed { index, it -> Tutorial.create(it, index) }
          ?: run {
            // This branch runs when data is absent or the tree is not an object. If
            // throwPotentialErrors returns normally, error() throws IllegalStateException, which
            // is then wrapped as a CallError.
            tree.throwPotentialErrors()
            error("JSON node has no data field and no error field")
          }
    } catch (e: CancellationException) {
      val node = if (tree is ObjectNode) tree else null
      if (node != null) {
        FirebaseCrashlytics.getInstance().setCustomKey("data", node.toPrettyString())
      }
      FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
      FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
      FirebaseCrashlytics.getInstance().recordException(e)
      throw e
    } catch (e: Throwable) {
      // An AvApiError thrown by mapping or by throwPotentialErrors is also passed as the API
      // error, together with the parsed tree.
      val callError = CallError(
          response.code,
          e,
          e as? AvApiError,
          tree,
      )
      val node = if (tree is ObjectNode) tree else null
      if (node != null) {
        FirebaseCrashlytics.getInstance().setCustomKey("data", node.toPrettyString())
      }
      FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
      FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
      FirebaseCrashlytics.getInstance().recordException(callError)
      throw callError
    }
  }
}
