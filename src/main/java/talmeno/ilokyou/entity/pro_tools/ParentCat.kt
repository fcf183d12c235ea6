/*
 * A Parcelable category node holding an id, a name and child categories, plus a mutable checked
 * flag that create never sets, so it starts false.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class ParentCat(
        val id: Long,
        val name: String,
        val children: List<ChildCat>,
        var checked: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Passes -1 as the default for category_id. When tryGet returns null for children, orEmpty
         * gives an empty list. Otherwise each element is mapped through ChildCat.create.
         */
        fun create(json: JsonNode) = ParentCat(
                json.tryLong("category_id", default = -1L),
                json.tryString("category_name"),
                json.tryGet("children")?.map { ChildCat.create(it) }.orEmpty()
        )
    }
}
