/*
 * Click action that shows the more-actions sheet for this search in the fragment's child fragment
 * manager, with no tag.
 */
package talmeno.ilokyou.fragment.search.search_details

import talmeno.ilokyou.entity.searches.SearchDetail

internal class MoreActionsClick(
    private val search: SearchDetail,
    private val fragment: SearchDetailFragment
) : () -> Unit {
    override fun invoke() =
        MySearchDetailMoreActions.create(search).show(fragment.childFragmentManager, null)
}
