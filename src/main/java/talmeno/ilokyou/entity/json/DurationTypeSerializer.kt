/*
 * Writes each duration type as a fixed integer code, and writes null for a null value or for any
 * constant the mapping leaves out.
 */
package talmeno.ilokyou.entity.json

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import timber.log.Timber
import talmeno.ilokyou.entity.api.DurationType

class DurationTypeSerializer : JsonSerializer<DurationType?>() {

    override fun serialize(value: DurationType?, gen: JsonGenerator, serializers: SerializerProvider) {
        value?.let {
            when (it) {
                DurationType.HOUR -> gen.writeNumber(1)
                DurationType.DAY -> gen.writeNumber(2)
                // Codes are set per constant rather than taken from the ordinal, so reordering the
                // enum leaves the output unchanged.
                DurationType.PACKAGE -> gen.writeNumber(0)
                DurationType.ESTIMATE -> gen.writeNumber(3)
                DurationType.FREE -> gen.writeNumber(4)
                else -> {
                    gen.writeNull()
                    Timber.tag("duration_type").w("value not handled : $value")
                }
            }
        } ?: run {
            gen.writeNull()
        }
    }
}
