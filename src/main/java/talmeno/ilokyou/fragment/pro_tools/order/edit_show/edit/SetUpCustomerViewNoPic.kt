/*
 * Failure callback that hides the avatar and shows the given no-picture text in its place. It does
 * this whatever Throwable arrives.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.util.extensions.ensureGone

class SetUpCustomerViewNoPic(private val fragment: ProOrderEditFragment, private val nopicTxt: String) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.bind.tvNoPic.text = nopicTxt
        fragment.bind.avatar.ensureGone()
    }
}
