/*
 * Marks the owning fragment to fetch perimeters again; it only sets the field.
 */
package talmeno.ilokyou.fragment.membership

internal class MembershipMenuNeedFetchPerimetersAction(
    private val owner: MembershipMenuFragment,
) : () -> Unit {
    override fun invoke() = with(owner) {
        needFetchPerimeters = true
    }
}
