/*
 * Parses the response body as a Jackson tree and maps each element of its "data" node to a
 * PauseSubscription. Every failure records the URL path and HTTP code to Crashlytics and is
 * rethrown. Coroutine cancellation stays as it is, and anything else is wrapped in CallError. For
 * a non-2xx response, "data" is moved aside first, so control goes to throwPotentialErrors instead
 * of the mapping.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.subscription.PauseSubscription

suspend fun Response.pauseSubscriptionResponse(): List<PauseSubscription> {
    val mapper = dataHolder().objectMapper

    // CancellationException must be caught before Throwable so a cancelled coroutine propagates
    // unchanged; with the order swapped it would be wrapped in CallError and no longer read as
    // cancellation.
    val node: JsonNode? = try {
        mapper.readTree(this.body?.byteStream())
    } catch (e: CancellationException) {
        // The keys are set before recordException so they attach to this report.
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        val err = CallError(this.code, e, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(err)
        throw err
    }

    // A null tree fails the same way as a parse error, with a synthetic Error as the cause.
    if (node == null) {
        val err = CallError(this.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(err)
        throw err
    }

    logToFirebase(this, node)

    // Lets a cancelled caller stop here, after logging but before any mapping work.
    yield()

    return try {
        // On failure the payload is moved to "data_err", so only the error fields are read below.
        if (!isSuccessful) {
            val dataClone = (node as? ObjectNode)?.get("data")
            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", dataClone)
        }
        // map walks the node's elements, so each array item yields one PauseSubscription and an
        // empty array yields an empty list.
        node["data"]?.map {
            PauseSubscription.create(it)
        } ?: run {
            throwPotentialErrors(node)
            // Runs only if throwPotentialErrors returns normally; the resulting
            // IllegalStateException is caught below and wrapped in CallError.
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        (node as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // The cause is also passed as AvApiError when it is one, otherwise null, and the parsed
        // tree goes with it for the caller.
        val err = CallError(this.code, e, e as? AvApiError, node)
        (node as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(err)
        throw err
    }
}
