/*
 * A data-free list entry with view type NO_RESULT_FILTER and an id fixed at -1.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.no_result

import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class NoResultFilter: Item  {
    constructor()
    override val viewType: ViewType = ViewType.NO_RESULT_FILTER
    override val id: Long = -1L
}
