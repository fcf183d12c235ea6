/*
 * Inventory lifecycle states, each paired with the string the API uses for it.
 */
package talmeno.ilokyou.fragment.inventory.models

enum class InventoryStatus (val apiValue: String) {
    NotStarted(""), Started("started"), Signed("signed"), Archived("archived");

    companion object {
        /**
         * Any value matching no apiValue falls back to NotStarted.
         */
        fun fromApi(value: String): InventoryStatus {
            return entries.firstOrNull { it.apiValue == value } ?: NotStarted
        }
    }
}
