/*
 * Wraps an AlloFlashCard as a newsfeed list Item tagged ALLO_FLASH; unlike Blog, its id is the
 * constant -1 rather than one taken from the card.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.allo_flash

import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class AlloFlash(val newsCardResult: NewsfeedItems.AlloFlashCard) : Item {
    override val viewType: ViewType = ViewType.ALLO_FLASH
    override val id: Long= -1
}
