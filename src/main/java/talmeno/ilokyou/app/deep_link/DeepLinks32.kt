/*
 * Builds a reset-password destination from the "reset" query parameter and, as a side effect,
 * stores the "at" parameter as the token in dataHolder().
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment_offline.password.ResetPasswordDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks32 : (Uri, String) -> Destination? {
    /**
     * The token is written when the destination is created, not when it is shown; a missing
     * parameter becomes an empty string in either place.
     */
    override fun invoke(uri: Uri, unusedPath: String): Destination =
        ResetPasswordDestination(uri.getQueryParameter("reset") ?: "")
            .also { dataHolder().token = uri.getQueryParameter("at") ?: "" }
}
