/*
 * Builds and sends the HTTP calls for one inventory (start it, fetch its details and PDF, add,
 * edit or delete its observations, send SMS codes and sign it) through the injected OkHttpClient.
 * Each URL comes from the endpoint directory for the given channel and inventory ids. Calls that
 * need a typed result pass the response to parseJson, which reads the body on the default
 * dispatcher and runs a per-call parser lambda. When parsing or the parser fails, parseJson
 * records the request path, status code and body to Crashlytics and rethrows the failure wrapped
 * in a CallError.
 */
package talmeno.ilokyou.api.services

import androidx.core.net.toFile
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.fragment.inventory.models.InventoryItem
import talmeno.ilokyou.fragment.inventory.models.InventoryRequestId
import talmeno.ilokyou.fragment.inventory.models.InventoryType
import talmeno.ilokyou.fragment.inventory.models.ObservationItem
import talmeno.ilokyou.fragment.inventory.models.ObservationStatus
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

class InventoryApi @Inject constructor(
        private val endpointsDirectory: EndpointsDirectory,
        @ClientToken private val client: OkHttpClient
) {
    /**
     * A multipart form is used because a new observation carries an image file. An observation
     * whose status is Created only sends its id as attachment_id, so the server reuses the stored
     * picture. Any other status uploads the file behind observationItem.uri as JPEG, and androidx
     * toFile throws unless that uri has the file scheme.
     */
    suspend fun addEditObservation(channelId: Long, inventoryId: Long, observationItem: ObservationItem) = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.inventoryEp().addEditObservation(channelId, inventoryId))
        post(MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("inventory_type", observationItem.inventoryType.apiValue)
            addFormDataPart("comment", observationItem.observation)
            if (observationItem.status == ObservationStatus.Created) {
                addFormDataPart("attachment_id", observationItem.id.toString())
            } else {
                addFormDataPart("attachment_type", "picture")
                val file = observationItem.uri.toFile()
                addPart(MultipartBody.Part.createFormData(
                        "attachment_file",
                        file.name,
                        file.asRequestBody(HttpClients.Media.imageJpeg)
                ))
            }
        }.build())
    }.build()).executeAsync()

    /**
     * The inventory type goes in a form body on the DELETE, and the observation id goes in the URL
     * path.
     */
    suspend fun deleteObservation(channelId: Long, inventoryId: Long, observationItem: ObservationItem) = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.inventoryEp().deleteObservation(channelId, inventoryId, observationItem.id))
        delete(FormBody.Builder().apply {
            add("inventory_type", observationItem.inventoryType.apiValue)
        }.build())
    }.build()).executeAsync()

    /**
     * The PDF is fetched with a plain GET and handed to downloadAsync under the name "test.pdf".
     */
    suspend fun getPdf(channelId: Long, inventoryId: Long) = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.inventoryEp().getPdf(channelId, inventoryId))
        get()
    }.build()).downloadAsync("test.pdf")

    /**
     * The parser returns the new messaging_inventory_id read from "data". For example, a 4xx body
     * with both "data" and "errors" has its "data" moved to "data_err" by parseJson, so the error
     * branch runs. If throwPotentialErrors does not throw there, the IllegalStateException is
     * wrapped in a CallError.
     */
    suspend fun initiateInventory(channelId: Long, inventoryType: InventoryType) = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.inventoryEp().initiateInventory(channelId))
        post(FormBody.Builder().apply {
            add("inventory_type", inventoryType.apiValue)
        }.build())
    }.build()).executeAsync(false).parseJson { node ->
        node.get("data")?.requireLong("messaging_inventory_id") ?: run {
            throwPotentialErrors(node)
            throw IllegalStateException("JSON node has no data field and no error field")
        }
    }

    /**
     * InventoryItem.create builds the result from the "data" object, and a missing "data" takes
     * the same error path as initiateInventory.
     */
    suspend fun inventoryDetails(channelId: Long, inventoryId: Long) = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.inventoryEp().inventoryDetails(channelId, inventoryId))
        get()
    }.build()).executeAsync(false).parseJson { node ->
        node.get("data")?.let { InventoryItem.create(it) } ?: run {
            throwPotentialErrors(node)
            throw IllegalStateException("JSON node has no data field and no error field")
        }
    }

    /**
     * Only the comment text is sent in this PATCH, so the type and the attachment of the
     * observation stay as they are.
     */
    suspend fun patchObservation(channelId: Long, inventoryId: Long, observationItem: ObservationItem) = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.inventoryEp().patchObservation(channelId, inventoryId, observationItem.id))
        patch(FormBody.Builder().apply {
            add("comment", observationItem.observation)
        }.build())
    }.build()).executeAsync()

    /**
     * Both SMS codes are sent together with the request ids that sendSms returned. The parser has
     * no result and only throws the first entry of "errors" as an AvApiError, so a body without
     * errors counts as success.
     */
    suspend fun postCode(channelId: Long, inventoryId: Long, userCode: String, userId: String, recipientCode: String, recipiedId: String) = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.inventoryEp().signInventory(channelId, inventoryId))
        post(FormBody.Builder().apply {
            add("user_sms_code", userCode)
            add("user_request_id", userId)
            add("recipient_sms_code", recipientCode)
            add("recipient_request_id", recipiedId)
        }.build())
    }.build()).executeAsync(false).parseJson { node ->
        val error = node.tryMap("errors") { AvApiError.create(it) }.firstOrNull()
        if (error != null) throw error
    }

    /**
     * Each id is added to the form only when it is non-null, so a call can ask for the user's
     * code, the recipient's code or both. The result pairs the two request ids, either of which
     * may be null, with the formatted remaining time from "meta", which is null when "meta" is
     * absent.
     */
    suspend fun sendSms(userId: Long?, recipientId: Long?, channelId: Long, inventoryId: Long) = client.newCall(
            Request.Builder().apply {
                url(endpointsDirectory.inventoryEp().sendSms(channelId, inventoryId))
                post(FormBody.Builder().apply {
                    if (userId != null) add("user_id", userId.toString())
                    if (recipientId != null) add("recipient_user_id", recipientId.toString())
                }.build())
            }.build()
    ).executeAsync(false).parseJson { node ->
        val data = node.get("data")
        val meta = node.get("meta")
        if (data == null) {
            throwPotentialErrors(node)
            throw IllegalStateException("JSON node as no data field and no error field")
        }
        InventoryRequestId(
                data.tryStringOrNull("user_request_id"),
                data.tryStringOrNull("recipient_request_id")
        ) to meta?.tryString("remaining_time_formatted")
    }

    // Reads the JSON body on the default dispatcher and hands it to the parser; any failure is
    // reported to Crashlytics and rethrown as a CallError.
    private suspend inline fun <T> Response.parseJson(crossinline parser: (JsonNode) -> T): T {
        val response = this
        // All parsing, the data move and the parser lambda run inside this block, off the caller's
        // dispatcher.
        return withContext(Dispatchers.Default) {
            val objectMapper = dataHolder().objectMapper
            val node: JsonNode? = try {
                objectMapper.readTree(response.body?.byteStream())
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                val error = CallError(response.code, e, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(error)
                throw error
            }
            // readTree can yield null instead of throwing, so this case gets its own CallError.
            if (node == null) {
                val error = CallError(response.code, Error("invalid JSON body."), null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(error)
                throw error
            }
            logToFirebase(response, node)
            // The yield lets a cancelled coroutine stop here, before the node is changed or the
            // parser runs.
            yield()
            try {
                // On failed responses the payload is moved from "data" to "data_err"
                if (!response.isSuccessful) {
                    // Because "data" is gone, parsers that look up "data" on a failed response
                    // find nothing and take their error branch. The casts do nothing when the root
                    // is not a JSON object.
                    val data = (node as? ObjectNode)?.get("data")
                    (node as? ObjectNode)?.remove("data")
                    (node as? ObjectNode)?.replace("data_err", data)
                }
                parser(node)
            } catch (e: CancellationException) {
                (node as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                // An AvApiError thrown by the parser is also passed on separately, and the parsed
                // node goes into the CallError and, printed, into Crashlytics, so the failing body
                // can be examined later.
                val error = CallError(response.code, e, e as? AvApiError, node)
                (node as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(error)
                throw error
            }
        }
    }
}
