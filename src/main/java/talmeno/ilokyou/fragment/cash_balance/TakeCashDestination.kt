/*
 * Resolves this destination as a fragment, building a new MyCashBalanceFragment on each toFragment
 * call.
 */
package talmeno.ilokyou.fragment.cash_balance

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object TakeCashDestination : Destination {

    override val type = DestinationType.Fragment

    override fun toFragment(): MyCashBalanceFragment {
        return MyCashBalanceFragment.create()
    }
}
