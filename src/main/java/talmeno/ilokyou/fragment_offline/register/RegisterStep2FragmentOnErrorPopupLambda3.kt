/*
 * Callback with an empty body; calling it has no effect beyond returning Unit.
 */
package talmeno.ilokyou.fragment_offline.register

internal object RegisterStep2FragmentOnErrorPopupLambda3 : Function0<Unit> {
  public override operator fun invoke(): Unit {
  }
}
