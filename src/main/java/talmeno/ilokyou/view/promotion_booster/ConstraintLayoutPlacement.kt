/*
 * Places the measured children by handing the placement scope and the measurables to the
 * Measurer's layout step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package talmeno.ilokyou.view.promotion_booster

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: MutableList<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is an extension scoped to Measurer, hence the with block.
        with(measurer) { scope.performLayout(measurables) }
    }

}
