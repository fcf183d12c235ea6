/*
 * Resolves a deep link to the thematics explore screen when its path matches, and returns null for
 * any other path.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.R
import talmeno.ilokyou.fragment.thematic.all_thematics.ExploreThematicsDestination
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.util.string

internal object DeepLinkMatcher1 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, unused: String): Destination? {
        // The raw encoded path is compared, so percent-escapes in the link are not decoded before
        // the match.
        return if (uri.encodedPath == string(R.string.path_onelink_moments))
            ExploreThematicsDestination
        else null
    }
}
