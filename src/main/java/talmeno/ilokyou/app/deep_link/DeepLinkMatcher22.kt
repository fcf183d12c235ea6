/*
 * Sends the link to the AppearanceDfDestination screen when the current user is both premier and
 * pro, and to the pro tools info screen for everyone else.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.appearance_df.AppearanceDfDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher22 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        return if(dataHolder().currentUser.isPremierUser && dataHolder().currentUser.pro.isPro)
            AppearanceDfDestination
        else ProToolsInfoDestination
    }
}
