/*
 * Opens the assurances screen only when the current user is both pro and a premier user; if either
 * flag is false, the pro tools info screen is shown.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.membership.company.AssurancesDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks56 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? =
        if (dataHolder().currentUser.pro.isPro && dataHolder().currentUser.isPremierUser)
            AssurancesDestination
        else
            ProToolsInfoDestination
}
