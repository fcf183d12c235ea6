/*
 * Turns the HTTP response to a photo edit into a Photo built from the body's "data" node. Parse
 * failures, a missing tree and later errors record the request path and HTTP code in Crashlytics
 * and are rethrown as CallError. CancellationException is recorded and rethrown unchanged.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Photo

suspend fun parseEditPhotoResponse(response: Response): Photo {
  val jsonNode: JsonNode? = try {
    dataHolder().objectMapper.readTree(response.body?.byteStream())
  } catch (e: CancellationException) {
    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
    FirebaseCrashlytics
      .getInstance()
      .recordException(e)
    throw e
  } catch (t: Throwable) {
    val apiError = CallError(response.code, t, null)
    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
    FirebaseCrashlytics.getInstance().recordException(apiError)
    throw apiError
  }

  // Covers a parser that returns null rather than throwing.
  if (jsonNode == null) {
    val apiError = CallError(response.code, Error("invalid JSON body."), null)
    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
    FirebaseCrashlytics.getInstance().recordException(apiError)
    throw apiError
  }
  logToFirebase(response, jsonNode)

  // A cancellation raised here sits outside both try blocks and skips Crashlytics.
  yield()
  try {
    // error responses keep their payload under "data_err"
    if (response.isSuccessful.not()) {
      // Renaming the field leaves "data" absent, so every unsuccessful response falls through to
      // the error branch. For example, a 500 body {"data":{...}} becomes {"data_err":{...}}.
      val dataNode = (jsonNode as? ObjectNode)?.get("data")
      (jsonNode as? ObjectNode)?.remove("data")
      (jsonNode as? ObjectNode)?.replace("data_err", dataNode)
    }

    // Unlike the account parsers, the "meta" node is not read here.
    return jsonNode.get("data")?.run {
      Photo.from(this)
    } ?: run {
      jsonNode.throwPotentialErrors()
      // Thrown only when throwPotentialErrors returns normally, and caught below as a plain
      // Throwable.
      error("JSON node has no data field and no error field")
    }
  } catch (e: CancellationException) {
    (jsonNode as? ObjectNode)?.let {
      FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
    }
    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
    FirebaseCrashlytics
      .getInstance()
      .recordException(e)
    throw e
  }
  catch (t: Throwable) {
    // The third argument carries the AvApiError itself, or null for any other throwable.
    val apiError = when (t) {
      is AvApiError -> CallError(response.code, t, t, jsonNode)
      else -> CallError(response.code, t, null, jsonNode)
    }

    (jsonNode as? ObjectNode)?.let {
      // The whole body, including a moved "data_err", is stored pretty-printed so the report shows
      // what failed to parse.
      FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
    }
    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
    FirebaseCrashlytics.getInstance().recordException(apiError)
    throw apiError
  }
}
