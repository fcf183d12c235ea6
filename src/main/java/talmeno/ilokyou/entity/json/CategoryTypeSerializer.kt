/*
 * Writes a category type as its integer code, or JSON null when the value is null.
 */
package talmeno.ilokyou.entity.json

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import talmeno.ilokyou.entity.api.CategoryType

class CategoryTypeSerializer: JsonSerializer<CategoryType?>() {

    override fun serialize(value: CategoryType?, gen: JsonGenerator, serializers: SerializerProvider) {
        value?.let {
            when (it) {
                CategoryType.OBJECT -> gen.writeNumber(1)
                CategoryType.SERVICE -> gen.writeNumber(2)
                // BOTH shares code 2 with SERVICE, so CategoryTypeDeserializer reads it back as
                // SERVICE.
                CategoryType.BOTH -> gen.writeNumber(2)
            }
        } ?: run {
            gen.writeNull()
        }
    }
}
