/*
 * Maps the API's inventory phase strings to enum values; fromApi returns Unkown when no entry's
 * apiValue matches.
 */
package talmeno.ilokyou.fragment.inventory.models

enum class InventoryType(val apiValue: String) {
    Unkown(""),
    Before("before"),
    After("after");
    companion object {
        fun fromApi(value: String): InventoryType {
            return entries.firstOrNull { it.apiValue == value } ?: Unkown
        }
    }
}
