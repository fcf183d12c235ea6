/*
 * Lists the kinds of row an Item reports through its viewType property, so that a list can tell
 * the row kinds apart.
 */
package talmeno.ilokyou.fragment.main_fragments.elements

enum class ViewType {
    SEARCH,
    PRIVATE_SEARCH,
    MDV,
    NEIGHBOR,
    CHARGING,
    NO_RESLUT_SELEC,
    NO_RESULT_FAV,
    NO_RESULT_FILTER,
    BLOG_ARTICLE,
    ALLO_FLASH,
    HEADER_POST_SEARCH,
    CONVERT_TO_PREMIER,
    AD_PRO_TOOLS,
    SONDAGE,
    MY_FAVORITE,
    PARENT_CATEGORIES,
    NEIGHBOR_TREND,
    FID,
    PROMOTION_BOOSTER,
    EDIT_SELECT,
}
