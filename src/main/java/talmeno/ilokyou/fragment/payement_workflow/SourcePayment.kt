/*
 * Enumerates payment entry points, each flagging its origin and carrying a source label.
 */
package talmeno.ilokyou.fragment.payement_workflow

enum class SourcePayment(val fromMessaging: Boolean, val fromAvSold: Boolean,val fromProfil: Boolean,val matomoSource :  String) {
ProfilSource(false,false,true,"Profil"),
    AvSoldSource(false,true,false,"Solde"),
    MessagingSource(true,false, false,"Messages"),
    /**
     * None of the three origin flags is set for this entry.
     */
    OrderSource(false,false, false,"Order")

}
