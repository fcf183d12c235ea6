/*
 * Reads a blog id from the last path segment before the first hyphen, so "/blog/42-my-title" gives
 * 42. Returns null when that text is not a number.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.blog.BlogDetailsFragment
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkHandler37 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, path: String): Destination? {
        return  try {
            val s = path.split("-")
            val pathList = s[0].split("/")
            val blogId = pathList[pathList.size - 1].toLong()
            BlogDetailsFragment.BlogParams(blogId, false, false)
        } catch (e: NumberFormatException) {
            null
        }
    }
}
