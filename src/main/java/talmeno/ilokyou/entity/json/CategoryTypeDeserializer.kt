/*
 * Reads a category type from a JSON number or numeric string, mapping code 1 to OBJECT and code 2
 * to SERVICE.
 */
package talmeno.ilokyou.entity.json

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import timber.log.Timber
import talmeno.ilokyou.entity.api.CategoryType

class CategoryTypeDeserializer : JsonDeserializer<CategoryType?>() {

    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): CategoryType? {
        // A JSON null gives a null string, so the result is null without parsing.
        return jp.valueAsString?.let { value ->
            when (value.toInt()) {
                1 -> CategoryType.OBJECT
                2 -> CategoryType.SERVICE
                else -> null.also {
                    Timber.tag("search_type").i("value not handled : %s", value)
                }
            }
        }
    }

}
