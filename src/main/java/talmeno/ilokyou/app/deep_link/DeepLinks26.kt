/*
 * Reads query parameters to choose a search-creation destination or a share destination, or
 * returns null when neither applies. "post=1" selects the creation branch, where "search_type"
 * picks between the two creation destinations. Without "post=1", only "action=recommendation"
 * produces a destination.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.create_search.CreateSearchPartBts
import talmeno.ilokyou.fragment.account.AccountParametersActionShareDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks26 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, unusedPath: String): Destination? =
        if (uri.getQueryParameter("post") == "1") {
            // A missing search_type is null and so also takes this branch, because null is not
            // equal to "public".
            if (uri.getQueryParameter("search_type") != "public") {
                CreateSearchPartBts.toDest()
            }
            else {
                val description = uri.getQueryParameter("description")
                // Any value other than exactly "1", including an absent parameter, leaves onlyPro
                // false.
                val onlyPro = uri.getQueryParameter("only_pro") == "1"
                CreateSearchActiDestination(
                    startContext = CreateSearchActivity.Companion.StartContext.Unknown,
                    onlyPro = onlyPro,
                    description = description,
                )
            }
        }
        else {
            if (uri.getQueryParameter("action") == "recommendation") {
                AccountParametersActionShareDestination
            }
            else {
                // Returning null means this handler yields no destination for the link.
                null
            }
        }
}
