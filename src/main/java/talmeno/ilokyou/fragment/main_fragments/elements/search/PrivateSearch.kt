/*
 * Wraps a private search card as a list item, taking its id directly from that card.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.search

import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class PrivateSearch(
    val privateSearchCardResult: NewsfeedItems.PrivateSearchCard
) : Item {
    override val viewType = ViewType.PRIVATE_SEARCH
    override val id = privateSearchCardResult.id
}
