/*
 * Models a photo read from JSON, which can be compared in diffed lists and passed as an Android
 * parcel. Jackson runs the nested deserializer, which calls the companion from, so every JSON path
 * reads the same keys. Those keys are id, image_full, image_small, object_id, description,
 * object_name and an optional category_type. The nested enum turns category_type codes into OBJECT
 * or SERVICE.
 */
package talmeno.ilokyou.entity

import android.net.Uri
import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.app.base.viewholder.DiffableItem
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.requireString

@Parcelize
@JsonDeserialize(using = Photo.PhotoDeserializer::class)
data class Photo(
    val id: Long,
    val uri: Uri,
    val uriSmall: Uri,
    val objectId: Int?,
    val description: String,
    val category: String?,
    val categoryType: CategoryType?
) : DiffableItem<Photo>, Parcelable {

    override fun hasSameContentsAs(item: Photo): Boolean {
        return item == this
    }

    /**
     * Identity is the id alone, while content equality uses data-class equals over all seven
     * fields. A photo with the same id but a new description is therefore the same item with
     * changed contents.
     */
    override fun isSameAs(item: Photo): Boolean {
        return item.id == id
    }

    enum class CategoryType(override val apiValue: Int) : ApiEnum {
        OBJECT(1),
        SERVICE(2);

        companion object {
            fun from(apiValue: Int): CategoryType? {
                return CategoryType.entries.firstOrNull {
                    it.apiValue == apiValue
                }
            }
        }
    }

    companion object {
        fun from(node: JsonNode): Photo {
            val id = node.requireLong("id") // Photo ID
            val uri = Uri.parse(node.requireString("image_full"))
            val uriSmall = Uri.parse(node.requireString("image_small"))
            val objectId = node.requireInt("object_id")
            val description = node.requireString("description")
            val category = node.requireString("object_name")
            // If the key is absent, get returns null and categoryType is null. A non-numeric value
            // becomes 0 through asInt, and from(0) matches no entry, so it is null as well.
            val categoryType = node["category_type"]?.asInt()?.let(Photo.CategoryType::from)

            return Photo(id, uri, uriSmall, objectId, description, category, categoryType)
        }
    }

    class PhotoDeserializer : Deserializer<Photo>() {
        override fun deserialize(node: JsonNode): Photo {
            return from(node)
        }
    }
}
