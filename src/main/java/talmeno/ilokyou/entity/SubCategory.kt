/*
 * Describes a category record that is read from JSON through Jackson, stored by Room in the
 * sub_category table and passed between Android components as a Parcelable. Jackson fills it
 * through the annotated constructor parameters. The companion builds real instances from a
 * JsonNode and two placeholder instances with negative ids, -1 and -2, which can never match a
 * real primary key. Order sorts instances by their order field.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import java.util.Comparator
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.R
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.util.string

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@Entity(tableName = "sub_category")
@Parcelize
data class SubCategory(
        @PrimaryKey @JsonProperty("category_id") val id: Int,
        @JsonProperty("name") val name: String,
        @JsonProperty("category_type") var type: CategoryType,
        @JsonProperty("parent_category") val parentId: Int,
        @JsonProperty("category_order") val order : Int,
        @JsonProperty("object_id") val objectId: Int,
        @JsonProperty("is_must_have") val isMustHave: Boolean,
        @JsonProperty("objects_matching") val matchingObjectIds: MutableList<Int>?,
        @JsonProperty("is_only_pro_available") val isOnlyProAvailable: Boolean
): Parcelable, Category {
    // Top-level categories have no parent
    @IgnoredOnParcel
    var isParent = parentId == 0

    /**
     * Sorts ascending by order. For example, orders 3 and 1 compare as 1, so the item with order 1
     * comes first, and equal orders compare as 0.
     */
    class Order: Comparator<SubCategory> {
        override fun compare(lhs: SubCategory, rhs: SubCategory): Int {
            return if (lhs.order > rhs.order) 1 else if (rhs.order > lhs.order) -1 else 0
        }
    }

    companion object {
        /**
         * The mapper is resolved once, when the companion is first used, so dataHolder() must be
         * usable by then.
         */
        private val objectMapper = dataHolder().objectMapper

        /**
         * Jackson's treeToValue throws if the node cannot be bound, for example when a required
         * key has the wrong type.
         */
        fun create(node: JsonNode): SubCategory = objectMapper.treeToValue(node, SubCategory::class.java)

        /**
         * Placeholder entry labelled from a string resource, with id -1 and parentId -1, so
         * isParent is false.
         */
        fun empty() = SubCategory(-1, string(R.string.edit_subscription_new_perimeter_categories_add_more_cta),
                CategoryType.BOTH, -1, -1 , -1, false, null, false)

        /**
         * Placeholder with id -2. The argument only selects which of the two fixed names is used.
         */
        fun mustHave(isMustHave: Boolean) =
                SubCategory(
                        -2,
                        if (isMustHave) "Objets du quotidien" else "Objets sélectionnés",
                        CategoryType.OBJECT,
                        -1,
                        -1,
                        -1,
                        false,
                        null,
                        false
                )
    }
}
