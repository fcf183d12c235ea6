/*
 * Lists the two order kinds, quote and invoice, each with its API value and French display texts.
 */
package talmeno.ilokyou.entity.pro_tools

enum class OrderType(
        val apiValue: String,
        val title: String,
        val btnText: String,
        val singularText: String
) {
    Quote("quote", "Devis", "Nouveau devis", "devis"),
    Invoice("invoice", "Factures", "Nouvelle facture", "factures");
}
