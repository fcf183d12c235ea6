/*
 * Chooses the membership settings screen only for a user who is both pro and a premier user, as
 * read from the shared data holder; anyone else gets the pro tools info screen.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.membership.company.MembershipMenuSettingsDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks45 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? =
        if (dataHolder().currentUser.pro.isPro && dataHolder().currentUser.isPremierUser)
            MembershipMenuSettingsDestination
        else
            ProToolsInfoDestination
}
