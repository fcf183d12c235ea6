/*
 * A callback taking no arguments that does nothing when run.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

internal object ToDraftNoop : (() -> Unit) {
    override fun invoke() {}
}
