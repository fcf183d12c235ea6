/*
 * Error callback for an avatar crop upload: it shows the call error on the fragment's view, then
 * brings the avatar image back in place of its progress bar.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.showError

internal class CroppedPicError(private val fragment: MyProspectusInfoFragment) : (CallError) -> Unit {
    override fun invoke(it: CallError) {
        it.showError(fragment.requireView())
        fragment.bind.imgAvatar.ensureVisible()
        fragment.bind.pgbAvatar.ensureGone()
    }
}
