/*
 * Routes every link to the membership SEO menu screen, reading nothing from the URI or the store
 * entry point.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.membership.MembershipMenuSeoDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks50 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? = MembershipMenuSeoDestination
}
