/*
 * Action that does nothing, for places that expect a callback.
 */
package talmeno.ilokyou.fragment.search.search_details

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
