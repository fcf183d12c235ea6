/*
 * Maps every link it receives to TakeCashDestination, ignoring both the URI and the path.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.cash_balance.TakeCashDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks24 : (Uri, String) -> Destination? {
    override fun invoke(unusedUri: Uri, unusedPath: String) = TakeCashDestination
}
