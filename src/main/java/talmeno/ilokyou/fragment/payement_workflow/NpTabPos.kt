/*
 * Tabs of the new payment screen, each with a position, a display title and a tracking action
 * name.
 */
package talmeno.ilokyou.fragment.payement_workflow

enum class NpTabPos(val pos: Int, val title: String,val matomoAction:String) {
    Pay(0, "Payer","Payer"),
    Ask(1, "Demander un paiement","Etre_Paye")
}
