/*
 * Hides the three progress bars and re-enables the three menus, then launches EventsActivity with
 * the URL through activityForResultUpdate. It does not touch any button's loading state.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import android.content.Intent
import android.net.Uri
import talmeno.ilokyou.activity.EventsActivity
import talmeno.ilokyou.util.extensions.ViewUtils

internal class LoadUrlWithProgressReset(
    private val fragment: ManageSubsFragment
) : (String) -> Unit {

    override fun invoke(url: String) {
        with(fragment) {
            ViewUtils.ensureGone(bind.pgbReceip)
            ViewUtils.ensureGone(bind.pgbPaiement)
            ViewUtils.ensureGone(bind.pgbAddress)
            ViewUtils.enableContent(bind.menuAddress, true)
            ViewUtils.enableContent(bind.menuPaiement, true)
            ViewUtils.enableContent(bind.menuReceip, true)
            // Unlike the other URL loaders, this launch has no try/catch, so any exception from it
            // propagates to whoever invoked this function.
            activityForResultUpdate.launch(
                Intent(requireContext(), EventsActivity::class.java)
                    .setData(Uri.parse(url))
            )
        }
    }
}
