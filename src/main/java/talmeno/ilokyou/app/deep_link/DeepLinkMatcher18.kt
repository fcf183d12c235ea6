/*
 * Opens a new payments list destination for users who are both pro and premier; everyone else is
 * routed to the pro tools info screen instead.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.payement.list.PaymentsListDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher18 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        return if(dataHolder().currentUser.pro.isPro && dataHolder().currentUser.isPremierUser)
            PaymentsListDestination()
        else ProToolsInfoDestination
    }
}
