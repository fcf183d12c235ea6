/*
 * When fromOrder is true the host activity is finished, and otherwise the optional onSuccess runs.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

internal class BaseOptionsBtsHandleAction3Step2Finish(
    private val bts: BaseOptionsBts
) : () -> Unit {

    override fun invoke() {

        if (bts.fromOrder) {

            bts.activity?.finish()
        } else {

            bts.onSuccess?.invoke()
        }
    }
}
