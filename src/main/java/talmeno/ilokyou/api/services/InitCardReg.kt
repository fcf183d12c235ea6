/*
 * Holds the four values of a card registration reply and can be passed between Android components
 * as a Parcelable.
 */
package talmeno.ilokyou.api.services

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.requireString

@Parcelize
data class InitCardReg(
    val cardRegId: String,
    val accessKey: String,
    val preRegData: String,
    val url: String
) : Parcelable {
    companion object {
        /**
         * Reads each field through requireString from its snake_case key, for example
         * card_registration_id into cardRegId.
         */
        fun create(node: JsonNode): InitCardReg {
            return InitCardReg(
                cardRegId = node.requireString("card_registration_id"),
                accessKey = node.requireString("access_key"),
                preRegData = node.requireString("preregistration_data"),
                url = node.requireString("card_registration_url")
            )
        }
    }
}
