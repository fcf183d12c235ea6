/*
 * Stores the received token, which may be null, with a fresh User as the current user, then starts
 * OfflineActivity.
 */
package talmeno.ilokyou.fragment_offline

import android.content.Intent
import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.legacy.User

class FirstTokenListener(private val fragment: OfflineFragment):(String?) -> Unit {
    override fun invoke(p1: String?) {
        dataHolder().currentUser = User()
        fragment.tokenHelper.setToken(p1)
        val intent = OfflineActivity.newIntent(fragment.requireContext())
        // NEW_TASK together with CLEAR_TASK removes the existing task, so back cannot return to
        // the old screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        fragment.startActivity(intent)
    }
}
