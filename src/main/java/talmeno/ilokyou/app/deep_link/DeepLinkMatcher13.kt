/*
 * Turns any deep link given here into the contact-import screen, always passing 1 and ignoring the
 * URI and string.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.social.import_contacts.ImportContactsDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher13 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        //import contact
        return ImportContactsDestination(1)
    }
}
