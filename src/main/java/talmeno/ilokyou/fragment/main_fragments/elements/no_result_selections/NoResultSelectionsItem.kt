/*
 * An Item that carries only an EmptyType, with view type NO_RESLUT_SELEC.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections

import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class NoResultSelectionsItem(val type: EmptyType) : Item {
    override val viewType: ViewType = ViewType.NO_RESLUT_SELEC
    /**
     * Every instance shares id -1, whatever its type.
     */
    override val id: Long = -1L
}
