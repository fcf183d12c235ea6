/*
 * Tags items as New from a Uri, Created from JSON, or Button placeholders.
 */
package talmeno.ilokyou.fragment.inventory.models

enum class ObservationStatus {
    New,
    Created,
    Button
}
