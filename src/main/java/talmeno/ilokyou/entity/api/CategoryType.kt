/*
 * Converts category kinds between their integer API codes, Jackson through the custom serializers,
 * and Room columns through the type converters. Each constant also picks its own NearYouSearchType
 * for the near-you search.
 */
package talmeno.ilokyou.entity.api

import androidx.room.TypeConverter

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

import kotlin.jvm.JvmStatic

import talmeno.ilokyou.entity.NearYouSearchType
import talmeno.ilokyou.entity.json.CategoryTypeDeserializer
import talmeno.ilokyou.entity.json.CategoryTypeSerializer

@JsonDeserialize(using = CategoryTypeDeserializer::class)
@JsonSerialize(using = CategoryTypeSerializer::class)
enum class CategoryType(val apiValue: Int) {
    OBJECT(0) {
        override fun toNearYouSearchType() = NearYouSearchType.OBJECTS
    },
    SERVICE(1) {
        override fun toNearYouSearchType() = NearYouSearchType.SERVICES
    },
    BOTH(2) {
        override fun toNearYouSearchType() = NearYouSearchType.ALL
    };

    abstract fun toNearYouSearchType(): NearYouSearchType

    companion object {
        @JvmStatic
        @TypeConverter
        fun fromInteger(x: Int): CategoryType {
            // An unrecognised code, such as 7, falls back to BOTH instead of failing, so a stored
            // or received integer always yields a category.
            return values().firstOrNull { it.apiValue == x } ?: BOTH
        }

        @JvmStatic
        @TypeConverter
        fun toInteger(value: CategoryType): Int {
            // The Room column stores apiValue, not the ordinal, so reordering the constants keeps
            // stored rows valid.
            return value.apiValue
        }
    }
}
