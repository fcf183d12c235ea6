/*
 * Resolves a link to the offer-my-services creation screen when action is "creation". Otherwise it
 * resolves to SelectionTab with an id read from the path.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import timber.log.Timber
import talmeno.ilokyou.activity.main_activity.SelectionTab
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkHandler41 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, path: String): Destination? {
        val action = uri.getQueryParameter("action")
        // Regex.find throws IndexOutOfBoundsException when the start index is beyond the path
        // length, so a path shorter than 17 characters is logged and yields a null id.
        val id = try {
            "[0-9]*".toRegex().find(path, 17)?.groups?.firstOrNull()?.value?.toIntOrNull()
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
            null
        }
        return if (action == "creation") {
            OfferMyServicesDestination()
        } else {
            SelectionTab(id)
        }
    }

}
