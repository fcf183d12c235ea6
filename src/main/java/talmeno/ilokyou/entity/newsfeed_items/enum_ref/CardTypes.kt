/*
 * Gives each newsfeed card kind a fixed numeric typeId. The ids are neither contiguous nor equal
 * to ordinal: SONDAGE is 310 at ordinal 3.
 */
package talmeno.ilokyou.entity.newsfeed_items.enum_ref

enum class CardTypes(val typeId: Int) {
    SEARCH(301),
    MOMENTS(303),
    PRIVATE_SEARCH(309),
    SONDAGE(310),
    MY_FAVORITE_LIST(321),
    PARENT_CATEGORIES(322),
    NEIGHBORS_TREND_LIST(324),
    BLOG(391),
    ALLO_FLASH(394),
    CONVERT_PREMIER(393),
    AD_DEMO_PRO(395),
    PROMOTION_BOOSTER(401),
    CARD_AV_INFORMATION(402)
}
