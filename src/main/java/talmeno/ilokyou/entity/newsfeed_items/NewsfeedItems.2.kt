package talmeno.ilokyou.entity.newsfeed_items

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.entity.ThematicCard
import talmeno.ilokyou.entity.momentCardWelcome
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.CardTypes
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.tryInt

/**
 * One card per element of the node, kept in order; an empty array gives an empty list.
 */
private fun generateMomentList(json: JsonNode): List<ThematicCard> = json.map {
    momentCardWelcome(it)
}


/**
 * Unlike newsfeedItems, card_type_id is read with requireInt, not a -1 default. Types with no
 * branch give null.
 */
fun myNetworkItems(json: JsonNode): NewsfeedItems? {
    val refType = json.requireInt("card_type_id")
    return when {
        refType == CardTypes.PARENT_CATEGORIES.typeId ->
            NewsfeedItems.ParentCategoriesModel.create(json)
        refType == CardTypes.MY_FAVORITE_LIST.typeId ->
            NewsfeedItems.MyNetworkFavoriteList.create(json)
        refType == CardTypes.NEIGHBORS_TREND_LIST.typeId ->
            NewsfeedItems.NeighborTrendList.create(json)
        refType == CardTypes.CARD_AV_INFORMATION.typeId ->
            NewsfeedItems.MyNetworkFid
        else -> null
    }
}

/**
 * The first matching branch wins. A missing card_type_id reads as -1, which gives null unless a
 * CardTypes entry uses -1.
 */
fun newsfeedItems(json: JsonNode): NewsfeedItems? {
    return when {
        json.tryInt("card_type_id", default = -1) == CardTypes.SEARCH.typeId ->
            NewsfeedItems.SearchCard.create(json)
        json.tryInt("card_type_id", default = -1) == CardTypes.MOMENTS.typeId ->
            generateMomentList(json["data"]).let {
                NewsfeedItems.NFThematic(it)
            }
        json.tryInt("card_type_id", default = -1) == CardTypes.BLOG.typeId ->
            BlogArticle(json).let {
                NewsfeedItems.BlogArticleCard(it)
            }
        json.tryInt("card_type_id", default = -1) == CardTypes.ALLO_FLASH.typeId -> {
            NewsfeedItems.AlloFlashCard(AlloFlashItem.create(json))
        }
        json.tryInt("card_type_id", default = -1) == CardTypes.PRIVATE_SEARCH.typeId ->
            NewsfeedItems.PrivateSearchCard.create(json)
        json.tryInt("card_type_id", default = -1) == CardTypes.PROMOTION_BOOSTER.typeId -> {
            NewsfeedItems.PromotionBooster
        }
        json.tryInt("card_type_id", default = -1) == CardTypes.SONDAGE.typeId -> {
            NewsfeedItems.SondageItem(json)
        }
        else -> null
    }
}
