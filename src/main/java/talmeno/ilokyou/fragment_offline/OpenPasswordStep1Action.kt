/*
 * Opens the first password step, first handing the typed email and a back-stack pop to the host
 * OfflineActivity.
 */
package talmeno.ilokyou.fragment_offline

import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.fragment_offline.password.PasswordOfflineStep1Fragment
import talmeno.ilokyou.navigation.replace

internal class OpenPasswordStep1Action(
    private val fragment: OfflineFragment
) : () -> Unit {
    override  fun invoke() {
        (fragment.activity as? OfflineActivity)?.let { act ->
            act.passwordViewModel.email = fragment.bind.edtMail.text
            act.backMain = { fragment.parentFragmentManager.popBackStack() }
        }
        fragment.parentFragmentManager.replace(
            PasswordOfflineStep1Fragment.create(false))
    }
}
