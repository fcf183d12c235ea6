/*
 * Maps the API's budget duration codes to enum constants, each with a display label read from
 * string resources. Jackson uses the custom serializers, and from decodes a raw integer, logging
 * any code it cannot map.
 */
package talmeno.ilokyou.entity.api

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

import org.jetbrains.annotations.Contract

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.entity.json.DurationTypeDeserializer
import talmeno.ilokyou.entity.json.DurationTypeSerializer
import talmeno.ilokyou.util.string

@JsonDeserialize(using = DurationTypeDeserializer::class)
@JsonSerialize(using = DurationTypeSerializer::class)
enum class DurationType @Contract(pure = true) constructor(val apiValue: Int, val textValue: String) {
    /**
     * Labels are resolved once, when the enum is first loaded, so textValue keeps whatever string
     * returned at that moment.
     */
    HOUR(1, string(R.string.search_publication_public_search_budget_hourly_budget)),
    DAY(2, string(R.string.search_publication_public_search_budget_daily_budget)),
    PACKAGE(0, string(R.string.search_publication_public_search_budget_total_budget)),
    ESTIMATE(3, string(R.string.search_publication_public_search_budget_on_quote)),
    FREE(4, string(R.string.search_publication_public_search_budget_unpaid)),
    /**
     * UNKNOWN has code -1 and an empty label, and it is the result of from for every unmapped
     * code.
     */
    UNKNOWN(-1, "");

    private class UnknownDurationType(message: String?) : Error(message)

    companion object {
        fun from(value: Int): DurationType {
            return when (value) {
                // The codes do not follow declaration order; PACKAGE is 0 although it is declared
                // third.
                0 -> PACKAGE
                1 -> HOUR
                2 -> DAY
                3 -> ESTIMATE
                4 -> FREE
                else -> {
                    // An unmapped code, such as 9, is logged to Timber wrapped in the private
                    // Error type, and UNKNOWN is then returned instead of throwing.
                    Timber.e(UnknownDurationType("value not handled : $value"))
                    UNKNOWN
                }
            }
        }
    }
}
