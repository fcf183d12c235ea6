/*
 * VisitCardInfo holds a card's template, color, texts, phone, address, avatar and rating settings
 * as a Parcelable, so it can be passed between Android components. Instances are built either from
 * a Jackson JsonNode in create or as a blank card from createEmpty.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationModel
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDoubleOrNull
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each property type,
 * CommunicationModel included, must be one it can write.
 */
@Parcelize
data class VisitCardInfo(
    val templateId: CommunicationModel?,
    var color: String?,
    var title: String?,
    var subtitle: String? = null,
    var job: String? = null,
    var displayRating: Boolean?,
    var phone: String?,
    var addressText: String?,
    var avatarUrl: String?,
    val averageRating: Double?,
    val applyColorAnywhere: Boolean?
) : Parcelable {
    companion object {
        /**
         * Each property reads its snake_case JSON key. Only average_rating is passed as a bare key
         * rather than an array path.
         */
        fun create(node: JsonNode): VisitCardInfo {
            return VisitCardInfo(
                CommunicationModel.fromInt(node.tryInt(arrayOf("template_id"))),
                node.tryString(arrayOf("color")),
                node.tryString(arrayOf("title")),
                node.tryStringOrNull(arrayOf("subtitle")),
                node.tryStringOrNull(arrayOf("job")),
                node.tryBoolean(arrayOf("display_rating"), true),
                node.tryString(arrayOf("phone")),
                node.tryString(arrayOf("address_text")),
                node.tryString(arrayOf("avatar_url")),
                node.tryDoubleOrNull("average_rating"),
                node.tryBoolean(arrayOf("apply_color_anywhere"), true),
            )
        }

        fun createEmpty(): VisitCardInfo {
            // Arguments are positional, so the two true values set displayRating and
            // applyColorAnywhere, the same value create passes to tryBoolean.
            return VisitCardInfo(null, null, null, null, null, true, null, null, null, null, true)
        }
    }
}
