/*
 * Singleton navigation destination of fragment type; toFragment returns whatever
 * EditBankAccountFragment.create() produces.
 */
package talmeno.ilokyou.fragment.cash_balance

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object BankAccountFragDestination : Destination {
    override val type: DestinationType = DestinationType.Fragment
    override fun toFragment(): EditBankAccountFragment {
        return EditBankAccountFragment.create()
    }
}
