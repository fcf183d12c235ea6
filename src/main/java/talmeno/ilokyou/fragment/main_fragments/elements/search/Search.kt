/*
 * Wraps a search card as a SEARCH-type news feed item and reuses the card's id as the item id.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.search

import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class Search(val searchCardResult: NewsfeedItems.SearchCard) : Item{
    override val id: Long = searchCardResult.id
    override val viewType: ViewType = ViewType.SEARCH
}
