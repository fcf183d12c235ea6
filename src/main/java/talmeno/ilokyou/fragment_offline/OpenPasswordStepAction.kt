/*
 * Opens the first password step, which the fragment manager shows in place of the current screen.
 */
package talmeno.ilokyou.fragment_offline

import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.fragment_offline.password.PasswordOfflineStep1Fragment
import talmeno.ilokyou.navigation.replace

class OpenPasswordStepAction(private val fragment: OfflineFragment):() -> Unit {
    override fun invoke() {
        fragment.activity?.apply {
            if (this is OfflineActivity) {
                // When hosted by OfflineActivity, the typed email is copied into the shared
                // password view model and backMain is set to pop this transaction.
                passwordViewModel.email = fragment.bind.edtMail.text
                backMain = {
                    fragment.parentFragmentManager.popBackStack()
                }
            }
        }
        // This replace runs even when there is no activity, so the copy and backMain steps above
        // are skipped.
        fragment.parentFragmentManager.replace(PasswordOfflineStep1Fragment.create(false))
    }
}
