/*
 * Marks the list row shown with the EDIT_SELECT view type; like ConvertToPremier, it uses the
 * constant id -1.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.edit_filter

import androidx.compose.runtime.internal.StabilityInferred
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

@StabilityInferred(parameters = 1)
public class EditSelect : Item {
    override val viewType: ViewType = ViewType.EDIT_SELECT
    override val id: Long = -1L
}
