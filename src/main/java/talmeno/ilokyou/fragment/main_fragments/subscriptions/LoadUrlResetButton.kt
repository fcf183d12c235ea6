/*
 * Resets the menu UI and then launches EventsActivity with the URL through the fragment's
 * activityForResultUpdate launcher. The reset hides the pgbReceip, pgbPaiement and pgbAddress
 * progress bars, re-enables menuAddress, menuPaiement and menuReceip, and stops btnUpdateCard's
 * loading state.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import android.content.Intent
import android.net.Uri
import timber.log.Timber
import talmeno.ilokyou.activity.EventsActivity
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils

internal class LoadUrlResetButton(
    private val fragment: ManageSubsFragment
) : (String) -> Unit {

    override fun invoke(url: String): Unit = with(fragment) {
        ViewUtils.ensureGone(bind.pgbReceip)
        ViewUtils.ensureGone(bind.pgbPaiement)
        ViewUtils.ensureGone(bind.pgbAddress)
        ViewUtils.enableContent(bind.menuAddress, true)
        ViewUtils.enableContent(bind.menuPaiement, true)
        ViewUtils.enableContent(bind.menuReceip, true)
        bind.btnUpdateCard.setLoading(false)
        // A launch failure of any kind is logged with Timber and shown as an error toast. The UI
        // was reset before the launch, so it stays usable either way.
        try {
            activityForResultUpdate.launch(
                Intent(requireContext(), EventsActivity::class.java)
                    .setData(Uri.parse(url))
            )
        } catch (e: Exception) {
            Timber.e(e)
            PimpMyToast(requireContext()).error()
        }
    }
}
