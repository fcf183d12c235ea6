/*
 * A shared no-argument action that does nothing when invoked.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
