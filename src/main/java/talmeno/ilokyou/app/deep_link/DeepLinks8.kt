/*
 * Chooses a destination from query parameters. post=1 starts search creation,
 * action=recommendation opens the share action of the account parameters, and anything else lands
 * on NewsfeedNowTab.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.create_search.CreateSearchPartBts
import talmeno.ilokyou.activity.main_activity.NewsfeedNowTab
import talmeno.ilokyou.fragment.account.AccountParametersActionShareDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks8 : (Uri, String) -> Destination? {
	override fun invoke(uri: Uri, path: String): Destination? {

		return when {
			// post=1 is checked first, so it wins over action. Any search_type other than public,
			// including a missing one, goes to CreateSearchPartBts.
			uri.getQueryParameter("post") == "1" ->
				if(uri.getQueryParameter("search_type") != "public"){
					CreateSearchPartBts.toDest()
				}else{
					// Only the public case forwards only_pro, which is true only for "1", and the
					// raw description, which may be null.
					CreateSearchActiDestination(
						startContext = CreateSearchActivity.Companion.StartContext.Unknown,
						onlyPro = uri.getQueryParameter("only_pro") == "1",
						description = uri.getQueryParameter("description")
					)
				}
			uri.getQueryParameter("action") == "recommendation" -> AccountParametersActionShareDestination
			else -> NewsfeedNowTab
		}
	}
}
