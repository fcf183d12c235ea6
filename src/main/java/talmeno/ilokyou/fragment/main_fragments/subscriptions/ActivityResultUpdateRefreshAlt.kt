/*
 * Does the same refresh as ActivityResultUpdateRefresh. Unpaid entries are removed from the
 * adapter once the current user has none, and imgExpir is shown only while needToUpdateCard or
 * hasUnpaidSubscription is true.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import android.view.View
import talmeno.ilokyou.di.dataHolder

internal class ActivityResultUpdateRefreshAlt(
    private val fragment: ManageSubsFragment
) : () -> Unit {

    override fun invoke() = with(fragment) {
        if (dataHolder().currentUser.hasUnpaidSubscription.not()) {
            adapter.removeUnpaid()
        }
        val currentUser = dataHolder().currentUser
        val imgExpirVisibility =
            if (currentUser.needToUpdateCard || currentUser.hasUnpaidSubscription) {
                View.VISIBLE
            } else {
                View.GONE
            }
        bind.imgExpir.visibility = imgExpirVisibility
    }
}
