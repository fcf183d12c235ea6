/*
 * Sends a membership deep link to the booster screen when action is create_booster_subscription or
 * modal is booster_subscription, and to the plain membership menu otherwise.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.membership.MembershipMenuDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuForceOpenBoosterDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks44 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? {
        val modal = uri.getQueryParameter("modal")

        // The action check runs before the modal check, but both matching branches build the same
        // destination with default arguments.
        return if (uri.getQueryParameter("action") == "create_booster_subscription") {
            MembershipMenuForceOpenBoosterDestination()
        } else if (modal == "booster_subscription") {
            MembershipMenuForceOpenBoosterDestination()
        } else {
            MembershipMenuDestination
        }
    }
}
