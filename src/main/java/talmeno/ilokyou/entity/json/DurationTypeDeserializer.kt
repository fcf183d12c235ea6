/*
 * Parses a duration type's numeric code, given as a JSON number or numeric string, and maps it
 * through DurationType.from.
 */
package talmeno.ilokyou.entity.json

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import talmeno.ilokyou.entity.api.DurationType

class DurationTypeDeserializer : JsonDeserializer<DurationType?>() {

    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): DurationType {
        return DurationType.from(jp.valueAsString.toInt())
    }

}
