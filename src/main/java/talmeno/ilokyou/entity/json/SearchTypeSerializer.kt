/*
 * Writes a search type as its integer code (RENT 1, BUY 3, SERVICE 4), and writes JSON null for a
 * null value or any unlisted constant.
 */
package talmeno.ilokyou.entity.json

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import timber.log.Timber
import talmeno.ilokyou.entity.api.SearchType

class SearchTypeSerializer : JsonSerializer<SearchType?>() {

    override fun serialize(value: SearchType?, gen: JsonGenerator, serializers: SerializerProvider) {
        value?.let {
            when (it) {
                SearchType.RENT -> gen.writeNumber(1)
                // Code 2 is never produced by this serializer.
                SearchType.BUY -> gen.writeNumber(3)
                SearchType.SERVICE -> gen.writeNumber(4)
                else -> {
                    gen.writeNull()
                    Timber.tag("search_type").w("value not handled : %s", value)
                }
            }
        } ?: run {
            gen.writeNull()
        }
    }
}
