/*
 * Sends a tutorial deep link to the tutorials screen for users who are both pro and premier, and
 * to the pro tools info screen otherwise, reading both flags at call time.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialsDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher14 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        //tutoprmod
        return if(dataHolder().currentUser.pro.isPro && dataHolder().currentUser.isPremierUser)
            TutorialsDestination
        else ProToolsInfoDestination
    }
}
