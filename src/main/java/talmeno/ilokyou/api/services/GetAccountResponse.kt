/*
 * Turns the HTTP response to an account fetch into an Account built from the "data" node together
 * with an optional "meta" node. Before rethrowing, every failure stores the request path and HTTP
 * code as Crashlytics custom keys. Non-cancellation errors become CallError, while
 * CancellationException keeps its type so coroutine cancellation still propagates.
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

suspend fun parseGetAccountResponse(response: Response): Account {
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
    FirebaseCrashlytics
      .getInstance()
      .recordException(apiError)
    throw apiError
  }

  // A null tree from the parser is treated as invalid JSON.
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

  // Lets pending cancellation throw before parsing begins, outside the recorded try.
  yield()
  try {
    // error responses keep their payload under "data_err"
    if (response.isSuccessful.not()) {
      // Moves an error payload to "data_err" so that dataNode below is null for unsuccessful
      // responses. For example, a 401 body {"data":{...},"meta":{...}} becomes
      // {"meta":{...},"data_err":{...}}.
      val dataNode = (jsonNode as? ObjectNode)?.get("data")
      (jsonNode as? ObjectNode)?.remove("data")
      (jsonNode as? ObjectNode)?.replace("data_err", dataNode)
    }

    val dataNode = jsonNode.get("data")
    // May be null. It is passed to Account.create as is.
    val metaNode = jsonNode.get("meta")

    return dataNode?.let {
      Account.create(dataNode, metaNode)
    } ?: run {
      jsonNode.throwPotentialErrors()
      // Reached only when throwPotentialErrors does not throw. The IllegalStateException from
      // error() is then wrapped by the catch below.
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
    // Only an AvApiError is also passed as the third argument. The parsed tree goes along in both
    // cases.
    val apiError = when (t) {
      is AvApiError -> CallError(response.code, t, t, jsonNode)
      else -> CallError(response.code, t, null, jsonNode)
    }

    (jsonNode as? ObjectNode)?.let {
      // Set only after parsing, because the earlier failure paths have no tree to store.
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
