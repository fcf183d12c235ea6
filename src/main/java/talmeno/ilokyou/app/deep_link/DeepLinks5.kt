/*
 * Opens the available now screen, or its locked variant when the action query parameter equals
 * show_locked.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.available_now.AvailableNowDestination
import talmeno.ilokyou.fragment.available_now.AvailableNowLockedDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks5 : (Uri, String) -> Destination? {

    /**
     * A missing action gives null, which falls to the default branch.
     */
    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? = when (uri.getQueryParameter("action")) {
        "show_locked" -> AvailableNowLockedDestination
        else -> AvailableNowDestination
    }
}
