/*
 * Opens the prospectus model picker when the current user, read from the shared data holder, is
 * pro; otherwise it shows the pro tools info screen.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus.PickProspectusModelDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks54 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? =
        if (dataHolder().currentUser.pro.isPro)
            PickProspectusModelDestination
        else
            ProToolsInfoDestination
}
