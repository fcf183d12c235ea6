/*
 * A zero-argument callback that does nothing, used where a Function0 is required.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

internal object Handle19NoOpDismiss : Function0<Unit> {
   override fun invoke() {
   }
}
