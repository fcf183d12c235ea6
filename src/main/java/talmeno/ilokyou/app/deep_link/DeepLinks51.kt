/*
 * Routes any link to the category referencing score screen; the URI and the store entry point play
 * no part.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.membership.google_referencing.CategoryReferencingScoreDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks51 : (Uri, String) -> Destination? {

    override fun invoke(uri: Uri, storeEntryPoint: String): Destination? =
        CategoryReferencingScoreDestination
}
