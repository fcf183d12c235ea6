/*
 * Reads the price and search-count figures from the "data" object of a response into one
 * PriceAndMatchingSearches. The body is parsed once into a Jackson tree, logged, and then either
 * read or handed to throwPotentialErrors when "data" is absent. Each failure path sets Crashlytics
 * keys (URL path, HTTP code and, once a tree exists, its pretty-printed form) before recording.
 * Cancellation is rethrown as is, and other errors become CallError.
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
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryInt

suspend fun Response.selectionPremierPriceResponse(): PriceAndMatchingSearches {
    val mapper = dataHolder().objectMapper

    // Cancellation is caught first so it is never wrapped into CallError, which would hide it from
    // coroutine machinery.
    val node: JsonNode? = try {
        mapper.readTree(this.body?.byteStream())
    } catch (e: CancellationException) {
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

    // Without a tree there is nothing to log or read, so this fails early with a synthetic Error
    // as the cause.
    if (node == null) {
        val err = CallError(this.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(err)
        throw err
    }

    logToFirebase(this, node)

    // A cancellation that arrives while logging surfaces here and is rethrown by the matching
    // catch below.
    yield()

    return try {
        // On failure the payload is moved to "data_err", so only the error fields are read below.
        if (!isSuccessful) {
            // Only an ObjectNode can be edited; for any other node the casts give null, nothing
            // moves, and reading "data" finds no field.
            val dataClone = (node as? ObjectNode)?.get("data")
            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", dataClone)
        }
        node["data"]?.let {
            // Arguments are positional, so their order must match the constructor's: four Double
            // amounts, then the Int count, and swapping two Doubles would compile yet mislabel
            // prices.
            PriceAndMatchingSearches(
                it.tryDouble("price", default = 0.0),
                it.tryDouble("price_yearly_per_month", default = 0.0),
                it.tryDouble("price_yearly_total", default = 0.0),
                it.tryDouble("price_saved_yearly", default = 0.0),
                it.tryInt("nb_searches", default = 0),
            )
        } ?: run {
            throwPotentialErrors(node)
            // Throws IllegalStateException when throwPotentialErrors returns, and the Throwable
            // catch turns it into CallError.
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        (node as? ObjectNode)?.let {
            // The tree is attached here because, unlike the parse stage, it exists by now.
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // Passing node lets the caller inspect the body, including any "data_err" moved there
        // above.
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
