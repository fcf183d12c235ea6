/*
 * Calls the view model's search only when showNextPage holds exactly true; null or false does
 * nothing.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

internal class LoadNextPageIfShown(
    private val fragment: ProOrdersFragment
) : () -> Unit {

    override fun invoke() {
        if (fragment.viewModel.showNextPage.value == true) fragment.viewModel.search()
    }
}
