/*
 * View click handler that records a "Share" event and then passes the url given at construction to
 * the fragment's shareTextPlainTracking.
 */
package talmeno.ilokyou.fragment.membership

import android.view.View
import talmeno.ilokyou.util.extensions.shareTextPlainTracking

internal class MembershipMenuFragmentOnCreateViewShare(
    private val fragment: MembershipMenuFragment,
    private val url: String
) :
    (View) -> Unit {
    /**
     * The clicked view is ignored, so the same url is shared whichever view the handler is
     * attached to.
     */
    override fun invoke(it: View) {
        fragment.track("Share")
        fragment.shareTextPlainTracking(url)
    }
}
