/*
 * Parses a search type's numeric code, given as a JSON number or numeric string, and builds it
 * through SearchType.create.
 */
package talmeno.ilokyou.entity.json

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import talmeno.ilokyou.entity.api.SearchType

class SearchTypeDeserializer : JsonDeserializer<SearchType?>() {

    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): SearchType {
        return SearchType.create(jp.valueAsString.toInt())
    }

}
