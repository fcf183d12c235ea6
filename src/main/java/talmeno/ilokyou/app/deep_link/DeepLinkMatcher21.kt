/*
 * Opens a new webinar destination only for users who are both premier and pro; anyone else gets
 * null rather than a fallback screen.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.pro_tools.WebinarDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher21 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        return if(dataHolder().currentUser.isPremierUser && dataHolder().currentUser.pro.isPro)
            WebinarDestination()
        else null
    }
}
