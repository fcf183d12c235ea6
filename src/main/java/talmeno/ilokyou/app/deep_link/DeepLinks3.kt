/*
 * Maps every link it receives to PersonalInformationDestination(0), ignoring both the URI and the
 * path.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks3 : (Uri, String) -> Destination? {
    override fun invoke(unusedUri: Uri, unusedPath: String) = PersonalInformationDestination(0)
}
