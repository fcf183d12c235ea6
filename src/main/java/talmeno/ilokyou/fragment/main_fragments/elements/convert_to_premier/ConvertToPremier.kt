/*
 * Marks the one list row that is shown with the CONVERT_TO_PREMIER view type, carrying no data
 * beyond its type.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.convert_to_premier

import androidx.compose.runtime.internal.StabilityInferred
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

@StabilityInferred(parameters = 1)
public class ConvertToPremier : Item {
    override val viewType: ViewType = ViewType.CONVERT_TO_PREMIER
    /**
     * Every instance carries the same fixed id of -1.
     */
    override val id: Long = -1L
}
