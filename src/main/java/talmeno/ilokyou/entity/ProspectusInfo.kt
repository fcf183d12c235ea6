/*
 * Models the pro's prospectus as a Parcelable value that can travel between screens. create reads
 * the prospectus node and an optional meta node. Scalar fields come straight from their keys, and
 * each picture slot goes through createPictureDetails. The gallery categories of meta become
 * GalleryPicture lists, with pictures that have no id dropped. Most fields are var, so a screen
 * can edit the copy it holds.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationModel
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDoubleOrNull
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * The pro's prospectus: its model, colour and texts, the pictures placed on it (usersUploads) and,
 * in meta, the gallery pictures that can be placed. Read like VisitCardInfo, from snake_case keys.
 */
@Parcelize
data class ProspectusInfo(
    val templateId: CommunicationModel?,
    var color: String?,
    var applyColorAnywhere: Boolean?,
    var title: String?,
    var subtitle: String?,
    var job: String?,
    var displayRating: Boolean?,
    var presentation: String?,
    var service1: String?,
    var service2: String?,
    var service3: String?,
    var service4: String?,
    var service5: String?,
    var phone: String?,
    var addressText: String?,
    var companyName: String?,
    var companyAddressText: String?,
    var siret: String?,
    var rcs: String?,
    var legalStatus: String?,
    var shareCapital: Int?,
    var other: String?,
    val averageRating: Double?,
    val usersUploads: UsersUploads?,
    val meta: Meta?
) : Parcelable {

    /**
     * The two URLs of one picture; either can be null when the server omits it.
     */
    @Parcelize
    data class PictureUrls(val small: String?, val large: String?) : Parcelable

    /**
     * id is required; pictureUrls is var, so a slot's URLs can be replaced while its id stays.
     */
    @Parcelize
    data class PictureDetails(val id: Int, var pictureUrls: PictureUrls?) : Parcelable

    /**
     * The pictures placed on the prospectus, one per slot.
     */
    @Parcelize
    data class UsersUploads(
        val prospectusAvatar: PictureDetails?,
        val prospectusImage1: PictureDetails?,
        val prospectusImage2: PictureDetails?,
        val prospectusImage3: PictureDetails?,
        val prospectusImage4: PictureDetails?
    ) : Parcelable

    /**
     * The gallery pictures of one category.
     */
    @Parcelize
    data class GalleryPicture(val categoryName: String?, val usersUploads: List<PictureDetails>) : Parcelable

    /**
     * Present only when create receives a meta node.
     */
    @Parcelize
    data class Meta(val galleryPictures: List<GalleryPicture>) : Parcelable

    companion object {
        /**
         * Null when the node has no id.
         */
        fun createPictureDetails(node: JsonNode): PictureDetails? {
            // A node without a readable id yields null. A slot holding such a node stays empty,
            // and the gallery lists drop that picture.
            val id = node.tryIntOrNull("id") ?: return null
            return PictureDetails(
                id,
                node.tryGet("picture_urls")?.let {
                    PictureUrls(it.tryStringOrNull("small"), it.tryStringOrNull("large"))
                }
            )
        }

        fun create(node: JsonNode, meta: JsonNode?): ProspectusInfo {
            val uploads = node.tryGet("users_uploads")
            // Local helper over uploads: a slot is null when users_uploads is absent, when its key
            // is absent, or when its node has no id.
            fun upload(key: String) = uploads?.tryGet(key)?.let { createPictureDetails(it) }
            return ProspectusInfo(
                CommunicationModel.fromInt(node.tryInt("template_id")),
                node.tryStringOrNull("color"),
                node.tryBoolean("apply_color_anywhere", default = true),
                node.tryStringOrNull("title"),
                node.tryStringOrNull("subtitle"),
                node.tryStringOrNull("job"),
                node.tryBoolean("display_rating", default = true),
                node.tryStringOrNull("presentation"),
                node.tryStringOrNull("service_1"),
                node.tryStringOrNull("service_2"),
                node.tryStringOrNull("service_3"),
                node.tryStringOrNull("service_4"),
                node.tryStringOrNull("service_5"),
                node.tryStringOrNull("phone"),
                node.tryStringOrNull("address_text"),
                node.tryStringOrNull("company_name"),
                node.tryStringOrNull("company_address_text"),
                node.tryStringOrNull("siret"),
                node.tryStringOrNull("rcs"),
                node.tryStringOrNull("legal_status"),
                node.tryIntOrNull("share_capital"),
                node.tryStringOrNull("other"),
                node.tryDoubleOrNull("average_rating"),
                uploads?.let {
                    // UsersUploads exists only when users_uploads does. Each of the five slots is
                    // then read on its own, so a node with only prospectus_image_2 gives four null
                    // slots.
                    UsersUploads(
                        upload("prospectus_avatar"),
                        upload("prospectus_image_1"),
                        upload("prospectus_image_2"),
                        upload("prospectus_image_3"),
                        upload("prospectus_image_4")
                    )
                },
                meta?.let {
                    // filterNotNull removes pictures that createPictureDetails rejected: a
                    // category whose uploads are one picture with id 7 and one without an id keeps
                    // only the picture with id 7.
                    Meta(it.tryMap("gallery_pictures") { category ->
                        GalleryPicture(
                            category.tryStringOrNull("category_name"),
                            category.tryMap("users_uploads") { picture -> createPictureDetails(picture) }.filterNotNull()
                        )
                    })
                }
            )
        }

        /**
         * Before the first fetch: no model, every field empty, rating shown and colour applied
         * everywhere, as VisitCardInfo.createEmpty.
         */
        fun createEmpty() = ProspectusInfo(
            null, null, true, null, null, null, true, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null
        )
    }
}
