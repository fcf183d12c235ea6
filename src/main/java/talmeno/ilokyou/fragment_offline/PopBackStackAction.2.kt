/*
 * Action that pops the parent fragment manager's back stack for an offline fragment.
 */
package talmeno.ilokyou.fragment_offline

internal class PopBackStackAction(
    private val fragment: OfflineFragment
):  () -> Unit {
    override fun invoke() {
        fragment.parentFragmentManager.popBackStack()
    }
}
