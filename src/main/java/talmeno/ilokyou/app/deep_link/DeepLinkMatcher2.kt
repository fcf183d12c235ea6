/*
 * Resolves any deep link given to this matcher to the MySearchesDestination screen, without
 * reading the URI or the string.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.search.my_search_list.MySearchesDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher2 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        return MySearchesDestination
    }
}
