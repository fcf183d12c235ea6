/*
 * Routes a price-list deep link to the offer-services screen, choosing its arguments from the
 * URI's tab query parameter.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher12 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        //price list
        return if (uri.getQueryParameter("tab") == "standard")
            // Only the exact value standard picks these arguments; a missing or different tab
            // falls back to the defaults.
            OfferMyServicesDestination(true, 0)
        else
            OfferMyServicesDestination()
    }
}
