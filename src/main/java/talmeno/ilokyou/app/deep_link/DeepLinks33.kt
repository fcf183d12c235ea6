/*
 * Opens the newsfeed search details for the id in the link's last path segment, or returns null
 * when that segment is missing or not a number.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFragment
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks33 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, unusedPath: String): Destination? =
        uri
            .lastPathSegment
            ?.toLongOrNull()
            ?.let { id -> SearchDetailFragment.destination(id, SearchDetailFrom.Newsfeed) }
}
