/*
 * List item that only marks where the promotion booster card appears; it holds no data and a fixed
 * id.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.promotion_booster

import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class PromotionBooster() : Item {
    override val viewType = ViewType.PROMOTION_BOOSTER
    override val id: Long = -1L
}
