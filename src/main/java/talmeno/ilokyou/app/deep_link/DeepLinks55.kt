/*
 * Routes every link to the communication support screen, without reading the URI or the store
 * entry point.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationSupportFragmentDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks55 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? =
        CommunicationSupportFragmentDestination
}
