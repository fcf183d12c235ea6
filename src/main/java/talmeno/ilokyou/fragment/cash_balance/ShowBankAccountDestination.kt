/*
 * Singleton navigation destination of fragment type; toFragment returns whatever
 * ShowBankAccountFragment.create() produces.
 */
package talmeno.ilokyou.fragment.cash_balance

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object ShowBankAccountDestination : Destination {
    override val type: DestinationType = DestinationType.Fragment
    override fun toFragment(): ShowBankAccountFragment {
        return ShowBankAccountFragment.create()
    }
}
