/*
 * Sets result 666 on the host activity, if attached, then re-enables the listener flag.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

internal class ResultOkThenEnable(private val fragment: BusinessCardEditionFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.setResult(666)
        fragment.enableLIstener = true
    }
}
