/*
 * Maps the API's integer search type codes to RENT, BUY and SERVICE, with UNKNOWN for anything
 * else. Jackson goes through the custom serializers, and apiValue is exposed through the ApiEnum
 * interface.
 */
package talmeno.ilokyou.entity.api

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

import kotlin.jvm.JvmStatic

import timber.log.Timber

import talmeno.ilokyou.entity.ApiEnum
import talmeno.ilokyou.entity.json.SearchTypeDeserializer
import talmeno.ilokyou.entity.json.SearchTypeSerializer

@JsonDeserialize(using = SearchTypeDeserializer::class)
@JsonSerialize(using = SearchTypeSerializer::class)
enum class SearchType(override val apiValue: Int) : ApiEnum {
    RENT(1),
    BUY(3),
    SERVICE(4),
    UNKNOWN(Int.MIN_VALUE);

    private class UnKnownSearchType(message: String) : Error(message)

    companion object {
        @JvmStatic
        fun create(type: Int): SearchType {
            return when (type) {
                1 -> RENT
                // Both 1 and 2 decode to RENT, but RENT encodes back as 1, so a 2 does not survive
                // a round trip.
                2 -> RENT
                3 -> BUY
                4 -> SERVICE
                else -> {
                    // Other codes, such as 5, are logged to Timber as errors and mapped to UNKNOWN
                    // rather than thrown.
                    Timber.e(UnKnownSearchType("value not handled: $type"))
                    UNKNOWN
                }
            }
        }
    }
}
