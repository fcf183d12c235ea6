/*
 * Opens the profile editor on a tab chosen by the "o" query parameter.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileFragmentDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks34 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, unusedPath: String): Destination {
        // "photos" selects tab 2, "avis" selects 1, and a missing or unknown value selects 0.
        val initialTab = when (uri.getQueryParameter("o")) {
            "photos" -> 2
            "avis" -> 1
            else -> 0
        }
        return EditProfileFragmentDestination(null, null, initialTab)
    }
}
