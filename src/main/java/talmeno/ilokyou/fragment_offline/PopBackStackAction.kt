/*
 * Pops the parent fragment manager's back stack once when invoked.
 */
package talmeno.ilokyou.fragment_offline

class PopBackStackAction(private val fragment: OfflineFragment):() -> Unit {
    override fun invoke() {
        fragment.parentFragmentManager.popBackStack()
    }
}
