/*
 * Wraps one favorites list as a row of type MY_FAVORITE, with an id fixed at -1 for every
 * instance.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.my_network.my_favorite

import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class MyFavorite(
    val item: NewsfeedItems.MyNetworkFavoriteList
) : Item {
    override val id: Long = -1
    override val viewType: ViewType = ViewType.MY_FAVORITE
}
