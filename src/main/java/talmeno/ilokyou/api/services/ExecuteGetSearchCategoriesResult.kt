/*
 * Turns an HTTP response from a category search into two lists of result items, one built from the
 * payload's objects and one from its services. The body is parsed to a JSON tree, passed to
 * logToFirebase, and the coroutine yields before the data is mapped. Failures while parsing or
 * mapping are reported to Crashlytics with the request path and status code and then rethrown.
 * Cancellation is passed on as itself, and every other error is wrapped in CallError.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.fragment.pick_cat.category_adapters.PickCategoriesViewModel
import talmeno.ilokyou.util.MutableTwice
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

suspend fun executeGetSearchCategoriesResult(response: Response): MutableTwice<List<PickCategoriesViewModel.ResultItem>>? {
    val objectMapper = dataHolder().objectMapper
    // Every later step reads this tree, so parsing comes first; malformed JSON or any other parse
    // failure lands in the Throwable branch below.
    val jsonNode = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (throwable: Throwable) {
        CallError(response.code, throwable, null).let {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(it)
            throw it
        }
    } ?: run {
        // Reached when readTree returns null instead of a tree; it is reported and thrown the same
        // way as a parse error.
        CallError(response.code, Error("invalid JSON body."), null).let {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(it)
            throw it
        }
    }

    logToFirebase(response, jsonNode)
    // yield lets other coroutines run and throws if this one was cancelled; it sits outside both
    // try blocks, so such a cancellation is not reported here.
    yield()

    try {
        // For a failed status the payload is renamed to data_err, so the data lookup below finds
        // nothing and control goes to the error branch; a root that is not an ObjectNode is left
        // unchanged.
        if (!response.isSuccessful) {
            // Move the payload of a failed response to "data_err"
            jsonNode.run {
                val dataNode = (this as? ObjectNode)?.get("data")
                ((this as? ObjectNode)?.remove("data"))
                (this as? ObjectNode)?.replace("data_err", dataNode)
            }
        }

        // Example: the body {"data":{"objects":[{"object_id":5,"label":"Drill"}]}} gives index 0
        // one OBJECT item with id 5 and index 1 an empty list, because a missing services array
        // becomes empty through orEmpty; the absent is_only_pro_available flag defaults to false.
        return (jsonNode.get("data")?.let { dataNode ->
            MutableTwice<List<PickCategoriesViewModel.ResultItem>>(emptyList(), emptyList()).also {
                it.set(0, dataNode.tryGet("objects")?.map { item ->
                    PickCategoriesViewModel.ResultItem(item.tryInt(arrayOf("object_id")), item.tryString(arrayOf("label")),
                        item.tryString(arrayOf("category_name")), item.tryInt(arrayOf("category_id")),
                        CategoryType.OBJECT,
                        item.tryBoolean(arrayOf("is_only_pro_available"), false))
                }.orEmpty())
                it.set(1, dataNode.tryGet("services")?.map { item ->
                    PickCategoriesViewModel.ResultItem(item.tryInt(arrayOf("object_id")), item.tryString(arrayOf("label")),
                        item.tryString(arrayOf("category_name")), item.tryInt(arrayOf("category_id")),
                        CategoryType.SERVICE,
                        item.tryBoolean(arrayOf("is_only_pro_available"), false))
                }.orEmpty())
            }
        } ?: run {
            // Without data the tree is checked for API errors; if throwPotentialErrors returns
            // normally, the IllegalStateException still ends the call, so this function never
            // returns null.
            jsonNode.throwPotentialErrors()
            throw IllegalStateException("JSON node has no data field and no error field")
        })
    } catch (e: CancellationException) {
        (jsonNode as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (throwable: Throwable) {
        // Any other failure, including those thrown above, is wrapped in CallError with the
        // status, the cause, the cause as an AvApiError when it is one, and the tree; object roots
        // are also attached pretty-printed under the data key.
        CallError(response.code, throwable, throwable as? AvApiError, jsonNode).let {
            (jsonNode as? ObjectNode)?.let { node -> FirebaseCrashlytics.getInstance().setCustomKey("data", node.toPrettyString()) }
            FirebaseCrashlytics.getInstance()
                .setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(it)
            throw it
        }
    }
}
