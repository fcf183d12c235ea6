/*
 * Singleton CallError callback whose invoke discards the error and changes nothing.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.api.CallError

object OnResumeErrorIgnore : (CallError) -> Unit {
    override fun invoke(error: CallError) {
        // ignore
    }
}
