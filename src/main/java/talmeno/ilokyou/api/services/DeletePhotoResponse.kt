/*
 * Turns the HTTP response to a photo deletion into an Account built from the body's "data" node,
 * plus "meta" if present. Each failure records the request path and HTTP code as Crashlytics
 * custom keys before it is rethrown. Ordinary failures are rethrown as CallError, and
 * CancellationException is rethrown unchanged.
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
import talmeno.ilokyou.entity.users.Account

suspend fun parseDeletePhotoResponse(response: Response): Account {
  val jsonNode: JsonNode? = try {
    dataHolder().objectMapper.readTree(response.body?.byteStream())
  } catch (e: CancellationException) {
    // This catch must stay ahead of the Throwable one, or cancellation would be wrapped in a
    // CallError instead of propagating as-is.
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
    FirebaseCrashlytics
      .getInstance()
      .recordException(apiError)
    throw apiError
  }

  // Reached when the parser returns no tree instead of throwing, and handled like a parse failure.
  if (jsonNode == null) {
    val apiError = CallError(response.code, Error("invalid JSON body."), null)
    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
    FirebaseCrashlytics
      .getInstance()
      .recordException(apiError)
    throw apiError
  }
  logToFirebase(response, jsonNode)

  // Cancellation detected here throws outside both try blocks, so it is not recorded.
  yield()
  try {
    // error responses keep their payload under "data_err"
    if (response.isSuccessful.not()) {
      // After the move there is no "data" field, so get("data") below returns null and an
      // unsuccessful response goes to the error branch. For example, a 404 body {"data":{...}}
      // becomes {"data_err":{...}}.
      val dataNode = (jsonNode as? ObjectNode)?.get("data")
      (jsonNode as? ObjectNode)?.remove("data")
      (jsonNode as? ObjectNode)?.replace("data_err", dataNode)
    }

    val dataNode = jsonNode.get("data")
    val metaNode = jsonNode.get("meta")

    return dataNode?.let {
      Account.create(dataNode, metaNode)
    } ?: run {
      jsonNode.throwPotentialErrors()
      // Runs only if throwPotentialErrors returns normally. error() throws IllegalStateException,
      // which the Throwable catch below wraps.
      error("JSON node as no data field and no error field")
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
    // An AvApiError is passed as both the second and third argument, and any other throwable gets
    // null as the third. The parsed tree is attached either way.
    val apiError = when (t) {
      is AvApiError -> CallError(response.code, t, t, jsonNode)
      else -> CallError(response.code, t, null, jsonNode)
    }

    (jsonNode as? ObjectNode)?.let {
      FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
    }
    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
    FirebaseCrashlytics
      .getInstance()
      .recordException(apiError)
    throw apiError
  }
}
