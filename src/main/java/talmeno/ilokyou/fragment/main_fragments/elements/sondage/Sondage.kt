/*
 * Wraps a poll newsfeed item as a list Item tagged with the SONDAGE view type.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.sondage

import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class Sondage(val item: NewsfeedItems.SondageItem) : Item {
    override val viewType: ViewType = ViewType.SONDAGE
    /**
     * The item's id is converted to Long to serve as the list id.
     */
    override val id: Long = item.id.toLong()
}
