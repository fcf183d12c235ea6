/*
 * Sets the show-rating checkbox to the opposite of checked, then re-enables the listener flag.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

internal class UncheckRatingThenEnable(
    private val fragment: BusinessCardEditionFragment,
    private val checked: Boolean
) : () -> Unit {
    override fun invoke() {
        // Example: checked true leaves the box unticked.
        fragment.bind.cbShowRating.isChecked = !checked
        fragment.enableLIstener = true
    }
}
