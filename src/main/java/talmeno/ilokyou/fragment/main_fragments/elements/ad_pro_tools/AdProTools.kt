/*
 * Defines a row item with the AD_PRO_TOOLS view type and a fixed id of -1, so every instance
 * shares that id.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.ad_pro_tools

import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class AdProTools : Item {
    override val viewType = ViewType.AD_PRO_TOOLS
    override val id: Long = -1

}
