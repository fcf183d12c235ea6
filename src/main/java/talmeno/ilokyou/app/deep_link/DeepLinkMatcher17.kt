/*
 * Sends a client deep link to the pro customers list when the current user is both pro and
 * premier, and to the pro tools info screen otherwise.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.customer.list.ProCustomersDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher17 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        //proMod client
        return if(dataHolder().currentUser.pro.isPro && dataHolder().currentUser.isPremierUser)
            ProCustomersDestination
        else ProToolsInfoDestination
    }
}
