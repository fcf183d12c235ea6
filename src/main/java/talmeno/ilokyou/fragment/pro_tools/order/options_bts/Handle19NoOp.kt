/*
 * A zero-argument callback with an empty body, for slots that require a Function0.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

internal object Handle19NoOp : Function0<Unit> {
   override fun invoke() {
   }
}
