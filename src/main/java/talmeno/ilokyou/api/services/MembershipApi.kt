/*
 * Wraps the membership endpoints of the backend in suspend functions that each build one OkHttp
 * request, run it on the injected client and turn the reply into an entity, a raw Response or a
 * downloaded File. Every URL comes from endpointsDirectory.membershipEp(), and the class keeps no
 * state beyond its two injected collaborators. Reads are plain GETs whose Response goes to a
 * matching fetch or parse function. Writes and previews build a multipart form in which each
 * nullable argument becomes a part only when it is non-null. Print and preview calls save the
 * reply body through downloadAsync with the name "av_temp" and return that file.
 */
package talmeno.ilokyou.api.services

import android.net.Uri
import android.util.Base64
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import androidx.core.net.toFile
import kotlin.io.readBytes
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.ProspectusInfo
import talmeno.ilokyou.entity.VisitCardInfo
import talmeno.ilokyou.entity.subscription.BoosterOption
import talmeno.ilokyou.util.encodeAssetToBase64

class MembershipApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient
) {
    /**
     * Fetches the booster option with a GET and hands the Response to fetchBoosterOptionInfo,
     * which produces the BoosterOption. Nothing here catches errors, so any exception from
     * executeAsync or the parser reaches the caller.
     */
    suspend fun getBoosterOptionInfo(): BoosterOption =
        client.newCall(
            Request.Builder()
                .url(endpointsDirectory.membershipEp().memberShipOptionBooster())
                .get()
                .build()
        )
            .executeAsync(false).let { fetchBoosterOptionInfo(it) }

    /**
     * planning and page are passed to memberShipPlanningOptionBooster, which builds the paged URL,
     * and fetchBoosterPlanning reduces the reply to a list of strings.
     */
    suspend fun getBoosterPlanning(planning: String, page: Int): List<String> =
        client.newCall(
            Request.Builder()
                .url(
                    endpointsDirectory.membershipEp().memberShipPlanningOptionBooster(planning, page)
                )
                .get()
                .build()
        )
            .executeAsync(false).let { fetchBoosterPlanning(it) }

    /**
     * The result is nullable, so callers must handle the case where fetchHome yields nothing.
     */
    suspend fun getHome(): String? =
        client.newCall(
            Request.Builder()
                .url(endpointsDirectory.membershipEp().memberShipHome())
                .get()
                .build()
        )
            .executeAsync(false).let { fetchHome(it) }

    /**
     * The same prospectus URL is read here and receives the multipart POST in patchProspectus.
     */
    suspend fun getProspectus(): ProspectusInfo =
        client.newCall(
            Request.Builder()
                .url(
                    endpointsDirectory.membershipEp()
                        .prospectus
                )
                .get()
                .build()
        )
            .executeAsync(false).let { parseProspectus(it) }

    /**
     * Unlike the other getters, the body is not parsed: downloadAsync writes it out with "av_temp"
     * as the name and returns the resulting File.
     */
    suspend fun getProspectusPrint(): File =
        client.newCall(
            Request.Builder()
                .url(
                    endpointsDirectory.membershipEp().prospectusPrint
                )
                .get()
                .build()
        )
            .downloadAsync("av_temp")

    /**
     * Mirrors getProspectus for the visit card: a GET on the visitCard URL, then parseVisitCard
     * builds the VisitCardInfo.
     */
    suspend fun getVisitCard(): VisitCardInfo =
        client.newCall(
            Request.Builder()
                .url(
                    endpointsDirectory.membershipEp()
                        .visitCard
                )
                .get()
                .build()
        )
            .executeAsync(false).let { parseVisitCard(it) }

    /**
     * Print counterpart of getVisitCard, downloaded to a File the same way as getProspectusPrint.
     */
    suspend fun getVisitCardPrint(): File =
        client.newCall(
            Request.Builder()
                .url(
                    endpointsDirectory.membershipEp().visitCardPrint
                )
                .get()
                .build()
        )
            .downloadAsync("av_temp")

    /**
     * Sends prospectus edits as one multipart form. A null argument leaves that field out entirely
     * rather than sending it empty, so callers can submit only the fields that changed. The raw
     * Response is returned, so the caller decides how to read success or failure.
     */
    @Suppress("LongParameterList")
    suspend fun patchProspectus(
        templateId: Int?,
        color: String?,
        applyColorAnywhere: Boolean?,
        title: String?,
        subtitle: String?,
        job: String?,
        displayRating: Boolean?,
        presentation: String?,
        service1: String?,
        service2: String?,
        service3: String?,
        service4: String?,
        service5: String?,
        phone: String?,
        addressText: String?,
        companyName: String?,
        companyAddressText: String?,
        siret: String?,
        rcs: String?,
        legalStatus: String?,
        shareCapital: Int?,
        other: String?,
        prospectusAvatar: Int?,
        prospectusImage1: Int?,
        prospectusImage2: Int?,
        prospectusImage3: Int?,
        prospectusImage4: Int?,
    ): Response {
        // Only the URL is set here; the builder stays a GET until post() is called on it after the
        // form is complete.
        val reqBuilder = Request.Builder()
            .url(
                endpointsDirectory.membershipEp().prospectus
            )

        // FORM makes the body multipart/form-data, and each addFormDataPart below appends a part
        // in call order.
        val multipartBodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        // Numbers and booleans are sent as their toString text: templateId 3 becomes "3" and
        // applyColorAnywhere true becomes "true".
        templateId?.let { multipartBodyBuilder.addFormDataPart("template_id", it.toString()) }
        color?.let { multipartBodyBuilder.addFormDataPart("color", color) }
        applyColorAnywhere?.let {
            multipartBodyBuilder.addFormDataPart("apply_color_anywhere", applyColorAnywhere.toString())
        }
        title?.let { multipartBodyBuilder.addFormDataPart("title", title) }
        subtitle?.let { multipartBodyBuilder.addFormDataPart("subtitle", subtitle) }
        job?.let { multipartBodyBuilder.addFormDataPart("job", job) }
        displayRating?.let { multipartBodyBuilder.addFormDataPart("display_rating", displayRating.toString()) }
        presentation?.let { multipartBodyBuilder.addFormDataPart("presentation", presentation) }
        service1?.let { multipartBodyBuilder.addFormDataPart("service_1", service1) }
        service2?.let { multipartBodyBuilder.addFormDataPart("service_2", service2) }
        service3?.let { multipartBodyBuilder.addFormDataPart("service_3", service3) }
        service4?.let { multipartBodyBuilder.addFormDataPart("service_4", service4) }
        service5?.let { multipartBodyBuilder.addFormDataPart("service_5", service5) }
        // All whitespace matched by \s is stripped from the phone before sending, so "06 12 34 56
        // 78" goes out as "0612345678"; tabs are removed too.
        @Suppress("RegExpSimplifiable")
        phone?.let { multipartBodyBuilder.addFormDataPart("phone", it.replace(Regex("\\s"), "")) }
        addressText?.let { multipartBodyBuilder.addFormDataPart("address_text", addressText) }
        companyName?.let { multipartBodyBuilder.addFormDataPart("company_name", companyName) }
        companyAddressText?.let {
            multipartBodyBuilder.addFormDataPart("company_address_text", companyAddressText)
        }
        siret?.let { multipartBodyBuilder.addFormDataPart("siret", siret) }
        rcs?.let { multipartBodyBuilder.addFormDataPart("rcs", rcs) }
        legalStatus?.let { multipartBodyBuilder.addFormDataPart("legal_status", legalStatus) }
        shareCapital?.let { multipartBodyBuilder.addFormDataPart("share_capital", shareCapital.toString()) }
        other?.let { multipartBodyBuilder.addFormDataPart("other", other) }
        // The user_upload[...] parts carry integer identifiers, not file data, and the bracketed
        // names are sent literally as field names.
        prospectusAvatar?.let {
            multipartBodyBuilder.addFormDataPart(
                "user_upload[prospectus_avatar]",
                prospectusAvatar.toString()
            )
        }
        prospectusImage1?.let {
            multipartBodyBuilder.addFormDataPart(
                "user_upload[prospectus_image_1]",
                prospectusImage1.toString()
            )
        }
        prospectusImage2?.let {
            multipartBodyBuilder.addFormDataPart(
                "user_upload[prospectus_image_2]",
                prospectusImage2.toString()
            )
        }
        prospectusImage3?.let {
            multipartBodyBuilder.addFormDataPart(
                "user_upload[prospectus_image_3]",
                prospectusImage3.toString()
            )
        }
        prospectusImage4?.let {
            multipartBodyBuilder.addFormDataPart(
                "user_upload[prospectus_image_4]",
                prospectusImage4.toString()
            )
        }
        // The agree part is added only when both templateId and color are null. A call that sets
        // just the title sends agree=true, while one that sets only color or only templateId sends
        // no agree part. Because of this, an all-null call still produces a form with one part.
        if (templateId == null && color == null) {
            multipartBodyBuilder.addFormDataPart("agree", true.toString())
        }
        // The built form goes out as a POST body on the prospectus URL.
        reqBuilder.post(multipartBodyBuilder.build())

        val request = reqBuilder.build()
        // executeAsync is called here without the false argument the getters pass, and its
        // Response is returned unparsed.
        return client.newCall(request).executeAsync()
    }

    /**
     * Follows the same pattern as patchProspectus for the visit card, with fewer fields and no
     * agree part. The avatar is embedded in the form as Base64 text instead of being referenced by
     * id.
     */
    suspend fun patchVisitCard(
        templateId: Int?,
        color: String?,
        applyColorAnywhere: Boolean?,
        title: String?,
        subtitle: String?,
        job: String?,
        displayRating: Boolean?,
        phone: String?,
        addressText: String?,
        avatar: String?
    ): Response {
        val reqBuilder = Request.Builder()
            .url(
                endpointsDirectory.membershipEp().visitCard
            )

        val multipartBodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        // The avatar is sent as Base64, read either from a bundled asset or from a local file
        avatar?.let {
            // A value starting with "assets/" names a bundled asset: "assets/avatars/a.png" is
            // read as asset path "avatars/a.png".
            if (it.startsWith("assets/")) {
                val path = it.removePrefix("assets/")
                // encodeAssetToBase64 receives the application from dataHolder() and returns a
                // nullable pair whose first element is the Base64 text. When it yields null, the
                // avatar part is omitted and the request still goes out.
                val base64File = encodeAssetToBase64(
                    dataHolder().application(),
                    path
                )
                base64File?.let {
                    multipartBodyBuilder.addFormDataPart("avatar", it.first)
                }
            } else {
                // Any avatar value that does not start with "assets/" is parsed as a URI string.
                val uri = Uri.parse(it)

                // Only file: URIs are read; content:, http: or scheme-less values fall through and
                // add no avatar part. This check must come before toFile, which accepts only file
                // URIs and throws for any other scheme.
                if (uri.scheme == "file") {
                    val file = uri.toFile()
                    // The whole file is read into memory and encoded with NO_WRAP, so the string
                    // has no line breaks. The text is about a third larger than the file, so a 3
                    // MB image becomes roughly 4 MB of form data. FileInputStream throws if the
                    // file is missing, and use closes the stream either way.
                    val base64 = Base64.encodeToString(FileInputStream(file).use { stream -> stream.readBytes() }, Base64.NO_WRAP)
                    multipartBodyBuilder.addFormDataPart("avatar", base64)
                }
            }
        }

        // The remaining fields follow the same rule as patchProspectus: null means omitted, and
        // phone whitespace is stripped.
        templateId?.let { multipartBodyBuilder.addFormDataPart("template_id", it.toString()) }
        color?.let { multipartBodyBuilder.addFormDataPart("color", color) }
        applyColorAnywhere?.let {
            multipartBodyBuilder.addFormDataPart("apply_color_anywhere", applyColorAnywhere.toString())
        }
        title?.let { multipartBodyBuilder.addFormDataPart("title", title) }
        subtitle?.let { multipartBodyBuilder.addFormDataPart("subtitle", subtitle) }
        job?.let { multipartBodyBuilder.addFormDataPart("job", job) }
        displayRating?.let { multipartBodyBuilder.addFormDataPart("display_rating", displayRating.toString()) }
        @Suppress("RegExpSimplifiable")
        phone?.let { multipartBodyBuilder.addFormDataPart("phone", it.replace(Regex("\\s"), "")) }
        addressText?.let { multipartBodyBuilder.addFormDataPart("address_text", addressText) }
        reqBuilder.post(
            multipartBodyBuilder
                .build()
        )

        val request = reqBuilder.build()
        // As in patchProspectus, the raw Response is handed back without parsing.
        return client.newCall(request).executeAsync()
    }

    /**
     * Builds the same prospectus form as patchProspectus but without template, color,
     * apply_color_anywhere or agree. It asks for a PDF rendering that is downloaded to a File
     * instead of saving the prospectus.
     */
    @Suppress("LongParameterList")
    suspend fun postProspectusPreview(
        title: String?,
        subtitle: String?,
        job: String?,
        displayRating: Boolean?,
        presentation: String?,
        service1: String?,
        service2: String?,
        service3: String?,
        service4: String?,
        service5: String?,
        phone: String?,
        addressText: String?,
        companyName: String?,
        companyAddressText: String?,
        siret: String?,
        rcs: String?,
        legalStatus: String?,
        shareCapital: Int?,
        other: String?,
        prospectusAvatar: Int?,
        prospectusImage1: Int?,
        prospectusImage2: Int?,
        prospectusImage3: Int?,
        prospectusImage4: Int?,
    ): File {
        val reqBuilder = Request.Builder()
            .url(
                endpointsDirectory.membershipEp()
                    .postProspectusPreview()
            )

        val multipartBodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        title?.let { multipartBodyBuilder.addFormDataPart("title", title) }
        subtitle?.let { multipartBodyBuilder.addFormDataPart("subtitle", subtitle) }
        job?.let { multipartBodyBuilder.addFormDataPart("job", job) }
        displayRating?.let { multipartBodyBuilder.addFormDataPart("display_rating", displayRating.toString()) }
        presentation?.let { multipartBodyBuilder.addFormDataPart("presentation", presentation) }
        @Suppress("RegExpSimplifiable")
        phone?.let { multipartBodyBuilder.addFormDataPart("phone", phone.replace(Regex("\\s"), "")) }
        addressText?.let { multipartBodyBuilder.addFormDataPart("address_text", addressText) }
        companyName?.let { multipartBodyBuilder.addFormDataPart("company_name", companyName) }
        companyAddressText?.let {
            multipartBodyBuilder.addFormDataPart("company_address_text", companyAddressText)
        }
        siret?.let { multipartBodyBuilder.addFormDataPart("siret", siret) }
        rcs?.let { multipartBodyBuilder.addFormDataPart("rcs", rcs) }
        legalStatus?.let { multipartBodyBuilder.addFormDataPart("legal_status", legalStatus) }
        shareCapital?.let { multipartBodyBuilder.addFormDataPart("share_capital", shareCapital.toString()) }
        other?.let { multipartBodyBuilder.addFormDataPart("other", other) }
        prospectusAvatar?.let {
            multipartBodyBuilder.addFormDataPart(
                "user_upload[prospectus_avatar]",
                prospectusAvatar.toString()
            )
        }
        prospectusImage1?.let {
            multipartBodyBuilder.addFormDataPart(
                "user_upload[prospectus_image_1]",
                prospectusImage1.toString()
            )
        }
        prospectusImage2?.let {
            multipartBodyBuilder.addFormDataPart(
                "user_upload[prospectus_image_2]",
                prospectusImage2.toString()
            )
        }
        prospectusImage3?.let {
            multipartBodyBuilder.addFormDataPart(
                "user_upload[prospectus_image_3]",
                prospectusImage3.toString()
            )
        }
        prospectusImage4?.let {
            multipartBodyBuilder.addFormDataPart(
                "user_upload[prospectus_image_4]",
                prospectusImage4.toString()
            )
        }
        // Here the services are appended after the upload ids, unlike in patchProspectus; each
        // part keeps the order of its addFormDataPart call.
        service1?.let { multipartBodyBuilder.addFormDataPart("service_1", service1) }
        service2?.let { multipartBodyBuilder.addFormDataPart("service_2", service2) }
        service3?.let { multipartBodyBuilder.addFormDataPart("service_3", service3) }
        service4?.let { multipartBodyBuilder.addFormDataPart("service_4", service4) }
        service5?.let { multipartBodyBuilder.addFormDataPart("service_5", service5) }
        // preview_type is always "pdf", whatever else is set. Because this part is always present,
        // the form is never empty even when every argument is null, so MultipartBody.Builder.build
        // does not fail for lack of parts.
        multipartBodyBuilder.addFormDataPart("preview_type", "pdf")
        reqBuilder.post(multipartBodyBuilder.build())
        val request = reqBuilder.build()
        // The PDF reply is saved through downloadAsync with "av_temp", like the print getters.
        return client.newCall(request).downloadAsync("av_temp")
    }

    suspend fun postUploadPicture(picture_type: String, picture: File): ProspectusInfo.PictureDetails =
        client.newCall(
            Request.Builder()
                .url(
                    endpointsDirectory.membershipEp().postUploadPicture()
                )
                .post(
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(
                            "picture",
                            picture.name,
                            picture.asRequestBody("image/*".toMediaTypeOrNull())
                        )
                        .addFormDataPart(
                            "picture_type",
                            picture_type
                        )
                        .build()
                )
                .build()
        ).executeAsync(false).let { parsePictureUpload(it) }

    /**
     * Visit-card counterpart of postProspectusPreview: it resolves the avatar exactly as
     * patchVisitCard does and returns the rendered PDF as a File.
     */
    suspend fun postVisitCardPreview(
        title: String?,
        subtitle: String?,
        job: String?,
        displayRating: Boolean?,
        phone: String?,
        addressText: String?,
        avatar: String?
    ): File {
        val reqBuilder = Request.Builder()
            .url(
                endpointsDirectory.membershipEp()
                    .postVisitCardPreview()
            )

        val multipartBodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        // The avatar is sent as Base64, read either from a bundled asset or from a local file
        avatar?.let {
            // The asset and file: handling matches patchVisitCard; any other URI scheme leaves the
            // avatar out without error.
            if (it.startsWith("assets/")) {
                val path = it.removePrefix("assets/")
                val base64File = encodeAssetToBase64(
                    dataHolder().application(),
                    path
                )
                base64File?.let {
                    multipartBodyBuilder.addFormDataPart("avatar", it.first)
                }
            } else {
                val uri = Uri.parse(it)

                if (uri.scheme == "file") {
                    val file = uri.toFile()
                    val base64 = Base64.encodeToString(FileInputStream(file).use { stream -> stream.readBytes() }, Base64.NO_WRAP)
                    multipartBodyBuilder.addFormDataPart("avatar", base64)
                }
            }
        }
        // preview_type=pdf is added unconditionally, after any avatar part, so the form always has
        // at least one part.
        multipartBodyBuilder.addFormDataPart("preview_type", "pdf")

        title?.let { multipartBodyBuilder.addFormDataPart("title", title) }
        subtitle?.let { multipartBodyBuilder.addFormDataPart("subtitle", subtitle) }
        job?.let { multipartBodyBuilder.addFormDataPart("job", job) }
        displayRating?.let { multipartBodyBuilder.addFormDataPart("display_rating", displayRating.toString()) }
        @Suppress("RegExpSimplifiable")
        phone?.let { multipartBodyBuilder.addFormDataPart("phone", phone.replace(Regex("\\s"), "")) }
        addressText?.let { multipartBodyBuilder.addFormDataPart("address_text", addressText) }

        reqBuilder.post(multipartBodyBuilder.build())
        val request = reqBuilder.build()
        // The response body is written out through downloadAsync under "av_temp", and that File is
        // what the caller receives.
        return client.newCall(request).downloadAsync("av_temp")
    }
}
