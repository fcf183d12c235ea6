/*
 * Gives an IconGenerator the green_50 colour resource id and the Solid type, exactly as
 * InitAfterDrawableBuilder does.
 */
package talmeno.ilokyou.fragment.inventory

import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconType
import talmeno.ilokyou.R

internal val InitBeforeDrawableBuilder:(IconGenerator) -> Unit = {
    it.setColor(
        R.color.green_50
    )
    it.setType(IconType.Solid)
}
