/*
 * Singleton no-argument callback; calling invoke changes nothing.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

internal object HandleErrorEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
