/*
 * Turns an OkHttp category response body into SubCategory objects and reports every failure to
 * Crashlytics with the URL path and HTTP status before rethrowing it. read() parses the body into
 * a Jackson tree, logs it, yields, and then maps the data array. Parse failures, a null tree and
 * mapping failures are wrapped in CallError, while cancellations are recorded and rethrown
 * unchanged. For a non-successful status the data field is moved to data_err, so the error branch
 * runs instead of mapping.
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
import talmeno.ilokyou.entity.SubCategory
import java.util.concurrent.CancellationException

class RefreshCategoriesResponseReader(private val response: Response) {

  suspend fun read(): List<SubCategory> {
    val mapper = dataHolder().objectMapper
    val tree: JsonNode? = try {
      // This consumes the body stream, and an OkHttp body can be consumed only once, so read()
      // should run once per response.
      mapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
      FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
      FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
      FirebaseCrashlytics.getInstance().recordException(e)
      // Cancellation is rethrown as it is, so coroutine cancellation is never turned into a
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
    // A cancellation raised at this point leaves read() without the Crashlytics keys, because
    // yield sits outside both try blocks.
    yield()

    try {
      // check if there is an error from the server side
      if (!response.isSuccessful) {
        (tree as? ObjectNode)?.let {
          // Example: a 404 with {"data":{"msg":"x"}} becomes {"data_err":{"msg":"x"}}, so the data
          // lookup below returns null and the error path runs.
          val err = tree["data"]
          it.remove("data")
          it.replace("data_err", err)
        }
      }

      // fetch the data now
      return tree["data"]?.map(SubCategory::create) ?: run {
        // This branch runs when data is absent or the tree is not an object. If
        // throwPotentialErrors returns normally, error() throws IllegalStateException, which the
        // Throwable catch then wraps.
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
