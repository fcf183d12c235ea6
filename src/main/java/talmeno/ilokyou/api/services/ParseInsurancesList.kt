/*
 * Turns an HTTP response into a list of insurance items and reports every failure to Crashlytics
 * before rethrowing it. The body is read into a Jackson tree, a null tree is rejected, and the
 * tree is passed to logToFirebase. yield then gives the coroutine a chance to stop before parsing.
 * For a non-successful status the "data" field is moved to "data_err", so only a successful
 * response can reach the mapping step. Cancellation is rethrown as is, and any other error is
 * wrapped in CallError with the status code.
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

suspend fun Response.parseInsurancesList(): List<Account.InsuranceItem> {
    val objectMapper = dataHolder().objectMapper
    val jsonBody: JsonNode?

    fun logErrorToFirebase(err: Throwable, jsonBody: JsonNode?) {
        if (jsonBody is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", jsonBody.toPrettyString())
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(err)
    }

    try {
        jsonBody = objectMapper.readTree(body?.byteStream())
    } catch (err: CancellationException) {
        logErrorToFirebase(err, null)
        throw err
    } catch (err: Throwable) {
        CallError(code, err, null).run {
            logErrorToFirebase(this, null)
            throw this
        }
    }

    if (jsonBody == null)
        CallError(code, Error("invalid JSON body."), null).run {
            logErrorToFirebase(this, null)
            throw this
        }

    logToFirebase(this, jsonBody)
    yield()

    return try {
        // On failure, the payload is moved to "data_err" so it is not parsed as a result
        if (!isSuccessful)
            jsonBody.run {
                when(this) {
                    is ObjectNode -> get("data")
                    else -> null
                }.also { dt ->
                    when(this) {
                        is ObjectNode -> remove("data")
                        else -> null
                    }
                    when(this) {
                        is ObjectNode -> replace("data_err", dt)
                        else -> null
                    }
                }
            }

        // The data node is iterated element by element, so an array of three objects gives three
        // items and an empty array gives an empty list. A missing data field falls through to the
        // error check.
        jsonBody.get("data")?.map {
            Account.InsuranceItem.create(it)
        } ?: run {
            jsonBody.throwPotentialErrors()
            throw IllegalStateException("JSON node has no data field and no error field")
        }
    } catch (err: CancellationException) {
        logErrorToFirebase(err, jsonBody)
        throw err
    } catch (err: Throwable) {
        CallError(code, err, err as? AvApiError, jsonBody).run {
            logErrorToFirebase(this, jsonBody)
            throw this
        }
    }
}
