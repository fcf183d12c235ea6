/*
 * Routes an articles deep link to the pro articles screen when the current user is pro and
 * premier, falling back to the pro tools info screen otherwise.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.items.ProArticleDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher19 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        //proMod articles
        return if(dataHolder().currentUser.pro.isPro && dataHolder().currentUser.isPremierUser)
            ProArticleDestination
        else ProToolsInfoDestination
    }
}
