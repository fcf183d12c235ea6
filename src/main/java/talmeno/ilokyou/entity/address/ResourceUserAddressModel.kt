/*
 * Holds one address record that travels between JSON, Android parcels, map coordinates and request
 * parameters. Instances are built from a JSON node by create or as a blank placeholder by empty.
 * They are turned back into flat name/value pairs by either toApi overload, using the same JSON
 * key names that create reads. GeocodingInfo wraps an optional address read from a nested
 * "geocoding_address" node.
 */
package talmeno.ilokyou.entity.address

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class ResourceUserAddressModel(
    val type: String,
    val addressType: String,
    val sourceRefId: String,
    val sourceType: String,
    val isPrecise: Boolean,
    val name: String,
    val postalCode: String,
    val city: String,
    val departmentCode: String,
    val longitude: Double,
    val latitude: Double,
    val token: String
) : Parcelable {

    companion object {
        /**
         * Each field is read by its snake_case JSON key, and "city_name" maps to city. Only
         * is_precise passes an explicit fallback, false.
         */
        fun create(jsonNode: JsonNode): ResourceUserAddressModel {
            return ResourceUserAddressModel(
                type = jsonNode.tryString(arrayOf("type")),
                addressType = jsonNode.tryString(arrayOf("address_type")),
                sourceRefId = jsonNode.tryString(arrayOf("source_ref_id")),
                sourceType = jsonNode.tryString(arrayOf("source_type")),
                isPrecise = jsonNode.tryBoolean(arrayOf("is_precise"), false),
                name = jsonNode.tryString(arrayOf("name")),
                postalCode = jsonNode.tryString(arrayOf("postal_code")),
                city = jsonNode.tryString(arrayOf("city_name")),
                departmentCode = jsonNode.tryString(arrayOf("department_code")),
                longitude = jsonNode.tryDouble(arrayOf("longitude")),
                latitude = jsonNode.tryDouble(arrayOf("latitude")),
                token = jsonNode.tryString(arrayOf("token"))
            )
        }

        /**
         * The three string fields that isEmpty tests are blank here, so empty().isEmpty() returns
         * true.
         */
        fun empty() = ResourceUserAddressModel(
            type = "",
            addressType = "",
            sourceRefId = "",
            sourceType = "",
            isPrecise = false,
            name = "",
            postalCode = "",
            city = "",
            departmentCode = "",
            longitude = 0.0,
            latitude = 0.0,
            token = ""
        )
    }

    data class GeocodingInfo(
        val resourceUserAddressModel: ResourceUserAddressModel?
    ) {
        companion object {
            fun create(jsonNode: JsonNode): GeocodingInfo {
                return GeocodingInfo(
                    jsonNode.tryGet("geocoding_address")?.let { ResourceUserAddressModel.create(it) }
                )
            }
        }
    }

    /**
     * True if any one of name, postalCode or city is blank, not only when all are.
     */
    fun isEmpty() =
        this.name.isEmpty() || this.postalCode.isEmpty() || this.city.isEmpty()

    /**
     * Nests each key in brackets under apiValue, so "address" gives "address[name]". It emits the
     * same twelve keys as the no-argument toApi.
     */
    fun toApi(apiValue: String): List<Pair<String, String>> = listOf(
        Pair("$apiValue[type]", this.type),
        Pair("$apiValue[address_type]", this.addressType),
        Pair("$apiValue[source_ref_id]", this.sourceRefId),
        Pair("$apiValue[is_precise]", this.isPrecise.toString()),
        Pair("$apiValue[source_type]", this.sourceType),
        Pair("$apiValue[name]", this.name),
        Pair("$apiValue[postal_code]", this.postalCode),
        Pair("$apiValue[city_name]", this.city),
        Pair("$apiValue[department_code]", this.departmentCode),
        Pair("$apiValue[longitude]", this.longitude.toString()),
        Pair("$apiValue[latitude]", this.latitude.toString()),
        Pair("$apiValue[token]", this.token)
    )

    /**
     * For addressType "municipality", name "Foo" and departmentCode "12", this gives "Foo (12)".
     * Any other type gives "Foo, 12345 Bar".
     */
    val fullAddress: String get() =
        if (addressType == "municipality") "$name ($departmentCode)" else "$name, $postalCode $city"

    /**
     * LatLng takes latitude first, which is the reverse of the field order here.
     */
    val lng: LatLng get() = LatLng(latitude, longitude)

    /**
     * Arguments are positional, so their order must match the UserAddressModel constructor.
     * districtId is -1 when the caller omits it.
     */
    fun toUserAddressModel(addressRefId: Long, districtId: Long = -1) = UserAddressModel(
        addressType,
        addressRefId,
        name,
        postalCode,
        city,
        longitude,
        latitude,
        districtId
    )

    /**
     * Keys are the bare JSON names, with no prefix or brackets.
     */
    fun toApi(): List<Pair<String, String>> = listOf(
        Pair("type", this.type),
        Pair("address_type", this.addressType),
        Pair("source_ref_id", this.sourceRefId),
        Pair("is_precise", this.isPrecise.toString()),
        Pair("source_type", this.sourceType),
        Pair("name", this.name),
        Pair("postal_code", this.postalCode),
        Pair("city_name", this.city),
        Pair("department_code", this.departmentCode),
        Pair("longitude", this.longitude.toString()),
        Pair("latitude", this.latitude.toString()),
        Pair("token", this.token)
    )
}
