/*
 * Reads an HTTP response listing the information still missing for an order and groups it into
 * customer, legal and pricing lists. Parsing follows a fixed order: read the body as a JSON tree,
 * fail on a null tree, log the tree, yield, then move "data" to "data_err" when the status is not
 * successful. Each failure is recorded in Crashlytics. Cancellation is rethrown unchanged, and
 * everything else is wrapped in CallError.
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
import talmeno.ilokyou.entity.pro_tools.MissingItem
import talmeno.ilokyou.entity.pro_tools.OrderMissingInfo
import talmeno.ilokyou.util.extensions.tryGet

suspend fun Response.parseMissingInfos(): OrderMissingInfo {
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
        CallError(code, err).run {
            logErrorToFirebase(this, null)
            throw this
        }
    }

    if (jsonBody == null)
        CallError(code, Error("invalid JSON body.")).run {
            logErrorToFirebase(this, null)
            throw this
        }

    logToFirebase(this, jsonBody)
    yield()

    return try {
        // On failure, the payload is moved to "data_err" so it is not parsed as a result
        if (!isSuccessful)
            // Example: on a failed status, {"data":{...}} becomes {"data_err":{...}}, so the
            // get("data") below returns null and the error branch runs. A body that is not an
            // object keeps its shape, and get("data") on it also returns null.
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

        jsonBody.get("data")?.let {
            // Each of the three groups is optional: when tryGet gives null the group is an empty
            // list. Otherwise each element becomes one MissingItem, so two customer entries give a
            // customerM of size two.
            val customerInfos = it.tryGet("customer_information")?.map { ni ->
                MissingItem.create(ni)
            }
                ?: emptyList()

            val legalInfos = it.tryGet("user_legal_information")?.map { li ->
                MissingItem.create(li)
            }
                ?: emptyList()

            val pricingInfos = it.tryGet("user_pricing_conditions")?.map { pi ->
                MissingItem.create(pi)
            }
                ?: emptyList()

            // toMutableList makes a new list, so OrderMissingInfo holds its own copies rather than
            // the lists built above.
            OrderMissingInfo(
                customerM = customerInfos.toMutableList(),
                legalM = legalInfos.toMutableList(),
                priceM = pricingInfos.toMutableList()
            )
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
