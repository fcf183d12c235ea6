/*
 * Reads a StatusPro from a JSON number or numeric string through StatusPro.fromApi; a JSON null
 * yields null without parsing.
 */
package talmeno.ilokyou.entity.json

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import talmeno.ilokyou.entity.users.StatusPro

class StatusProDeserializer : JsonDeserializer<StatusPro?>() {

    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): StatusPro? {
        return jp.valueAsString?.let {
            StatusPro.fromApi(it.toInt())
        }
    }

}
