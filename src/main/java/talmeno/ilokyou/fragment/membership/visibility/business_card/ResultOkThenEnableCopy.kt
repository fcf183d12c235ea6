package talmeno.ilokyou.fragment.membership.visibility.business_card

internal class ResultOkThenEnableCopy(private val fragment: BusinessCardEditionFragment) : () -> Unit {
    override fun invoke() {
        // Skipped when detached, but enableLIstener is still set back to true.
        fragment.activity?.setResult(666)
        fragment.enableLIstener = true
    }
}
