/*
 * Opens the perimeter searches screen for any link, without reading the URI or the store entry
 * point.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.PerimeterSearchesDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks46 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? =
        PerimeterSearchesDestination()
}
