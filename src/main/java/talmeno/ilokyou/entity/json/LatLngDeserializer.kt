package talmeno.ilokyou.entity.json

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.google.android.gms.maps.model.LatLng

/**
 * Reads the string LatLngSerializer writes, latitude then longitude: "48.85,2.35" gives
 * LatLng(48.85, 2.35). JSON null gives null.
 */
class LatLngDeserializer : JsonDeserializer<LatLng?>() {

    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): LatLng? {
        return jp.valueAsString?.split(",")?.let {
            LatLng(it[0].trim().toDouble(), it[1].trim().toDouble())
        }
    }
}
