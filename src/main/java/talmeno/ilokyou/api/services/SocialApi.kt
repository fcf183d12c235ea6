/*
 * Wraps the server's social actions (liking, unliking, commenting, deleting comments, sharing,
 * listing like reactions) as suspending calls over the injected OkHttpClient, with URLs taken from
 * EndpointsDirectory. Write-only actions post a form naming the target by ref_type_id and ref_id
 * and return the raw Response. Reads send their request through executeAsync, then on
 * Dispatchers.Default parse the body into a Jackson tree, log it, and move "data" to "data_err" on
 * a failure code before mapping. Parse and mapping errors are recorded to Crashlytics with the URL
 * path and status code and rethrown as CallError, while cancellation is recorded and rethrown
 * unchanged.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.Comment
import talmeno.ilokyou.entity.Comments
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets

/**
 * Holds no state of its own beyond the injected directory and the ClientToken-qualified client, so
 * every method builds its request from scratch.
 */
class SocialApi @Inject constructor(private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private  val client: OkHttpClient){
    /**
     *
     * @param refType enum reference for the type of element to apply reaction to
     * @param refId ID of entity
     */
    suspend fun postLike (refType: RefTypesAllobjets, refId: Int) : Response  {
        // Passes expectNoContent = true, so only the status matters here and the returned
        // Response's body is left to the caller.
        return client.executeAsync(Request.Builder().apply {
            url(endpointsDirectory.socialEp().like())
            // ref_type_id comes from the enum's id and ref_id is the decimal text of the entity
            // id, so refId 42 is sent as "42".
            post(FormBody.Builder()
                .add("ref_type_id", refType.id)
                .add("ref_id", refId.toString())
                .build())
        }.build(),
            expectNoContent = true
        )
    }
    /**
     * Posts the same two fields as postLike to the dislike endpoint, which makes it a POST and not
     * an HTTP DELETE.
     */
    suspend fun deleteLike (refType: RefTypesAllobjets, refId: Int) : Response {
        return client.executeAsync(Request.Builder().apply {
            url(endpointsDirectory.socialEp().dislike())
            post(FormBody.Builder()
                .add("ref_type_id", refType.id)
                .add("ref_id", refId.toString())
                .build())
        }.build(),
            expectNoContent = true
        )
    }
    /**
     * Only the comment's own id is sent; no ref type or ref id is needed to remove it.
     */
    suspend fun deleteComment (commentId: Int) : Response {
        return client.executeAsync(Request.Builder().apply {
            url(endpointsDirectory.socialEp().unComment())
            post(FormBody.Builder().add("id", commentId.toString()).build())
        }.build(),
            expectNoContent = true
        )
    }
    /**
     *
     * @param refId ID of the element ref
     * @param refType enum reference for the type of element to receive comments
     * @param page the page to display
     */
    suspend fun getComments(refId: Int,
                            refType: RefTypesAllobjets,
                            page: Int
                            ): Comments? {
        // expectNoContent = false hands back the Response for any status code, so error bodies
        // reach the parsing below.
        val res =  client.executeAsync(Request.Builder().apply {
            get()
            // The ref, its type and the page number go into the URL built by the directory, since
            // a GET carries no body.
            url(endpointsDirectory.socialEp().getComments(refId, refType, page))
        }.build(),
            expectNoContent = false
        )
        // Tree building and entity mapping run on the Default dispatcher rather than on the
        // caller's thread.
        return withContext(Dispatchers.Default) {
            val body = res.body
            // This clause order matters: CancellationException is caught first so it is rethrown
            // as-is and not wrapped by the Throwable clause.
            val rootNode = try {
                dataHolder().objectMapper.readTree(body?.byteStream())
            } catch(ex: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (ex: Throwable) {
                // No API error object exists yet at this stage, so the third CallError argument
                // stays null.
                val exAv = CallError(res.code, ex, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(exAv)
                throw exAv
            } ?: kotlin.run {
                val exAv = CallError(res.code, Error("invalid JSON body."), null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(exAv)
                throw exAv
            }
            // Logging runs before the data to data_err move, so it sees the tree as the server
            // sent it.
            res.logToFirebase(rootNode)
            // yield throws CancellationException if the coroutine was cancelled during parsing, so
            // a cancelled call skips the mapping.
            yield()
            try {
                // on failure the payload is kept under "data_err" instead of "data"
                if (!res.isSuccessful) {
                    (rootNode as? ObjectNode)?.run {
                        // After this move a failure response has no "data" field, so the branch
                        // below reaches throwPotentialErrors.
                        val dataNode = get("data")
                        remove("data")
                        replace("data_err", dataNode)
                    }
                }
                // With "data" present, the result is null when "meta" is absent; otherwise both
                // nodes go to the Comments constructor.
                return@withContext rootNode.let {
                    val dataNode = it["data"]
                    val metaNode = it["meta"]
                    if( dataNode == null ) {
                        // If throwPotentialErrors returns without throwing, error() raises
                        // IllegalStateException, which the Throwable clause wraps into a
                        // CallError.
                        it.throwPotentialErrors()
                        error("JSON node as no data field and no error field")
                    } else {
                        metaNode?.let{ Comments(metaNode, dataNode) }
                    }
                }
            } catch (ex: CancellationException) {
                (rootNode as? ObjectNode)?.let {
                    // The pretty-printed tree is attached only when the root is a JSON object.
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (ex: Throwable) {
                // The third argument is the caught exception when it is an AvApiError and null
                // otherwise; the parsed tree goes in as the fourth.
                val exAv = CallError(
                    res.code,
                    ex,
                    ex as? AvApiError,
                    rootNode
                )
                (rootNode as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(exAv)
                throw exAv
            }
        }
    }

    /**
     * refId is a Long here, while the other methods take Int ids.
     */
    suspend fun getCountOfLikeReactions(
        refId: Long,
        refType: RefTypesAllobjets
    ): Pair<List<UserHeaderItem.UserHeaderViewEntity>, Int> {
        val res =  client.executeAsync(Request.Builder().apply {
            get()
            // Ref and type are encoded in the URL by the directory; the request has no body.
            url(endpointsDirectory.socialEp().getLikeReaction(refId, refType))
        }.build(),
            expectNoContent = false
        )
        // Parsing and error reporting follow the same steps as getComments.
        return withContext(Dispatchers.Default) {
            val body = res.body
            val rootNode = try {
                dataHolder().objectMapper.readTree(body?.byteStream())
            } catch(ex: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (ex: Throwable) {
                val exAv = CallError(res.code, ex, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(exAv)
                throw exAv
            } ?: kotlin.run {
                val exAv = CallError(res.code, Error("invalid JSON body."), null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(exAv)
                throw exAv
            }
            // Logs the tree before the failure-code reshaping below.
            res.logToFirebase(rootNode)
            yield()
            try {
                // on failure the payload is kept under "data_err" instead of "data"
                if (!res.isSuccessful) {
                    (rootNode as? ObjectNode)?.run {
                        val dataNode = get("data")
                        remove("data")
                        replace("data_err", dataNode)
                    }
                }

                // map walks the node's elements: an array's items or an object's values, and a
                // scalar gives an empty list, so each element becomes one UserHeaderViewEntity.
                val  dataNode = rootNode.get("data")?.map {
                    UserHeaderItem.UserHeaderViewEntity.forLikeReaction(it)
                }
                if (dataNode == null) {
                    rootNode.throwPotentialErrors()
                    // error returns Nothing, so after this check dataNode is smart-cast to a
                    // non-null list.
                    error("JSON node has no data field and no error field")
                }
                // The count is just the list size: three entries give a Pair of that list and 3.
                return@withContext Pair(dataNode, dataNode.count())
            } catch (ex: CancellationException) {
                (rootNode as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (ex: Throwable) {
                val exAv = CallError(
                    res.code,
                    ex,
                    ex as? AvApiError,
                    rootNode
                )
                (rootNode as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(exAv)
                throw exAv
            }
        }
    }
    /**
     *
     * @param comment the comment text
     */
    suspend fun postComment(refId: Int,
                            refType: RefTypesAllobjets,
                            comment: String
    ): Comment {
        // The body is parsed here, so expectNoContent is false and any status code reaches the
        // tree handling.
        val res =  client.executeAsync(Request.Builder().apply {
            url(endpointsDirectory.socialEp().postComment())
            // FormBody URL-encodes the comment text, so content with spaces or symbols needs no
            // escaping by the caller.
            post(FormBody.Builder().apply {
                add("ref_id", refId.toString())
                add("ref_type_id", refType.id)
                add("content", comment)
            }.build())
        }.build(),
            expectNoContent = false
        )
        // Parsing and error reporting follow the same steps as getComments.
        return withContext(Dispatchers.Default) {
            val body = res.body
            val rootNode = try {
                dataHolder().objectMapper.readTree(body?.byteStream())
            } catch(ex: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (ex: Throwable) {
                val exAv = CallError(res.code, ex, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(exAv)
                throw exAv
            } ?: kotlin.run {
                val exAv = CallError(res.code, Error("invalid JSON body."), null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(exAv)
                throw exAv
            }
            // Logs the tree before any reshaping.
            res.logToFirebase(rootNode)
            yield()
            try {
                // on failure the payload is kept under "data_err" instead of "data"
                if (!res.isSuccessful) {
                    (rootNode as? ObjectNode)?.run {
                        val dataNode = get("data")
                        remove("data")
                        replace("data_err", dataNode)
                    }
                }
                // There is no null check: a missing "data" field, as on any failure code after the
                // move above, makes the chained get throw, and the Throwable clause wraps that in
                // a CallError carrying rootNode.
                return@withContext rootNode.get("data").get("comment").let {
                   Comment(it)
                }


            } catch (ex: CancellationException) {
                (rootNode as? ObjectNode)?.let {
                    // The full tree is attached only for an object root.
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (ex: Throwable) {
                // Same wrapping as in getComments, so callers can read the status code and any
                // AvApiError from one exception type.
                val exAv = CallError(
                    res.code,
                    ex,
                    ex as? AvApiError,
                    rootNode
                )
                (rootNode as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", res.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", res.code)
                FirebaseCrashlytics.getInstance().recordException(exAv)
                throw exAv
            }
        }
    }
    /**
     *
     * @param refId the contenu being reacted to
     * @param refType enum reference for the type of element to apply reaction to
     */
    suspend fun postShare(refId: Int, refType: RefTypesAllobjets
    ) : Response {
        // expectNoContent = false here, unlike the like and unlike calls, so a failure code is not
        // thrown; the caller gets the Response to inspect.
        return client.executeAsync(Request.Builder().apply {
            url(endpointsDirectory.socialEp().share())
            // sharing_type is always sent as "unknown"; only the target's type and id vary.
            post(FormBody.Builder()
                .add("ref_type_id", refType.id)
                .add("ref_id",refId.toString())
                .add("sharing_type", "unknown")
                .build())
        }.build(),
            expectNoContent = false
        )
    }



}

/**
 * Sends the request and resumes with its Response. With expectNoContent, a failure code is thrown
 * as a CallError, since the caller reads no body; otherwise the Response is handed on whatever its
 * code, for the caller to parse.
 */
private suspend fun OkHttpClient.executeAsync(request: Request, expectNoContent: Boolean): Response =
    suspendCancellableCoroutine {
        // One fresh Call per suspension, so a cancelled or finished call is never reused.
        val call = newCall(request)
        // The cancellation handler is registered before enqueue, so a cancellation that comes in
        // while the request is in flight is routed to the Call.
        it.invokeOnCancellation(call.cancelOnCancellation())
        // The callback from executeAsyncCallback resumes this continuation with the Response or an
        // exception, according to expectNoContent.
        call.enqueue(it.executeAsyncCallback(expectNoContent))
    }
