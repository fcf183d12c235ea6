/*
 * Writes a map coordinate as one comma-joined string; for example, LatLng(48.85, 2.35) becomes
 * "48.85,2.35", and null is written as JSON null.
 */
package talmeno.ilokyou.entity.json

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import com.google.android.gms.maps.model.LatLng

class LatLngSerializer: JsonSerializer<LatLng?>() {

    override fun serialize(value: LatLng?, gen: JsonGenerator, serializers: SerializerProvider) {
        value?.let {
            gen.writeString("${it.latitude},${it.longitude}")
        } ?: run {
            gen.writeNull()
        }
    }
}
