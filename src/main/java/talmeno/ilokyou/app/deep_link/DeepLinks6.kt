/*
 * Ignores both arguments and always returns FidTicketFragment's destination, so every link routed
 * here opens that one screen.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.fid.FidTicketFragment
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks6 : (Uri, String) -> Destination? {
	override fun invoke(uri: Uri, path: String): Destination? {
		return FidTicketFragment.destination()
	}
}
