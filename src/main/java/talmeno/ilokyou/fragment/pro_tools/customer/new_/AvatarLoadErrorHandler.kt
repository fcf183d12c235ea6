/*
 * On a failed avatar load, shows the given no-picture text and hides the avatar image.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.new_

import talmeno.ilokyou.util.extensions.ensureGone

internal class AvatarLoadErrorHandler(private val fragment: ProCustomerNewFragment, private val nopicTxt: String) : (Throwable) -> Unit {
    /**
     * The throwable is not inspected; every failure gets the same fallback display.
     */
    override fun invoke(it: Throwable) {
        fragment.bind.tvNoPic.text = nopicTxt
        fragment.bind.imgAvatar.ensureGone()
    }
}
