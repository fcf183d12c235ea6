/*
 * Singleton navigation destination of fragment type; toFragment returns whatever
 * ValidateKycFragment.create() produces.
 */
package talmeno.ilokyou.fragment.cash_balance

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object KYCValidationDestination : Destination {
    override val type: DestinationType = DestinationType.Fragment
    override fun toFragment(): ValidateKycFragment {
        return ValidateKycFragment.create()
    }
}
