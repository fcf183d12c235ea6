/*
 * Holds one search moment read from a JSON node. The companion create fills type from ref_type_id
 * and id from ref_id, and takes name, url and picture under their own keys. Parcelize lets the
 * result travel in Android bundles.
 */
package talmeno.ilokyou.entity.searches

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class Moment(
    val type: Int,
    val id: Long,
    val name: String,
    val url: String,
    val picture: String
): Parcelable {
    companion object {
        fun create(json: JsonNode): Moment {
            return Moment(
                type = json.tryInt("ref_type_id"),
                id = json.tryLong("ref_id"),
                name = json.tryString("name"),
                url = json.tryString("url"),
                picture = json.tryString("picture")
            )
        }
    }
}
