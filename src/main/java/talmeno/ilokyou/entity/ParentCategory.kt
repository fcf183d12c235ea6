/*
 * Parcelable top-level category that Jackson fills from its annotated fields. Its children arrive
 * as a map keyed by integer and are turned into a list the first time subCategories is read. The
 * companion factories also build categories by hand, either copying a SubCategory or making fixed
 * object and service groupings. Order sorts categories by their order value.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.api.CategoryType

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
class ParentCategory : Parcelable, Category {

    // Built lazily from the deserialized children map and kept once created
    var subCategories: List<SubCategory>? = null
        get() {
            // The list is built only while it is still null. Once it is built or assigned, later
            // changes to the map are not reflected. If it is later set to null, the next read
            // rebuilds it from the map.
            if (field == null && subCategoriesMap != null) {
                field = ArrayList(subCategoriesMap!!.values)
            }
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Only the map values are kept, and their order follows HashMap iteration, not the integer
     * keys.
     */
    @JsonProperty("children")
    private var subCategoriesMap: HashMap<Int, SubCategory>? = null

    @field:JsonProperty("category_id")
    var id: Int = 0

    @field:JsonProperty("category_order")
    var order: Int = 0

    @field:JsonProperty("name")
    var name: String? = null

    @field:JsonProperty("category_type")
    var type: CategoryType? = null
    /**
     * Has no JSON annotation, so a deserialized category keeps the default true.
     */
    var watchAll = true

    override fun toString(): String {
        return "ParentCategory{" +
            "id=" + id +
            ", name='" + name + '\''.toString() +
            ", type=" + type +
            ", order=" + order +
            ", subCategories=" + subCategories +
            '}'.toString()
    }

    /**
     * Sorts in ascending order, so a category with order 0 comes before one with order 3.
     */
    class Order : Comparator<ParentCategory> {
        override fun compare(lhs: ParentCategory, rhs: ParentCategory): Int {
            return Integer.compare(lhs.order, rhs.order)
        }
    }

    companion object {
        /**
         * Copies id, name, type and order from the SubCategory and sets the children list
         * directly, leaving the map null.
         */
        fun create(source: SubCategory, children: List<SubCategory>?): ParentCategory {
            val category = ParentCategory()
            category.id = source.id
            category.name = source.name
            category.type = source.type
            category.order = source.order
            category.subCategories = children
            return category
        }

        /**
         * Builds an object grouping with id -2 and order 0, named according to isMustHave.
         */
        fun mustHave(children: List<SubCategory>?, isMustHave: Boolean): ParentCategory {
            val category = ParentCategory()
            category.id = -2
            category.name = if (isMustHave) "Objets du quotidien" else "Objets sélectionnés"
            category.type = CategoryType.OBJECT
            category.order = 0
            category.subCategories = children
            return category
        }

        fun objectCat(children: List<SubCategory>): ParentCategory {
            val category = ParentCategory()
            category.id = -2
            // Uses the plural only for more than one child, so both zero and one child give
            // "Objet".
            category.name = if (children.size > 1) "Objets" else "Objet"
            category.type = CategoryType.OBJECT
            category.order = 0
            category.subCategories = children
            return category
        }

        fun serviceCat(children: List<SubCategory>): ParentCategory {
            val category = ParentCategory()
            // The service grouping uses id -1, while both object groupings use -2.
            category.id = -1
            category.name = if (children.size > 1) "Services" else "Service"
            category.type = CategoryType.SERVICE
            category.order = 0
            category.subCategories = children
            return category
        }
    }
}
