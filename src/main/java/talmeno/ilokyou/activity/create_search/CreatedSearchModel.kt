/*
 * Holds one search's id together with the thematic cards and neighbor trend items related to it.
 */
package talmeno.ilokyou.activity.create_search

import talmeno.ilokyou.entity.ThematicCard
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems

/**
 * Being a data class, its equality, hashCode and copy all cover the id and both lists.
 */
data class CreatedSearchModel(
    val searchId: Long,
    val relatedMoments: List<ThematicCard>,
    val relatedFavorites: List<NewsfeedItems.NeighborTrendList.NeighborTrendItem>)
