/*
 * Opens the events activity destination built from the pro tools helper URI held in Global,
 * regardless of the incoming link.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.activity.EventsActivity
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher20 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        return EventsActivity.Companion.TeDestination(Global.proToolsUriHelper)
    }
}
