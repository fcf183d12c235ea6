/*
 * Turns a link into OfferMyServicesDestination when the "action" query parameter equals
 * "creation", and otherwise into a SelectionTab built from a number read out of the path. The path
 * is parsed for every link, even when the action makes the number unused, so a short path still
 * gets logged as an error.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.activity.main_activity.SelectionTab
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.navigation.Destination
import timber.log.Timber

internal object DeepLinks25 : (Uri, String) -> Destination? {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    override fun invoke(uri: Uri, path: String): Destination? {
        val action = uri.getQueryParameter("action")
        // The pattern also matches zero digits, so a non-digit at index 17 yields an empty match
        // that toIntOrNull turns into null; find throws IndexOutOfBoundsException when 17 exceeds
        // the path length, which is logged and also gives null.
        val notificationTabId = try {
            // The tab id is read from the digits starting at index 17 of the path
            Regex("[0-9]*")
                .find(path, 17)
                ?.groups
                ?.firstOrNull()
                ?.value
                ?.toIntOrNull()
        }
        catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
            null
        }
        return if (action == "creation") {
            OfferMyServicesDestination()
        }
        else {
            SelectionTab(notificationTabId)
        }
    }
}
