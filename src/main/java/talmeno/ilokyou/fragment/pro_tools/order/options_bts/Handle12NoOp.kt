/*
 * A zero-argument callback that does nothing, for slots that need a Function0.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

internal object Handle12NoOp : Function0<Unit> {
   override fun invoke() {
   }
}
