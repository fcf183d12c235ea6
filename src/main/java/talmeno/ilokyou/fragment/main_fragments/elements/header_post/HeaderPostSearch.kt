/*
 * List item for the search header row, with a fixed id of -1 and view type HEADER_POST_SEARCH.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.header_post

import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class HeaderPostSearch : Item {
    override val id = -1L
    override val viewType = ViewType.HEADER_POST_SEARCH
}
