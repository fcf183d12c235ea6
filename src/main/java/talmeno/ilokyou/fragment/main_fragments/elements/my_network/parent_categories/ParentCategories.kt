/*
 * Wraps a parent-categories model as a list item of view type PARENT_CATEGORIES; every instance
 * reports the same fixed id, -1.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.my_network.parent_categories

import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class ParentCategories(
    val item: NewsfeedItems.ParentCategoriesModel,
) : Item {
    override val id: Long = -1
    override val viewType: ViewType = ViewType.PARENT_CATEGORIES
}
