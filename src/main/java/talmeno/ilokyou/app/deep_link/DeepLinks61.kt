/*
 * Picks a membership menu destination from the tab and open query parameters, checking tab before
 * open.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.api.services.ChargeBeApi
import talmeno.ilokyou.fragment.membership.MembershipMenuDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuForceRefreshDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuOptionDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuPerimeterDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuSeoDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks61 : (Uri, String) -> Destination? {
	override fun invoke(uri: Uri, path: String): Destination? {
		val tab = uri.getQueryParameter("tab")
		val open = uri.getQueryParameter("open")
		// tab wins over open, so ?tab=visibilite&open=x goes to the SEO destination. An unknown
		// tab such as tab=foo falls through to the open check, and with no usable open the result
		// is the force-refresh destination.
		return when {
			tab == "perimetre" -> MembershipMenuPerimeterDestination
			tab == "visibilite" -> MembershipMenuSeoDestination
			tab == "logiciel" -> MembershipMenuDestination
			// open is handed as the raw string to ChargeBeActions.getFromApi; an empty open=
			// counts as absent.
			!open.isNullOrEmpty() -> MembershipMenuOptionDestination(ChargeBeApi.ChargeBeActions.getFromApi(open))
			else -> MembershipMenuForceRefreshDestination
		}
	}
}
