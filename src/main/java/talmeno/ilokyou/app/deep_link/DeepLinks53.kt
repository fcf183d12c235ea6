/*
 * Opens the visit card model picker for pro users and the pro tools info screen for everyone else,
 * reading the pro flag from the shared data holder.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.membership.visibility.communication_support.visit_card.PickModelDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks53 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? = if (dataHolder().currentUser.pro.isPro) {
        PickModelDestination
    } else {
        ProToolsInfoDestination
    }
}
