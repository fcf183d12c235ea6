/*
 * Shows the fragment's tutorial bottom sheet through its child fragment manager, with a null tag.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

internal class ShowTutorialAction(
    private val fragment: ProOrdersFragment
) : () -> Unit {

    override fun invoke() {
        fragment.btsTutorial.show(fragment.childFragmentManager, null)
    }
}
