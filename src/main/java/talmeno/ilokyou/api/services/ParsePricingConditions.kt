/*
 * Reads the JSON body of an OkHttp response and builds one PricingConditionsModel from its data
 * field. Parsing, logFirebase logging through logToFirebase and a yield happen before the tree is
 * read, so a cancelled coroutine stops without building the model. On a failed HTTP status, data
 * is renamed to data_err in place, which leaves the error path as the only way out. Crashlytics
 * receives the URL path and status code for each failure; cancellation is rethrown untouched, and
 * other throwables are wrapped in CallError.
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
import talmeno.ilokyou.entity.pro_tools.PricingConditionsModel

/**
 * Parses call result into [PricingConditionsModel].
 */
internal suspend fun parsePricingConditions(response: Response): PricingConditionsModel {
    val objectMapper = dataHolder().objectMapper

    // CancellationException is handled ahead of Throwable so a cancelled call is rethrown rather
    // than turned into a CallError.
    val data: JsonNode = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        val newE = CallError(error = e, status = response.code, apiError = null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(newE)
        throw newE
    } ?: run {
        // The elvis branch handles a null result from readTree and records it as an invalid body
        // with no apiError.
        val newE = CallError(error = Error("invalid JSON body."), status = response.code, apiError = null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(newE)
        throw newE
    }
    logToFirebase(response, data)

    // if still running, yield
    yield()

    // The rename alters data itself, so the tree recorded in the catch blocks shows data_err in
    // place of data.
    return try {

        // standardise the JSON.
        if (!response.isSuccessful) {
            // rename the `data` field to `data_err` if the call failed.
            val dataField = (data as? ObjectNode)?.get("data")

            (data as? ObjectNode)?.remove("data")

            (data as? ObjectNode)?.replace("data_err", dataField)
        }

        // try to parse children fields
        (
            data["data"]
                ?.let { PricingConditionsModel.create(it) }
            ) ?: run {
            // Runs when data is missing, always the case after a failed status. error only throws
            // if throwPotentialErrors has not already thrown.
            throwPotentialErrors(data)
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        (data as? ObjectNode)?.also {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // A caught AvApiError is kept as apiError, while any other throwable leaves apiError null,
        // and jsonNode always holds the parsed tree.
        val newE = CallError(error = e, status = response.code, apiError = e as? AvApiError, jsonNode = data)
        (data as? ObjectNode)?.also {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(newE)
        throw newE
    }
}
