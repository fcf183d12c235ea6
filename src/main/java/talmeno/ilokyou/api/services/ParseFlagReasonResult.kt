/*
 * Reads an OkHttp response body as a Jackson tree, logs it, and builds a FlagReasonResult from its
 * "data" node. Each catch block sets url and errorCode keys on Crashlytics, records the exception
 * and rethrows it. Cancellation is rethrown as is, and other failures are wrapped in CallError
 * with the HTTP code.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.FlagReasonResult
import kotlinx.coroutines.yield
import okhttp3.Response
import java.util.concurrent.CancellationException

suspend fun parseFlagReasonResult(response: Response): FlagReasonResult {
	val mapper = dataHolder().objectMapper
	val raw: JsonNode? = try {
		mapper.readTree(response.body?.byteStream())
	} catch (e: CancellationException) {
		FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
		FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
		FirebaseCrashlytics.getInstance().recordException(e)
		throw e
	} catch (e: Throwable) {
		val err = CallError(response.code, e, null)
		FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
		FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
		FirebaseCrashlytics.getInstance().recordException(err)
		throw err
	}

	// A null tree is treated as an invalid body.
	if (raw == null) {
		val err = CallError(
			response.code,
			Error("invalid JSON body."),
			null,
		)
		FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
		FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
		FirebaseCrashlytics.getInstance().recordException(err)
		throw err
	}

	logToFirebase(response, raw)
	// This gives a cancelled coroutine a chance to stop before mapping.
	yield()

	try {
		// On failure the payload is moved from "data" to "data_err"
		if (!response.isSuccessful) {
			// After this move, the raw["data"] lookup below finds nothing and falls through to
			// throwPotentialErrors. If the root is not an ObjectNode, nothing is moved.
			val data = (raw as? ObjectNode)?.get("data")
			(raw as? ObjectNode)?.remove("data")
			if (raw is ObjectNode)
				(raw as ObjectNode).replace("data_err", data)
		}
		return raw["data"]
			?.let { FlagReasonResult.create(it) }
			?: run {
				throwPotentialErrors(raw)
				// This is reached only if throwPotentialErrors returns without throwing.
				error("JSON node has no data field and no error field")
			}
	} catch (e: CancellationException) {
		(raw as? ObjectNode)?.let {
			// The pretty-printed tree is attached only when the root is an object.
			FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
		}
		FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
		FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
		FirebaseCrashlytics.getInstance().recordException(e)
		throw e
	} catch (e: Throwable) {
		// The AvApiError is kept only when the caught error is one, such as one raised by
		// throwPotentialErrors.
		val err = CallError(response.code, e, e as? AvApiError, raw)
		(raw as? ObjectNode)?.let {
			FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
		}
		FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
		FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
		FirebaseCrashlytics.getInstance().recordException(err)
		throw err
	}
}
