/*
 * Follows the same reset-then-launch flow as LoadUrlResetButton. The difference is that it stops
 * the loading state of the AVProgressButton passed in at construction, not bind.btnUpdateCard, so
 * one class serves whichever button started the request.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import android.content.Intent
import android.net.Uri
import timber.log.Timber
import talmeno.ilokyou.activity.EventsActivity
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.view.AVProgressButton

internal class LoadUrlResetGivenButton(
    private val fragment: ManageSubsFragment,
    private val button: AVProgressButton
) : (String) -> Unit {

    override fun invoke(url: String): Unit = with(fragment) {
        ViewUtils.ensureGone(bind.pgbReceip)
        ViewUtils.ensureGone(bind.pgbPaiement)
        ViewUtils.ensureGone(bind.pgbAddress)
        ViewUtils.enableContent(bind.menuAddress, true)
        ViewUtils.enableContent(bind.menuPaiement, true)
        ViewUtils.enableContent(bind.menuReceip, true)
        button.setLoading(false)
        // Any exception from building or launching the intent is caught here. It is logged with
        // Timber and shown as an error toast, after the progress bars and menus have already been
        // restored.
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
