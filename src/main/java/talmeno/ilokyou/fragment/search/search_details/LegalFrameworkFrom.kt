/*
 * Identifies which screen the legal framework screen was opened from.
 */
package talmeno.ilokyou.fragment.search.search_details

enum class LegalFrameworkFrom {
    SearchDetail,
    SearchRight,
    Messaging,
    EditProfil
}
