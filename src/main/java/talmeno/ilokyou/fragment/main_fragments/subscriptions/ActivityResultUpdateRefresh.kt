/*
 * Refreshes the subscriptions screen after an activity result. If the current user has no unpaid
 * subscription left, unpaid entries are removed from the adapter, and the expiry image follows the
 * user's flags.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import android.view.View
import talmeno.ilokyou.di.dataHolder

internal class ActivityResultUpdateRefresh(
    private val fragment: ManageSubsFragment
) : () -> Unit {

    override fun invoke() = with(fragment) {
        if (dataHolder().currentUser.hasUnpaidSubscription.not()) {
            adapter.removeUnpaid()
        }
        val currentUser = dataHolder().currentUser
        // GONE rather than INVISIBLE, so the hidden image takes up no layout space.
        val imgExpirVisibility =
            if (currentUser.needToUpdateCard || currentUser.hasUnpaidSubscription) {
                View.VISIBLE
            } else {
                View.GONE
            }
        bind.imgExpir.visibility = imgExpirVisibility
    }
}
