/*
 * Does nothing when invoked; fills any slot needing a () -> Unit callback.
 */
package talmeno.ilokyou.fragment.search.create_search

internal object InvalidTextPopupDismissCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
