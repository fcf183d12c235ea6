/*
 * Wraps the review-related HTTP endpoints: each suspend method builds one OkHttp request against a
 * URL from the review endpoint directory, sends it with the shared client and awaits it through
 * executeAsync. Write calls (ask, post, delete, patch) hand back the raw Response for the caller
 * to inspect, while read calls pass a lambda to executeAsync that turns the reply into entities
 * through their create or factory functions. Nothing is kept between calls, so methods can be
 * called in any order. Request bodies are URL-encoded forms, except picture uploads, which use
 * multipart, and the SMS link, which sends JSON.
 */
package talmeno.ilokyou.api.services

import android.net.Uri
import androidx.core.net.toFile
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.api.executeAsync
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.AskedContacts
import talmeno.ilokyou.entity.ReviewsForManager
import talmeno.ilokyou.entity.UnreviewedUser
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts.UserToReview
import talmeno.ilokyou.fragment.review.manage_review.get_review.UserToReviewFromManager
import talmeno.ilokyou.util.toStringApi
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.view.compliments.ComplimentModel

/**
 * Gets its OkHttpClient through the ClientToken qualifier, so every request here goes out through
 * that one client.
 */
class ReviewsApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient
) {

    /**
     * The channel ids go out as one form field, made into a string by toStringApi rather than as
     * repeated fields.
     */
    suspend fun askReviews(channelList: List<Long>): Response = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().postContactToReview())
        post(FormBody.Builder().apply {
            // The event is logged while the body is being built, before the call runs, so it is
            // recorded whatever the network result is.
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.ReviewAsked)
            add("messaging_channel_ids", channelList.toStringApi())
        }.build())
    }.build()).executeAsync()

    /**
     * The user id appears twice: once in the endpoint path and once as a body field next to the
     * search id.
     */
    suspend fun deleteComment(searchId: Long, userId: Long): Response = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().deleteReviewReply(userId))
        delete(FormBody.Builder().apply {
            add("user_id", "$userId")
            add("search_id", "$searchId")

        }.build())
    }.build()).executeAsync()

    /**
     * Exactly one of the two flags is true; for example isBefore = true sends
     * delete_picture_before=true and delete_picture_after=false, so a call never asks for both
     * pictures.
     */
    suspend fun deletePicture(userId: Long, searchId: Long, isBefore: Boolean): Response = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().deleteReviewPicture(userId))
        delete(FormBody.Builder().apply {
            add("user_id", "$userId")
            add("search_id", "$searchId")
            add("delete_picture_before", "$isBefore")
            add("delete_picture_after", "${!isBefore}")
        }.build())
    }.build()).executeAsync() 

    /**
     * A null searchId is handed on to the endpoint builder unchanged. Each element of the reply
     * data is mapped through UnreviewedUser::create.
     */
    suspend fun fetchUnrevieweduser(searchId: Long?): List<UnreviewedUser> = client.newCall(
        Request.Builder().apply {
        url(endpointsDirectory.reviewEp().unreviewedUser(searchId))
        get()
    }.build()).executeAsync { it.executeAsync { data -> data.map(UnreviewedUser::create) } }

    /**
     * Shares its endpoint with getContactsFromManager; the two differ only in the converter that
     * tryMap applies under the contacts key.
     */
    suspend fun getContacts(): List<UserToReview> = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().getContactsForReview())
        get()
    }.build()).executeAsync { it.executeAsync { data -> data.tryMap("contacts", converter = UserToReview::create) } }

    suspend fun getContactsFromManager(): List<UserToReviewFromManager> = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().getContactsForReview())
        get()
    }.build()).executeAsync { it.executeAsync { data -> data.tryMap("contacts", converter = UserToReviewFromManager::create) } }

    /**
     * Parsing of the reply is delegated to executeExternalReview, which builds the AskedContacts
     * result.
     */
    suspend fun getExternalReview(): AskedContacts = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().getExternalReview())
        get()
    }.build()).executeAsync { executeExternalReview(it) }

    suspend fun getInitiateExternalReview(userId: Int): Response = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().getInitiateExternalReview(userId))
        get()
    }.build()).executeAsync()

    /**
     * The endpoint builder takes userId before searchId, the reverse of this method's parameter
     * order, so keep the arguments matched when editing.
     */
    suspend fun getReview(searchId: Long, userId: Long): UserWithReview.Review? = client.newCall(
        Request.Builder().apply {
        url(endpointsDirectory.reviewEp().getReview(userId, searchId))
        get()
    }.build()).executeAsync { executeReview(it) }

    /**
     * Each element may come back null, as the list type shows; executeReviews does the conversion.
     */
    suspend fun getReviews(userId: Long, page: Int, category: Int): List<UserWithReview.Review?> = client.newCall(
        Request.Builder().apply {
        url(endpointsDirectory.reviewEp().getProfileReviews(userId, page, category))
        get()
    }.build()).executeAsync { executeReviews(it) }

    /**
     * The data and meta nodes of the reply body are passed together to ReviewsForManager.create,
     * so paging metadata comes back alongside the reviews.
     */
    suspend fun getReviewsForManager(userId: Int, page: Int, categoryId: Int, filter: String): ReviewsForManager = client.newCall(
        Request.Builder().apply {
        url(endpointsDirectory.reviewEp().getReviewsForManager(userId, page, categoryId, filter))
        get()
    }.build()).executeAsync { it.executeAsyncBody { n -> ReviewsForManager.create(n["data"], n["meta"]) } }

    /**
     * Logs the same ReviewAsked event as askReviews, but sends a single channel_id to a separate
     * endpoint.
     */
    suspend fun postAskReviewAlloCoach(messagingId: Long): Response = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().postAlloCoachAskReview(messagingId))
        post(FormBody.Builder().apply {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.ReviewAsked)
            add("channel_id", "$messagingId")
        }.build())
    }.build()).executeAsync()

    suspend fun postComment(userId: Long, message: String, searchId: Long): Response = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().postReplyReview(userId))
        post(FormBody.Builder().apply {
            add("user_id", "$userId")
            add("search_id", "$searchId")
            add("comment", message)
        }.build())
    }.build()).executeAsync()

    /**
     * The askToken is sent as a plain form field next to the review content; rating is sent as its
     * decimal text.
     */
    suspend fun postExternalReview(userId: Int, askToken: String,
                                   searchDescription: String, comment: String, rating: Int): Response = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().postExternalReview(userId))
        post(FormBody.Builder().apply {
            add("ask_token", askToken)
            add("search_description", searchDescription)
            add("comment", comment)
            add("rating", "$rating")
        }.build())
    }.build()).executeAsync()

    /**
     * Sends a new review as multipart form data, with optional fields added only when non-null,
     * and maps the reply into the users still left to review.
     */
    suspend fun postReview(
        userId: Long,
        searchId: Long,
        rating: Int,
        comment: String,
        compliment: ComplimentModel?,
        price: Double?,
        beforePic: Uri?,
        afterPic: Uri?,
        forcedSearchId: Long?,
        commentPic: String?
    ): List<UnreviewedUser> = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().postReview(userId))
        val body = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            setType(MultipartBody.FORM)
            addFormDataPart("user_id", "$userId")
            addFormDataPart("search_id", "$searchId")
            addFormDataPart("rating", "$rating")
            addFormDataPart("comment", comment)
            // Only whether forcedSearchId is present matters: its value is never sent, and the
            // field carries the literal text true.
            if (forcedSearchId != null) addFormDataPart("filter_reviewable_users_search_id", "true")
            if (compliment != null) addFormDataPart("compliment_type", compliment.compliment.apiValue)
            // Double interpolation yields its Kotlin text form, so a price of 25 is sent as
            // "25.0".
            if (price != null) addFormDataPart("agreed_price", "$price")
            // Uri.toFile accepts only file-scheme URIs and throws for others, such as content
            // URIs, so callers must pass local file URIs.
            if (beforePic != null) beforePic.toFile().let {
                addPart(
                    MultipartBody.Part.createFormData(
                        "picture_before",
                        it.name,
                        it.asRequestBody(HttpClients.Media.imageJpeg)
                    )
                )
            }
            if (afterPic != null)
                afterPic.toFile().let {
                    addPart(MultipartBody.Part.createFormData("picture_after", it.name, it.asRequestBody(HttpClients.Media.imageJpeg)))
                }
            // The comment picture is sent as a text field, not as an uploaded file like the before
            // and after pictures.
            if (commentPic != null) {
                addFormDataPart("picture_comment", commentPic)
            }
        }.build()
        post(body)
    }.build()).executeAsync { it.executeAsync { data -> data.map(UnreviewedUser::create) } }

    /**
     * Builds a JSON body by hand, e.g. ["0600"] gives {"format":"json","mobile_phones":["0600"]};
     * an empty list gives an empty array.
     */
    suspend fun postSmsLink(mobilePhones: ArrayList<String>): Response = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().postSmsLink())
        post(
            ByteArrayOutputStream().let { outputStream ->
                val jsonGenerator = dataHolder().objectMapper.factory.createGenerator(outputStream)
                jsonGenerator.writeStartObject()
                jsonGenerator.writeStringField("format", "json")
                jsonGenerator.writeArrayFieldStart("mobile_phones")
                mobilePhones.forEach { jsonGenerator.writeString(it) }
                jsonGenerator.writeEndArray()
                jsonGenerator.writeEndObject()
                // The generator must be closed before the bytes are read so that buffered output
                // is flushed into the stream.
                jsonGenerator.close()
                outputStream.close()

                outputStream.toByteArray().toRequestBody(HttpClients.Media.applicationJson)
            }
        )
    }.build()).executeAsync()

    /**
     * Uses the same multipart layout as postReview's picture parts but returns the raw Response
     * instead of a parsed list.
     */
    suspend fun postUpdateReviewPicture(userId: Long, searchId: Long, beforePic: Uri?, afterPic: Uri?, commentPic: String?): Response =
    client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().postUpdateReviewPicture(userId))
        post(MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            setType(MultipartBody.FORM)
            addFormDataPart("user_id", "$userId")
            addFormDataPart("search_id", "$searchId")
            // As in postReview, toFile throws unless the URI has the file scheme.
            if (beforePic != null) beforePic.toFile().let {
                addPart(
                    MultipartBody.Part.createFormData(
                        "picture_before",
                        it.name,
                        it.asRequestBody(HttpClients.Media.imageJpeg)
                    )
                )
            }
            if (afterPic != null)
                afterPic.toFile().let {
                    addPart(MultipartBody.Part.createFormData("picture_after", it.name, it.asRequestBody(HttpClients.Media.imageJpeg)))
                }
            if (commentPic != null) {
                addFormDataPart("picture_comment", commentPic)
            }
        }.build())
    }.build()).executeAsync()

    /**
     * Uses PATCH on the same endpoint as postReview; null rating or comment is left out of the
     * body, so only the fields supplied are sent.
     */
    suspend fun updateReview(userId: Long, searchId: Long, rating: Int?, comment: String?): Response = client.newCall(Request.Builder().apply {
        url(endpointsDirectory.reviewEp().postReview(userId))
        patch(FormBody.Builder().apply {
            add("user_id", "$userId")
            add("search_id", "$searchId")
            if (rating != null) add("rating", "$rating")
            if (comment != null) add("comment", comment)
        }.build())
    }.build()).executeAsync()
}
