/*
 * Flips the show-rating checkbox opposite to the stored checked value and turns the listener flag
 * back on.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

internal class UncheckRatingThenEnableCopy(
    private val fragment: BusinessCardEditionFragment,
    private val checked: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.bind.cbShowRating.isChecked = !checked
        fragment.enableLIstener = true
    }
}
