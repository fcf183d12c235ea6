/*
 * List item wrapping one NFThematic block for the MDV view type. Its id is fixed at -1.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.mdv

import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class ThematicNF(
        val thematicList: NewsfeedItems.NFThematic
) : Item {
    override val id = -1L
    override val viewType = ViewType.MDV
}
