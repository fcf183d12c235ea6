/*
 * Turns a search status from JSON into SearchStatus, from either a numeric API code or an enum
 * constant's name. The annotation makes Jackson use the nested Deserializer. It tries
 * searchStatus(Int) first, then searchStatus(String), and logs and returns ACCEPTED when neither
 * matches.
 */
package talmeno.ilokyou.entity.searches

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import timber.log.Timber

@JsonDeserialize(using = SearchStatus.Deserializer::class)
enum class SearchStatus {
    ACCEPTED,
    IN_VALIDATION,
    DISPUBLISH,
    REFUSED,
    COMPLETED;

    class Deserializer : JsonDeserializer<SearchStatus>() {

        // Tries the numeric form first, then the textual one, and falls back to ACCEPTED
        override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): SearchStatus {
            // Int.MIN_VALUE is what getValueAsInt returns for a token it can't read as a number.
            // That value hits the else branch, so text such as REFUSED goes on to the name lookup.
            var value = searchStatus(jp.getValueAsInt(Int.MIN_VALUE))
            if (value == null) {
                value = searchStatus(jp.valueAsString)
                if (value == null) {
                    Timber.e(Exception("value not handled : ${jp.valueAsString}"))
                    return ACCEPTED
                }
            }
            return value
        }

    }

}

/**
 * valueOf is case-sensitive, so only exact constant names match. Any other text, such as "7",
 * gives null.
 */
fun searchStatus(value: String) =
    try { SearchStatus.valueOf(value) }
    catch (e: IllegalArgumentException) { null }

/**
 * -2 and -4 both map to IN_VALIDATION. Any code outside -5..0 gives null.
 */
fun searchStatus(apiValue: Int) = when(apiValue) {
    -5 -> SearchStatus.COMPLETED
    -4 -> SearchStatus.IN_VALIDATION
    -3 -> SearchStatus.REFUSED
    -2 -> SearchStatus.IN_VALIDATION
    -1 -> SearchStatus.DISPUBLISH
    0 -> SearchStatus.ACCEPTED
    else -> null
}
