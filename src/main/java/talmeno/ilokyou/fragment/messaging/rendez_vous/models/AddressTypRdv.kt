/*
 * Maps API address-type strings to enum values; any string without a match, including unknown
 * ones, falls back to None.
 */
package talmeno.ilokyou.fragment.messaging.rendez_vous.models

enum class AddressTypRdv(val apiValue: String) {
    Search("search"),
    Offerer("offerer"),
    Custom("custom"),
    None(""),
    ;
    companion object {
        fun fromApi(apiValue: String): AddressTypRdv {
            return entries.firstOrNull { it.apiValue == apiValue } ?: None
        }
    }

}
