/*
 * Enumerates three entry kinds for a devis list: divider, priced, title.
 */
package talmeno.ilokyou.entity.pro_tools

enum class DevisListType {
    Divider, WithPrice, Title
}
