/*
 * Marks a list row of the FID view type, whose id getter returns -1 for every instance.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.my_network.av_information

import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class MyFid : Item {
    override val id: Long
        get() = -1
    override val viewType: ViewType
        get() = ViewType.FID
}
