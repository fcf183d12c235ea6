/*
 * A no-argument callback whose invoke has an empty body.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

internal object RetryNoop : (() -> Unit) {
    override fun invoke() {}
}
