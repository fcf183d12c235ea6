/*
 * Maps a standard-subscription deep link to the update destination when digits follow the path
 * prefix, otherwise to the create destination.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.activity.subscritions.CreateStandardDestination
import talmeno.ilokyou.activity.subscritions.UpdateStandardDestination
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.navigation.Destination
import timber.log.Timber

internal object DeepLinks58 : (Uri, String) -> Destination? {
	override fun invoke(uri: Uri, path: String): Destination? {
		// the id follows a fixed-length prefix of the path
		val updateId = try {
			// [0-9]* also matches the empty string, so a non-digit at index 31 gives an empty
			// value and a null id. find throws IndexOutOfBoundsException when the path is shorter
			// than 31 characters.
			Regex("[0-9]*").find(path, 31)
				?.groups
				?.firstOrNull()
				?.value
				?.toIntOrNull()
		}catch (e: IndexOutOfBoundsException){
			Timber.e(e)
			null
		}

		return when {
			// A null id from either failure above selects CreateStandardDestination.
			updateId != null -> {
				UpdateStandardDestination(SubscriptionsFragment.Companion.SubscriptionsFragData(Selection.Type.Standard, updateId.toLong()))
			}
			else -> {
				CreateStandardDestination
			}
		}
	}
}
