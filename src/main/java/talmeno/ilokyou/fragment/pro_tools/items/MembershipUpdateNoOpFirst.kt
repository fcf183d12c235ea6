/*
 * Callback object with no effect, usable as a no-argument action.
 */
package talmeno.ilokyou.fragment.pro_tools.items

object MembershipUpdateNoOpFirst : () -> Unit {
    override fun invoke() {
    }
}
