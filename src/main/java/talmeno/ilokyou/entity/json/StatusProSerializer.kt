/*
 * Writes a StatusPro as its ordinal in string form, so the third constant becomes "2" and
 * reordering the constants changes the output; null becomes JSON null.
 */
package talmeno.ilokyou.entity.json

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import talmeno.ilokyou.entity.users.StatusPro

class StatusProSerializer : JsonSerializer<StatusPro?>() {

    override fun serialize(value: StatusPro?, gen: JsonGenerator, serializers: SerializerProvider) {
        value?.let {
            gen.writeString(it.ordinal.toString())
        } ?: gen.writeNull()
    }
}
