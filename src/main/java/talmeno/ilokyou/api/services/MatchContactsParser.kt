/*
 * Turns the HTTP response of a contact-matching call into an ImportContactResult of matched users
 * and contacts to invite, or throws a CallError. The body is read into a Jackson tree, logged,
 * then mapped, and any failure is recorded to Crashlytics with request path and status code before
 * being rethrown. Cancellation is recorded but passed through unwrapped so it still cancels the
 * caller.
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
import talmeno.ilokyou.entity.newsfeed_items.ImportContactResult
import talmeno.ilokyou.entity.newsfeed_items.UserFound
import talmeno.ilokyou.entity.newsfeed_items.UserNotFound
import talmeno.ilokyou.entity.newsfeed_items.userHeaderViewItemForImportContacts
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

internal suspend fun parseMatchContacts(response: Response): ImportContactResult {
    val objectMapper = dataHolder().objectMapper
    val json: JsonNode = try {
        // Reads the whole body into a tree; a parse failure is wrapped in a CallError with the
        // status code, while cancellation is rethrown as is so the coroutine still stops.
        objectMapper.readTree(response.body?.byteStream())
    } catch (ce: CancellationException) {
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(ce)
        }
        throw ce
    } catch (throwable: Throwable) {
        val wrapped = CallError(response.code, throwable, null)
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(wrapped)
        }
        throw wrapped
    } ?: {
        val wrapped = CallError(response.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(wrapped)
        }
        throw wrapped
    }()

    logToFirebase(response, json)
    // Suspension point after logging: if the coroutine was cancelled meanwhile, yield throws here
    // instead of mapping a result nobody waits for.
    yield()

    try {
        // Normally, errors are reported in an http error code
        // But sometimes, they are "hidden" in the body. We move the data to a different field so that it won't get parsed as a result.
        if (!response.isSuccessful) {
            // For a 400 whose body still holds data, the value is moved to data_err, so
            // get("data") below returns null and the error path runs.
            val data = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", data)
        }

        // parse JSON
        return json.get("data")?.let { data ->
            ImportContactResult(
                data.get("users_found").map { user ->
                    UserFound(
                        userHeaderViewItemForImportContacts(user),
                        user.tryInt(arrayOf("phone_contact_id"), -1)
                    )
                },
                data.get("contact_to_invite").map { contact ->
                    UserNotFound(
                        contact.tryInt(arrayOf("id"), -1),
                        contact.tryString(arrayOf("invitation_link")),
                        contact.tryBoolean(arrayOf("already_invited"), false)
                    )
                }
            )
        } ?: run {
            // Reached when data is absent; throwPotentialErrors gets the chance to throw an error
            // described in the body, and only if it returns does the IllegalStateException fire.
            json.throwPotentialErrors()
            throw IllegalStateException("JSON node has no data field and no error field")
        }
    } catch (ce: CancellationException) {
        FirebaseCrashlytics.getInstance().apply {
            (json as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(ce)
        }
        throw ce

    } catch (throwable: Throwable) {

        // Any other failure, such as throwPotentialErrors throwing or a missing users_found array,
        // is wrapped with the parsed tree; apiError is filled only when the thrown value is an
        // AvApiError.
        val wrapped = CallError(
            status = response.code,
            error = throwable,
            apiError = throwable as? AvApiError,
            jsonNode = json
        )
        FirebaseCrashlytics.getInstance().apply {
            (json as? ObjectNode)?.let {
                setCustomKey("data", it.toPrettyString())
            }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(wrapped)
        }
        throw wrapped
    }
}
