/*
 * Holds the membership menu flags and maps them, with the caller's pro status, to a
 * MembershipUserType.
 */
package talmeno.ilokyou.fragment.membership

data class MembershipMenuModel(
    val optionVisible: Boolean,
    val hasSelection: Boolean,
    val hasSelectionPremier: Boolean,
    val hasSelectionStandard: Boolean,
    val hasBooster: Boolean,
) {
    /**
     * Branches are tried in order, so both selections yield PartPremier or ProPremier;
     * optionVisible, hasSelection and hasBooster never affect the result.
     */
    fun getUserType(isPro: Boolean): MembershipUserType = when {
        !isPro && hasSelectionStandard && !hasSelectionPremier ->
            MembershipUserType.PartStandard
        !isPro && hasSelectionPremier ->
            MembershipUserType.PartPremier
        isPro && hasSelectionPremier ->
            MembershipUserType.ProPremier
        isPro && hasSelectionStandard ->
            MembershipUserType.ProStandard
        else ->
            MembershipUserType.NoSelection
    }
}
