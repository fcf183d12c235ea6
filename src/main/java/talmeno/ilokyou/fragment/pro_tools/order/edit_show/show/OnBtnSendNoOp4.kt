/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

internal object OnBtnSendNoOp4 : ()->Unit {
	override fun invoke() {
	}
}
