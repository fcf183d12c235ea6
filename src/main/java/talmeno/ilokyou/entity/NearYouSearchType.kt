/*
 * Search filters for the near-you screen, each carrying an integer code and mapping to a
 * CategoryType.
 */
package talmeno.ilokyou.entity

import talmeno.ilokyou.entity.api.CategoryType

enum class NearYouSearchType(private val value: Int) {

    ALL(-3) {
        override fun toCategoryType(): CategoryType = CategoryType.BOTH
    },
    SERVICES(-2) {
        override fun toCategoryType(): CategoryType = CategoryType.SERVICE
    },
    OBJECTS(-1) {
        override fun toCategoryType(): CategoryType = CategoryType.OBJECT
    };

    /**
     * Returns the numeric code, for example "-3" for ALL.
     */
    override fun toString(): String {
        return value.toString()
    }

    abstract fun toCategoryType(): CategoryType

}
