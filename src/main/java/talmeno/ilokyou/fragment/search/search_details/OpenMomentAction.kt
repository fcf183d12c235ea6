/*
 * Click handler that swaps the current screen for the thematic screen of the search's moment.
 */
package talmeno.ilokyou.fragment.search.search_details

import android.view.View

import talmeno.ilokyou.entity.searches.SearchDetail
import talmeno.ilokyou.fragment.thematic.selection_thematic.ThematicFragment
import talmeno.ilokyou.navigation.replace

internal class OpenMomentAction(
    private val search: SearchDetail,
    private val fragment: SearchDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Searches without a moment ignore the click; the Long id is narrowed to Int for
        // ThematicFragment.
        val moment = search.moment ?: return
        fragment.parentFragmentManager.replace(ThematicFragment.create(moment.id.toInt()))
    }
}
