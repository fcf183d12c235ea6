/*
 * Opens a single thematic when the URI's second path segment parses as an Int, so "/t/12" gives
 * thematic 12, and otherwise the list of all thematics. The path argument is not used.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.thematic.all_thematics.ExploreThematicsDestination
import talmeno.ilokyou.fragment.thematic.selection_thematic.ThematicFragment
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkHandler39 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, path: String): Destination? {
        val list = uri.pathSegments
        val thematicId = if (list != null && list.size >= 2) list[1].toIntOrNull() else null
        return if (thematicId != null) {
            ThematicFragment.destination(thematicId = thematicId)
        } else {
            ExploreThematicsDestination
        }

    }
}
