/*
 * Does nothing when invoked; fits wherever a () -> Unit is expected.
 */
package talmeno.ilokyou.fragment.pro_tools.items

object MembershipUpdateNoOpThird : () -> Unit {
    override fun invoke() {
    }
}
