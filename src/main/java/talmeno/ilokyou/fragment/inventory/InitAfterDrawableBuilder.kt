/*
 * Sets an IconGenerator's colour to the green_50 resource id and its icon type to Solid.
 */
package talmeno.ilokyou.fragment.inventory

import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconType
import talmeno.ilokyou.R

internal val InitAfterDrawableBuilder:(IconGenerator) -> Unit = {
    it.setColor(
        R.color.green_50
    )
    it.setType(IconType.Solid)
}
