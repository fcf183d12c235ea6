/*
 * Empty no-argument callback; invoking it changes nothing.
 */
package talmeno.ilokyou.fragment.pro_tools.items

object MembershipUpdateNoOpSecond : () -> Unit {
    override fun invoke() {
    }
}
