/*
 * Wraps the whole URI in an Event destination and does not use the path argument.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.Event

internal object DeepLinkHandler42: (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, path: String): Destination? {
        return Event(uri)
    }

}
