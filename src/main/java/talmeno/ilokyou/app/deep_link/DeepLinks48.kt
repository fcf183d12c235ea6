/*
 * Opens the current user's own profile with the avis action, taking the user id from the shared
 * data holder and passing it as a string.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks48 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? {
        val data = ProfileData(action = "avis")

        return ProfileDestination(dataHolder().currentUser.id.toString(), data)
    }
}
