/*
 * Opens the public profile editing screen for any link; neither the URI nor the store entry point
 * affects the result.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileFragmentDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks49 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? =
        EditProfileFragmentDestination()
}
