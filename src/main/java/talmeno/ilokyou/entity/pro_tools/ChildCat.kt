/*
 * Holds one child category read from the category_id and category_name fields of a JSON node. Its
 * mutable checked flag starts false.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class ChildCat(val id: Long, val name: String, var checked: Boolean = false): Parcelable {
    companion object {
        fun create(json: JsonNode) = ChildCat(json.tryLong(arrayOf("category_id")), json.tryString(arrayOf("category_name")))
    }
}
