/*
 * Carries a promotion's name as a Parcelable value, which create reads from the JSON name field.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class Promotional (val name: String) : Parcelable {
    companion object {
        fun create(jsonNode: JsonNode): Promotional {
            return Promotional(jsonNode.tryString(arrayOf("name")))
        }
    }
}
