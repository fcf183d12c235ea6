/*
 * Retry action that fetches the fragment's current search again through its view model.
 */
package talmeno.ilokyou.fragment.search.search_details

internal class RetryFetchAction(private val fragment: SearchDetailFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.fetch(fragment.searchId)
}
