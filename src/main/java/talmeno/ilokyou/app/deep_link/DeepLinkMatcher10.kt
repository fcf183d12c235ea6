/*
 * Sends every deep link handed to this matcher to the thematics explore screen, ignoring both the
 * URI and the string argument.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.thematic.all_thematics.ExploreThematicsDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher10 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        return ExploreThematicsDestination
    }
}
