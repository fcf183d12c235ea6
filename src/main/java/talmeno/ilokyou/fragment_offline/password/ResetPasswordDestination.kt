/*
 * Navigation target that opens the third password step as a fragment, passing it the reset token.
 */
package talmeno.ilokyou.fragment_offline.password

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data class ResetPasswordDestination(
    val token: String
) : Destination {

    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): PasswordOfflineStep3Fragment {
        return PasswordOfflineStep3Fragment.create(token)
    }
}
