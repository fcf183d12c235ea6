/*
 * Wraps one neighbor trend list from the newsfeed as a list element with the NEIGHBOR_TREND view
 * type and a fixed id of -1.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.my_network.neighbor_trend

import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class NeighborTrend(
	val item: NewsfeedItems.NeighborTrendList
) : Item {
	
	override val viewType: ViewType = ViewType.NEIGHBOR_TREND
	
	override val id: Long = -1
}
