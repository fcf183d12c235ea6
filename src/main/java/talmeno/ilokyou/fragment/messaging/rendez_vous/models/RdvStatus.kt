/*
 * Maps API status strings to RdvStatus; any unmatched string, including an empty one, becomes
 * Requested.
 */
package talmeno.ilokyou.fragment.messaging.rendez_vous.models

enum class RdvStatus(val apiValue: String) {
    Requested("requested"),
    Accepted("accepted"),
    ;
    companion object {
        fun fromApi(apiValue: String): RdvStatus {
            return entries.firstOrNull { it.apiValue == apiValue } ?: Requested
        }
    }

}
