/*
 * Adapts ManageSubsFragment.loadUrl to a (String) -> Unit value that can be passed as a callback.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

internal class LoadUrlReference(
    private val fragment: ManageSubsFragment
) : (String) -> Unit {

    override fun invoke(url: String) = fragment.loadUrl(url)
}
