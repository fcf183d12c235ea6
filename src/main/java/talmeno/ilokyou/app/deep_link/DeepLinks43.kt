/*
 * Maps a membership deep link to a screen by reading its action and subscription_booster_id query
 * parameters. The result is a modify-booster screen, a booster screen carrying the history action,
 * or the plain membership menu.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.membership.MembershipMenuDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuForceOpenBoosterDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuForceOpenModifyBoosterDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks43 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? {
        val action = uri.getQueryParameter("action")
        // A missing or non-numeric id becomes null, so an update_booster_subscription link without
        // a valid id ends at the plain membership menu.
        val boosterId = uri.getQueryParameter("subscription_booster_id")?.toIntOrNull()

        return if (action == "update_booster_subscription" && boosterId != null) {
            MembershipMenuForceOpenModifyBoosterDestination(boosterId)
        } else if (action == "show_history_past" || action == "show_history_future") {
            MembershipMenuForceOpenBoosterDestination(action)
        } else {
            MembershipMenuDestination
        }
    }
}
