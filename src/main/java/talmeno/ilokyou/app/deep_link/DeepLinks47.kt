/*
 * Routes every link to the manage perimeters screen, reading nothing from the URI or the store
 * entry point.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.ManagePerimetersDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks47 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? =
        ManagePerimetersDestination
}
