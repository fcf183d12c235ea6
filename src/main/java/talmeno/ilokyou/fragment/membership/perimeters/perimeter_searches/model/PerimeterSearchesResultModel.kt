/*
 * Turns one page of search results, given as JSON, into a list of typed feed cards plus an
 * optional pagination token. Each element of data is matched on its card_type_id and becomes a
 * card. Some cards are parsed from the element, some take nothing from it, and unknown ids are
 * dropped. The cards keep the order of data, and the token comes from meta.
 */
package talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.model

import com.fasterxml.jackson.databind.JsonNode

import talmeno.ilokyou.entity.newsfeed_items.AlloFlashItem
import talmeno.ilokyou.entity.newsfeed_items.BlogArticle
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.CardTypes
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryStringOrNull

data class PerimeterSearchesResultModel(
    val items: List<NewsfeedItems>,
    val nextPage: String?
) {
    companion object {
        fun create(data: JsonNode, meta: JsonNode?): PerimeterSearchesResultModel {
            val items: MutableList<NewsfeedItems> = mutableListOf()

            for (item in data) {
                val cardTypeId = item.tryInt("card_type_id")

                // Only the seven listed type ids give a card; any other id gives null and the
                // element is skipped, so items can be shorter than data.
                val card = when (cardTypeId) {
                    CardTypes.SEARCH.typeId -> NewsfeedItems.SearchCard.create(item)
                    // This branch and the AD_DEMO_PRO and PROMOTION_BOOSTER ones build their card
                    // without reading item.
                    CardTypes.CONVERT_PREMIER.typeId -> NewsfeedItems.SelectionsConvertItem
                    CardTypes.AD_DEMO_PRO.typeId -> NewsfeedItems.AdDemoProCardItem
                    CardTypes.BLOG.typeId -> NewsfeedItems.BlogArticleCard(BlogArticle(item))
                    CardTypes.ALLO_FLASH.typeId -> NewsfeedItems.AlloFlashCard(AlloFlashItem.create(item))
                    CardTypes.PRIVATE_SEARCH.typeId -> NewsfeedItems.PrivateSearchCard.create(item)
                    CardTypes.PROMOTION_BOOSTER.typeId -> NewsfeedItems.PromotionBooster
                    else -> null
                }

                card?.let {
                    items.add(it)
                }
            }

            // A null meta, or a meta without this field read as a string, leaves nextPage null.
            val nextPage = meta?.tryStringOrNull("next_pagination_data")

            return PerimeterSearchesResultModel(
                items = items,
                nextPage = nextPage
            )
        }
    }
}
