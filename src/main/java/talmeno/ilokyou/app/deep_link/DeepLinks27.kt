/*
 * Maps every link it receives to ProInfoBtsDestination, ignoring both the URI and the path.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProInfoBtsDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks27 : (Uri, String) -> Destination? {
    override fun invoke(unusedUri: Uri, unusedPath: String) = ProInfoBtsDestination
}
