/*
 * Builds an immutable record of five profile-detection flags from a JSON object, reading each flag
 * with requireBoolean through the companion factory.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.requireBoolean

data class RegulatedProfessionalMooverInfo(

    val isTitleDetected: Boolean,
    val isProfilPresentationDetected: Boolean,
    val isCoverPictureDetected: Boolean,
    val isProfileAvatarPictureDetected: Boolean,
    val isProfileRealizationPictureDetected: Boolean

) {

    companion object {

        fun create(node: JsonNode): RegulatedProfessionalMooverInfo {

            // Arguments are positional, so each JSON key must stay aligned with its constructor
            // parameter; for example, is_profile_picture_avatar_detected feeds
            // isProfileAvatarPictureDetected even though the words are in a different order.
            return RegulatedProfessionalMooverInfo(

                node.requireBoolean("is_profile_title_detected"),
                node.requireBoolean("is_profile_presentation_detected"),
                node.requireBoolean("is_profile_cover_picture_detected"),
                node.requireBoolean("is_profile_picture_avatar_detected"),
                node.requireBoolean("is_profile_realization_picture_detected")

            )
        }

    }

}
