/*
 * A zero-argument callback whose body is empty, for slots expecting a Function0.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

internal object Handle14NoOp : Function0<Unit> {
   override fun invoke() {
   }
}
