/*
 * Border stroke width in pixels and packed ARGB color for both transformations.
 */
package talmeno.ilokyou.util.coil_transformation

import androidx.annotation.ColorInt

data class StrokeConfig(
    val widthPx:Float,
    @ColorInt val color:Int,
)
