/*
 * Parcelable object item read from JSON, carrying its id, name, category and category type.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
class ObjectEntity(
    var objectId: Int = 0,
    var name: String? = null,
    var categoryId: Int = 0,
    var pertinence: Float = 0F,
    var categoryType: CategoryType? = null) : Parcelable {

    override fun toString(): String {
        // Throws if name is null, which create allows when "name" is absent or unreadable.
        return name!!
    }

    companion object {
        /**
         * Fields are read with try helpers, and pertinence is not read from the JSON, so it stays
         * 0.
         */
        fun create(json: JsonNode): ObjectEntity {
            return ObjectEntity(
                objectId = json.tryInt("object_id"),
                name = json.tryString("name"),
                categoryId = json.tryInt("category_id"),
                categoryType = CategoryType.fromInteger(json.tryInt("category_type")))
        }
    }
}
