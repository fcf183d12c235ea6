/*
 * Wraps the user and profile HTTP calls. Each method builds an OkHttp request against a URL from
 * the endpoints directory and sends it through the injected client with executeAsync. It then
 * either returns the raw Response or parses the JSON node in a callback. Parsing callbacks read
 * the "data" field; when it is absent, throwPotentialErrors gets a chance to raise the server's
 * error before an IllegalStateException is thrown. updateProfile is the only method touching
 * shared state: it reads the current user from dataHolder() to choose form fields, and after a
 * successful parse it copies presentation, avatar and profession into the cached account.
 */
package talmeno.ilokyou.api.services

import android.net.Uri
import java.io.File
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import talmeno.ilokyou.api.ApiResponseWithMeta
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.history.HistoryModel
import talmeno.ilokyou.fragment.social.report.ReportDestination
import talmeno.ilokyou.util.extensions.removeAllNull
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.formatAvailabilities

class UsersApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient,
) {
    suspend fun getUser(userId: String): ApiResponseWithMeta<ProfileUser, ProfileUser.Meta> {
        val call = client.newCall(
            Request.Builder()
                .url(endpointsDirectory.profileEp().getUser(userId))
                .get()
                .build()
        )

        return call.executeAsync { node ->
            val responseData = node.get("data")
            val userMeta = node.get("meta")

            // A missing data field is treated as a failure: throwPotentialErrors may surface an
            // error payload, and if it returns normally error() throws, so the callback never
            // yields a null user.
            val user = responseData?.let { ProfileUser.create(it) }
                ?: run {
                    node.throwPotentialErrors()
                    error("JSON node as no data field and no error field")
                }
            // Meta is optional; a response without it yields a null meta rather than a failure.
            val meta = userMeta?.let { ProfileUser.Meta.create(userMeta) }
            ApiResponseWithMeta(user, meta)
        }
    }

    /**
     * The referencing item's id and type id go as form fields while the blocked user's id is in
     * the URL; the raw Response is returned for the caller to interpret.
     */
    suspend fun block(userId: Int, refId: Long, refType: ReportDestination.Type): Response {
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.profileEp().usersBlock(userId))
                .post(
                    FormBody.Builder()
                        .add("ref_id", refId.toString())
                        .add("ref_type_id", refType.typeId.toString())
                        .build()
                )
                .build()
        ).executeAsync(true)
    }

    suspend fun unblockUser(userId: Long): Response {
        // Posts an empty form body, since the user id travels in the URL.
        return client.newCall(
            Request.Builder()
                .url(endpointsDirectory.profileEp().unblockUser(userId))
                .post(FormBody.Builder().build())
                .build()
        ).executeAsync(true)
    }

    suspend fun getUserMobilePhone(
        userId: Long,
        sourceType: String,
        sourceRefId: String
    ): String {
        val url = endpointsDirectory.profileEp().getUserMobilePhone(userId, sourceType, sourceRefId)
        val call = client.newCall(
            Request.Builder()
                .url(url)
                .get()
                .build()
        )

        // Only the mobile_phone string inside data is returned; if data is missing or tryString
        // finds nothing, the same error path as getUser runs.
        return call.executeAsync { node ->
            val data = node.get("data")?.tryString("mobile_phone")
                ?: run {
                    node.throwPotentialErrors()
                    error("JSON node has no data field and no error field")
                }
            data
        }
    }

    suspend fun getUserHistory(
        userId: Long,
        page: Int,
        displayName: String
    ): List<HistoryModel> {
        val call = client.newCall(
            Request.Builder()
                .get()
                .url(endpointsDirectory.profileEp().getHistory(userId, page))
                .build()
        )
        return call.executeAsync { node ->
            if (node.get("errors") != null) {
                node.throwPotentialErrors()
            }

            // Each item is built with the caller's displayName; the mapped list is copied into a
            // mutable list so removeAllNull can run on it before returning.
            node.tryMap("data") { item ->
                HistoryModel.create(item, displayName)
            }.toMutableList().removeAllNull()
        }
    }


    suspend fun updateProfile(
        user: ProfileUser,
        picture: File?,
        topPicture: File?
    ): ApiResponseWithMeta<ProfileUser, ProfileUser.Meta> {
        val url = endpointsDirectory.accountEP().profilePublic()
        val body = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("profession", user.profile.secondaryText)
            addFormDataPart("presentation", user.presentation.presentation)
            // Availabilities and pricing are sent only for pro profiles; calendar entries become
            // JSON objects, then a snake_case JSON string, then the formatAvailabilities output.
            if (user.profile.partProStatus.isPro) {
                addFormDataPart(
                    "availabilities",
                    formatAvailabilities(
                        user.presentation.proInformations.calendar.map {
                            it.toJsonObject()
                        }.toJsonStringWithSnakeCase()
                    )
                )
                addFormDataPart("pricing", user.presentation.proInformations.tarifText)
            }
            // This checks the signed-in user held by dataHolder, not the user argument, so the
            // edited profile cannot turn on the display_phone field by itself.
            if (dataHolder().currentUser.isPremierUser)
                addFormDataPart("display_phone", user.presentation.displayPhone.toString())

            // Qualifications are omitted when the degree is null or blank, so an empty value is
            // never posted.
            if (!user.presentation.degree.isNullOrBlank())
                addFormDataPart("qualifications", user.presentation.degree ?: "")

            // Images are optional; each is streamed from its file as image/jpeg under its own
            // field name, avatar or banner, keeping the file's name.
            if (picture != null) {
                addPart(
                    MultipartBody.Part.createFormData(
                        "avatar", picture.name,
                        picture.asRequestBody(HttpClients.Media.imageJpeg)
                    )
                ).build()
            }
            if (topPicture != null) {
                addPart(
                    MultipartBody.Part.createFormData(
                        "banner", topPicture.name,
                        topPicture.asRequestBody(HttpClients.Media.imageJpeg)
                    )
                ).build()
            }
        }.build()
        val call = client.newCall(
            Request.Builder()
                .url(url)
                .post(body)
                .build()
        )
        return call.executeAsync { node ->
            val responseData = node.get("data")
            val userMeta = node.get("meta")

            val user = responseData?.let { ProfileUser.create(it) }
                ?: run {
                    node.throwPotentialErrors()
                    error("JSON node as no data field and no error field")
                }

            // keep the cached account in sync with the updated profile
            dataHolder().account?.presentation = user.presentation.presentation
            // With no cached account these ?. calls do nothing; the avatar URI is parsed from the
            // l entry of the returned avatar URLs.
            dataHolder().account?.avatarUri = Uri.parse(user.profile.avatarUrls.l)
            dataHolder().account?.activityStatus?.professionName = user.profile.secondaryText

            val meta = userMeta?.let { ProfileUser.Meta.create(userMeta) }

            ApiResponseWithMeta(user, meta)
        }
    }
}
