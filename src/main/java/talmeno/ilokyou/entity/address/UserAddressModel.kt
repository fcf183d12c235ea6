/*
 * Holds one user address as a parcelable value, built either from a JSON node through create or as
 * a placeholder through empty. The derived getters turn the stored fields into a display string
 * and a map coordinate. They are recomputed on every read, so they follow changes to the mutable
 * fields.
 */
package talmeno.ilokyou.entity.address

import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode
import com.google.android.gms.maps.model.LatLng

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class UserAddressModel(
    var type: String,
    var addressRefId: Long,
    var name: String,
    var postalCode: String,
    var city: String,
    var longitude: Double,
    var latitude: Double,
    var districtId: Long
) : Parcelable {

    val fullAddress: String get() {
        // Text is produced only when name, postal code and city are all non-empty. For example,
        // "12 Main St", "75001" and "Paris" give "12 Main St, 75001 Paris", while an empty city
        // gives "".
        return if (name != "" && postalCode != "" && city != "") {
            "$name, $postalCode $city"
        } else {
            ""
        }
    }

    val lng: LatLng get() {
        // LatLng takes latitude first, so the arguments are in the reverse of the field order.
        return LatLng(latitude, longitude)
    }

    companion object {

        fun create(jsonNode: JsonNode): UserAddressModel {

            // The JSON key id fills addressRefId and city_name fills city; every other key is the
            // field name in snake case.
            return UserAddressModel(
                jsonNode.tryString(arrayOf("type")),
                jsonNode.tryLong(arrayOf("id")),
                jsonNode.tryString(arrayOf("name")),
                jsonNode.tryString(arrayOf("postal_code")),
                jsonNode.tryString(arrayOf("city_name")),
                jsonNode.tryDouble(arrayOf("longitude")),
                jsonNode.tryDouble(arrayOf("latitude")),
                jsonNode.tryLong(arrayOf("district_id"))
            )
        }

        fun empty(): UserAddressModel {
            // The placeholder is marked by type empty_address and -1 ids, and its empty text makes
            // fullAddress return "".
            return UserAddressModel("empty_address", -1L, "", "", "", 0.0, 0.0, -1L)
        }
    }
}
